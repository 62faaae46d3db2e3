package cn.hs.com.wovencloud.widget.attrdialog;

import java.util.List;

/**
 * @ClassName: OnTagSelectListener
 * @Description: Tag 选择事件
 */

public interface OnTagSelectListener {
    /**
     * 标签选择事件
     */
    void onTagSelect(AttrFlowTagLayout parent, List<Integer> posList);
}
