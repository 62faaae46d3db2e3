/*
 * Horizontal LinearLayout for BottomBarItem children. Only the orientation is set here, so equal
 * widths come from each child's layout params, such as weight 1 with zero width.
 */
package com.app.framework.widget.bottomnav;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部导航栏：横向平分放置 BottomBarItem
 */
public class BottomBarLayout extends LinearLayout
{

    public BottomBarLayout(Context context)
    {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }
}
