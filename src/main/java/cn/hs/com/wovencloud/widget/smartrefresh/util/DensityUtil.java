/*
 * Converts dp to px using the system display density, adding 0.5 before the int cast so positive
 * values round to the nearest pixel.
 */
package cn.hs.com.wovencloud.widget.smartrefresh.util;

import android.content.res.Resources;

/**
 * dp 与 px 转换
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
