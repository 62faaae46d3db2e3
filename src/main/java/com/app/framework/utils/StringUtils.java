/*
 * Formats dates and mobile numbers, and counts a string's display width.
 */
package com.app.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串格式化
 */
public class StringUtils {

    /**
     * 毫秒转 yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads;
        // the device's default time zone decides the day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 11 位手机号中间 4 位显示为 *
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() != 11)
            return mobile;
        // 13812345678 becomes 138****5678; null, or any other length, comes back unchanged.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String formatPhone(String phone) {
        return formatMobile(phone);
    }

    /**
     * 字符长度：汉字等非 ASCII 字符算 2，其他算 1
     */
    public static int getCharLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // "ab中" counts 4; a character outside the BMP is two chars, so it counts 4.
            length += text.charAt(i) > 127 ? 2 : 1;
        }
        return length;
    }
}
