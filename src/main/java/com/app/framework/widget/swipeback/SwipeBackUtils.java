/*
 * Holds one static helper that makes an activity translucent before it finishes, on API 30 and
 * later only.
 */
package com.app.framework.widget.swipeback;

import android.app.Activity;
import android.os.Build;

/**
 * 滑动返回的工具方法
 */
public class SwipeBackUtils
{

    private SwipeBackUtils()
    {
    }

    /**
     * 关闭前把 Activity 转为半透明，滑出时能看到下面的页面（API 30 起才有公开方法）
     */
    public static void prepareFinish(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= 30)
        {
            activity.setTranslucent(true);
        }
    }
}
