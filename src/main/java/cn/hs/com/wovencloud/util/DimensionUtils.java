/*
 * Converts dp to pixels with the platform's own conversion, rounding to the nearest pixel.
 */
package cn.hs.com.wovencloud.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸换算
 */
public class DimensionUtils {

    public static int dpToPx(int dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
