package cn.hs.com.wovencloud.widget.attrdialog;

import android.view.View;

/**
 * @ClassName: OnTagClickListener
 * @Description: 标签点击回调
 */

public interface OnTagClickListener {
    /**
     * Tag 点击事件
     */
    void onTagClick(AttrFlowTagLayout parent, View view, int position);
}
