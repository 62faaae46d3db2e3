/*
 * Turns server date strings and Date values into short Chinese relative labels. Strings are parsed
 * with parseDateTime. The reference "now" comes from the server time when it parses and from the
 * device clock otherwise. formatRelativeTime(Date, Date) picks the label, and formatRelativeAt
 * uses it only within a given window.
 */
package cn.hs.com.wovencloud.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 相对时间："刚刚"、"N分钟前"、"N小时前"、"昨天 HH:mm"，更早显示日期
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 解析 yyyy-MM-dd HH:mm:ss（也接受 yyyy-MM-dd）；失败返回 null
     */
    public static Date parseDateTime(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        try {
            // A new formatter is created per call. If the full pattern fails, a date-only string
            // is tried, which yields midnight of that day.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /**
     * 以服务端时间 nowTime 为准计算 time 的相对时间
     */
    public static String formatRelativeTime(Date time, String nowTime) {
        Date now = parseDateTime(nowTime);
        // An unparsable server time falls back to the device clock rather than failing.
        return formatRelativeTime(time, now == null ? new Date() : now);
    }

    public static String formatRelativeTime(long time, String nowTime) {
        return formatRelativeTime(new Date(time), nowTime);
    }

    public static String formatRelativeTime(Date time, Date now) {
        if (time == null) {
            return "";
        }
        long diff = now.getTime() - time.getTime();
        // Future times give a negative difference, so they also read as "刚刚".
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Whole minutes, truncated: 125000 ms gives "2分钟前".
            return diff / MINUTE + "分钟前";
        }
        Calendar t = Calendar.getInstance();
        t.setTime(time);
        Calendar n = Calendar.getInstance();
        n.setTime(now);
        if (isSameDay(t, n)) {
            // Reached only at one hour or more on the same calendar day; 3.5 hours gives "3小时前".
            return diff / HOUR + "小时前";
        }
        // Stepping now back one day tests whether time falls on the previous calendar day.
        n.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(t, n)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
        }
        if (t.get(Calendar.YEAR) == n.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    /**
     * 距 now 不超过 minutes 分钟时显示相对时间，否则显示日期时间
     */
    public static String formatRelativeAt(Date time, Date now, int minutes) {
        if (time == null) {
            return "";
        }
        if (now == null) {
            now = new Date();
        }
        // The limit is inclusive and computed as a long. With minutes set to 30, an age of 20
        // minutes gives "20分钟前", and 45 minutes gives the full date and time.
        if (now.getTime() - time.getTime() <= minutes * MINUTE) {
            return formatRelativeTime(time, now);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
