/*
 * Exposes AttrFlowTagLayout under this package's name and adds no behavior. Each constructor
 * passes its arguments unchanged to the matching parent constructor, so inflating from XML and
 * creating the view in code work as they do in the parent.
 */
package cn.hs.com.wovencloud.widget.tag;

import android.content.Context;
import android.util.AttributeSet;

import cn.hs.com.wovencloud.widget.attrdialog.AttrFlowTagLayout;

/**
 * 流式标签布局（单选/多选），即 AttrFlowTagLayout
 */
public class FlowTagLayout extends AttrFlowTagLayout {

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
