/*
 * Colors the status bar or makes it transparent on API 21 and above, and offsets views by the
 * status bar height so content drawn beneath the bar stays visible. The height comes from
 * ScreenUtils2.
 */
package com.app.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色、沉浸式
 */
public class StatusBarUtils {

    /**
     * 设置状态栏颜色，alpha（0~255）越大颜色越暗
     */
    public static void setColor(Activity activity, int color, int alpha) {
        // setStatusBarColor does not exist below API 21, so nothing changes on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag would override the chosen color, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(calculateStatusColor(color, alpha));
        }
    }

    /**
     * 内容延伸到状态栏下（图片顶到状态栏），needOffsetView 下移状态栏高度
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTransparentStatusBar(activity);
        if (needOffsetView != null) {
            // The layout params must be margin params, which children of the common layouts have;
            // the margin grows on every call, so call this once per view.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    /**
     * 透明状态栏，内容绘制到状态栏下
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets steady when the bars change.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 标题栏顶部留出状态栏高度
     */
    public static void setToolbarPadding(Activity activity, View toolbar) {
        // The status bar height is added to the current top padding, so repeated calls keep
        // increasing it.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + getStatusBarHeight(activity),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils2.getStatusBarHeight(context);
    }

    private static int calculateStatusColor(int color, int alpha) {
        // alpha works as a darkening amount: 0 keeps the color and 255 gives black; for example,
        // red 200 with alpha 51 gives a = 0.8 and red 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // The result is always fully opaque, whatever alpha the input color had.
        return Color.rgb(red, green, blue);
    }
}
