/*
 * TextView for a bottom bar tab, styled in its constructor: centred, clickable, with a text colour
 * that depends on the selected state, so the active tab is marked with setSelected.
 */
package com.app.framework.widget.bottomnav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 底部导航的一项：文字和上方图标（android:text / android:drawableTop），选中时变色
 */
public class BottomBarItem extends TextView
{

    public BottomBarItem(Context context)
    {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // A state list uses the first entry that matches, and the empty set matches every state,
        // so the selected entry must stay first or gray would always win.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{0xFF1E88E5, Color.GRAY}));
    }
}
