/*
 * Converts between dp and px using the display density, and reads screen, status bar and action
 * bar sizes from resources. The many alias names all lead to dp2px or to one of these size
 * readers.
 */
package com.app.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class ScreenUtils2 {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest int for non-negative input: 10dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Inverse of dp2px with the same rounding: 84px at density 2.625 gives 32dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 不需要 Context，按系统密度换算
     */
    public static int dp2px(float dp) {
        // Uses the system resources' density, which can differ from that of an app context whose
        // configuration has been overridden.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; if the platform lacks it,
        // the id is 0 and the height reported is 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 主题中 actionBarSize 的高度
     */
    public static int getActionBarHeight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Falls back to 0 when the theme defines no actionBarSize; the TypedArray is recycled
        // right after the read.
        int height = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return height;
    }

    public static int getToolbarHeight(Context context) {
        return getActionBarHeight(context);
    }

    /**
     * 状态栏 + 标题栏的高度
     */
    public static int getTopOffset(Context context) {
        return getStatusBarHeight(context) + getActionBarHeight(context);
    }

    public static String formatDimension(Context context, int px) {
        // At density 2.625, an input of 84 gives "84px(32dp)".
        return px + "px(" + px2dip(context, px) + "dp)";
    }
}
