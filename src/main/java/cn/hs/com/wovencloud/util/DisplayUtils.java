/*
 * Small display helpers: dp to pixels, null to an empty string, and a span builder that gives one
 * character range a size and a colour. safeString and the many span methods are plain aliases that
 * delegate to formatValue or createSpannable.
 */
package cn.hs.com.wovencloud.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 尺寸换算、空值处理与文字局部样式
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating, so it rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * null 转为空字符串
     */
    public static String formatValue(String value) {
        return value == null ? "" : value;
    }

    public static String safeString(String value) {
        return formatValue(value);
    }

    /**
     * text 中 [start, end) 的文字设为 sizeSp 大小、colorRes 颜色；范围不在 text 内时原样返回
     */
    public static SpannableString createSpannable(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        SpannableString span = new SpannableString(text);
        // Requires 0 <= start < end <= length; an empty or reversed range returns the text
        // unstyled.
        if (start < 0 || start >= end || end > text.length()) {
            return span;
        }
        // The true flag makes the size count in density-independent pixels.
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // colorRes is a resource id, resolved to a colour through ContextCompat.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString buildSizeColorSpan(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        return createSpannable(context, text, start, end, sizeSp, colorRes);
    }

    public static SpannableString highlightText(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        return createSpannable(context, text, start, end, sizeSp, colorRes);
    }

    public static SpannableString createSpan(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        return createSpannable(context, text, start, end, sizeSp, colorRes);
    }

    public static SpannableString getColorSizeSpan(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        return createSpannable(context, text, start, end, sizeSp, colorRes);
    }

    public static SpannableString getSizeColorSpan(Context context, String text, int start, int end, int sizeSp, int colorRes) {
        return createSpannable(context, text, start, end, sizeSp, colorRes);
    }
}
