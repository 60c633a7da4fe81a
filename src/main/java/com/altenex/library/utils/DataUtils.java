package com.altenex.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parts for the request time stamp, and the display of message times.
 */
public class DataUtils {

    /**
     * 年，四位
     */
    public static String getYear() {
        return format("yyyy", new Date());
    }

    /**
     * 月，两位（01-12）
     */
    public static String getMonth() {
        return format("MM", new Date());
    }

    /**
     * 日，两位
     */
    public static String getDay() {
        return format("dd", new Date());
    }

    /**
     * 时，两位（00-23）
     */
    public static String getHour() {
        return format("HH", new Date());
    }

    /**
     * 分，两位
     */
    public static String getMin() {
        return format("mm", new Date());
    }

    /**
     * 秒，两位
     */
    public static String getSecond() {
        return format("ss", new Date());
    }

    /**
     * The current time in milliseconds as text, e.g. for a file name.
     */
    public static String getTimeStamp() {
        // Milliseconds since the epoch, for example "1700000000000".
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * A message time in a list: "HH:mm" today, "昨天" yesterday, "MM-dd" earlier this year,
     * "yyyy-MM-dd" before.
     */
    public static String converTime(long timeMillis) {
        Date date = new Date(timeMillis);
        int days = daysBeforeToday(timeMillis);
        // Future times (a negative day count) fall through to the year checks.
        if (days == 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天";
        } else if (isThisYear(timeMillis)) {
            return format("MM-dd", date);
        }
        return format("yyyy-MM-dd", date);
    }

    /**
     * A time above chat messages: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier
     * this year, "yyyy-MM-dd HH:mm" before.
     */
    public static String converTimeIM(long timeMillis) {
        Date date = new Date(timeMillis);
        int days = daysBeforeToday(timeMillis);
        if (days == 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        } else if (isThisYear(timeMillis)) {
            return format("MM-dd HH:mm", date);
        }
        return format("yyyy-MM-dd HH:mm", date);
    }

    private static String format(String pattern, Date date) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The device's
        // default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Calendar days from the given time to today: 0 today, 1 yesterday; negative in the future.
     */
    private static int daysBeforeToday(long timeMillis) {
        Calendar today = startOfDay(System.currentTimeMillis());
        Calendar day = startOfDay(timeMillis);
        // Counts calendar days, not elapsed time. For example, 23:50 yesterday seen at 00:10 today
        // gives 1, though only 20 minutes passed.
        long diff = today.getTimeInMillis() - day.getTimeInMillis();
        // Rounded, since a day across a daylight-saving change is not 24 hours long.
        return (int) Math.round(diff / (24.0 * 60 * 60 * 1000));
    }

    private static boolean isThisYear(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
    }

    /**
     * Midnight in the device's default time zone.
     */
    private static Calendar startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
