/*
 * Static shortcuts where every method except the click check only forwards to DisplayUtils,
 * ScreenUtils2 or ImageUtils. Several methods are second names for the same call, so a change in
 * behaviour belongs in those helpers. The click check holds the only state, a single timestamp
 * shared by every caller.
 */
package cn.hs.com.wovencloud.ui.shop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;

import com.app.framework.utils.ScreenUtils2;

import cn.hs.com.wovencloud.util.DisplayUtils;
import cn.hs.com.wovencloud.util.ImageUtils;

/**
 * 常用工具：空值处理、尺寸、文字样式、防重复点击、网络图片
 */
public class AppUtil {

    // 上次点击的时间
    private static long lastClickTime;

    public static String nullToEmpty(String value) {
        return DisplayUtils.formatValue(value);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils2.getScreenWidth(context);
    }

    /**
     * text 中 [start, end) 的文字设为 sizeSp 大小、colorRes 颜色
     */
    public static SpannableString createStyledText(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        return DisplayUtils.createSpannable(context, text, start, end, sizeSp, colorRes);
    }

    /**
     * Same call and same arguments as createStyledText.
     */
    public static SpannableString getSizeColorSpan(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        return DisplayUtils.createSpannable(context, text, start, end, sizeSp, colorRes);
    }

    /**
     * 距上次点击不足 interval 毫秒时返回 true
     */
    public static synchronized boolean isRapidClick(long interval) {
        // The timestamp moves only when a click is let through. With interval 500, clicks at t,
        // t+300 and t+600 ms give false, true, false, because t+600 is measured from t and not
        // from t+300.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick(long interval) {
        return isRapidClick(interval);
    }

    /**
     * 同步下载网络图片，需在子线程调用
     */
    public static Bitmap getBitmapFromUrl(String url) {
        return ImageUtils.downloadBitmap(url);
    }

    public static Bitmap loadBitmap(String url) {
        return ImageUtils.downloadBitmap(url);
    }
}
