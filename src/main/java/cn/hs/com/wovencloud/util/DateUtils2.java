/*
 * Computes millisecond gaps between server timestamps in the full yyyy-MM-dd HH:mm:ss form, and
 * reads today's year, month and day from the device clock.
 */
package cn.hs.com.wovencloud.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务端时间（yyyy-MM-dd HH:mm:ss）的差值与当前日期
 */
public class DateUtils2 {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * time - base 的毫秒数；任一时间解析失败时为 0
     */
    public static long getMillisDiff(String time, String base) {
        Date t = parse(time);
        Date b = parse(base);
        // A parse failure returns 0, which cannot be told apart from two equal times. A time 90
        // seconds after base gives 90000.
        if (t == null || b == null) {
            return 0;
        }
        return t.getTime() - b.getTime();
    }

    /**
     * now - start 的毫秒数
     */
    public static long getTimeDiff(String now, String start) {
        return getMillisDiff(now, start);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1~12
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so one is added.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // Only the full pattern is accepted here, unlike DateUtils.parseDateTime, which also
            // takes a bare date.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
