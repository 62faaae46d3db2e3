/*
 * Turns raw millisecond and byte counts into short display strings with a fixed locale, so the
 * output does not depend on the device language.
 */
package cn.hs.com.wovencloud.ui.shop.util;

import java.util.Locale;

/**
 * 时长、文件大小的显示格式
 */
public class FormatUtil {

    /**
     * 毫秒转成 mm:ss，满一小时为 h:mm:ss
     */
    public static String formatDuration(long millis) {
        // Leftover milliseconds are dropped: 3,725,999 gives 3725 s, shown as 1:02:05, and 59,999
        // gives 00:59.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * 字节数转成 B / KB / MB / GB
     */
    public static String formatSize(long size) {
        // The thresholds are powers of 1024: 1023 gives 1023B and 1536 gives 1.5KB.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB", size / (1024f * 1024));
        }
        return String.format(Locale.CHINA, "%.2fGB", size / (1024f * 1024 * 1024));
    }
}
