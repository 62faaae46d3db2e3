/*
 * Reads the theme settings stored in the default PreferenceHelper file and resolves the current
 * theme's colorPrimary.
 */
package com.app.framework.utils;

import android.content.Context;
import android.util.TypedValue;

import cn.hs.com.wovencloud.R;

/**
 * 主题：主题序号、夜间模式、主题色
 */
public class ThemeUtils {

    private static final String KEY_THEME_INDEX = "theme_index";
    private static final String KEY_NIGHT_MODE = "theme_night_mode";

    /**
     * 主题表：[主题序号][0 日间 / 1 夜间]
     */
    public static int[][] themes = {
            {R.style.AppTheme, R.style.AppTheme}
    };

    public static int getThemeIndex(Context context) {
        // Index 0 is the default when nothing is saved, and it matches the only row in themes.
        return PreferenceHelper.getInstance(context).getInt(KEY_THEME_INDEX, 0);
    }

    public static boolean isNightMode(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean(KEY_NIGHT_MODE, false);
    }

    /**
     * 当前主题的 colorPrimary
     */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so value.data holds the final color int; if the
        // attribute is not found, data stays at 0.
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
