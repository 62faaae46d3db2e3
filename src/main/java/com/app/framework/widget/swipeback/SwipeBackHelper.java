/*
 * Prepares an Activity for swipe-to-close in two steps. init() makes the window and its decor view
 * draw no background and creates the SwipeBackLayout. onPostCreate() later moves the Activity's
 * content into that layout. Calling onPostCreate() before init() throws a NullPointerException,
 * because the layout field is still null.
 */
package com.app.framework.widget.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * 给 Activity 装上 SwipeBackLayout：onCreate 里 init()，onPostCreate 里 onPostCreate()
 */
public class SwipeBackHelper
{
    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackHelper(Activity activity)
    {
        mActivity = activity;
    }

    public void init()
    {
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity.getWindow().getDecorView().setBackgroundDrawable(null);
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate()
    {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public SwipeBackLayout getSwipeBackLayout()
    {
        return mSwipeBackLayout;
    }

    public View findViewById(int id)
    {
        // Before init() runs there is no layout, so lookups return null instead of failing.
        if (mSwipeBackLayout != null)
        {
            return mSwipeBackLayout.findViewById(id);
        }
        return null;
    }
}
