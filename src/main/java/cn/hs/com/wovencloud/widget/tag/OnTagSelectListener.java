/*
 * Adapts the parent package's tag-select callback to FlowTagLayout. Implementers write only the
 * FlowTagLayout overload, and the default method casts the parent and forwards to it, so the
 * caller must be a FlowTagLayout.
 */
package cn.hs.com.wovencloud.widget.tag;

import java.util.List;

import cn.hs.com.wovencloud.widget.attrdialog.AttrFlowTagLayout;

/**
 * FlowTagLayout 的标签选择事件
 */
public interface OnTagSelectListener extends cn.hs.com.wovencloud.widget.attrdialog.OnTagSelectListener {

    void onTagSelect(FlowTagLayout parent, List<Integer> selectedList);

    @Override
    default void onTagSelect(AttrFlowTagLayout parent, List<Integer> posList) {
        onTagSelect((FlowTagLayout) parent, posList);
    }
}
