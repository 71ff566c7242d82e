package com.ixrovik.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings for records and logs, and the night-mode time window.
 */
public class DateUtils {

    /** 夜间模式时间段 18:00 - 06:00，跨越零点 */
    public static final int beginHour = 18;
    public static final int beginMin = 0;
    public static final int endHour = 6;
    public static final int endMin = 0;

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getStringDate() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /**
     * Current time to the millisecond, "yyyy-MM-dd HH:mm:ss.SSS". Log folders are named with it,
     * so the flight log lists parse their names back with this pattern.
     */
    public static String getStringDates() {
        return format("yyyy-MM-dd HH:mm:ss.SSS", new Date());
    }

    /** 当前时间 yyyy-MM-dd HH:mm，精确到分钟 */
    public static String getCurStringDate() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    /**
     * Formats a length in seconds as minutes and seconds, e.g. 15 gives "00:15" and 75 gives
     * "01:15".
     */
    public static String getHourStringDate2(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Time from startTime to endTime as "hours:minutes", e.g. "49:05". Both are read to the minute
     * ("yyyy-MM-dd HH:mm", seconds after it are ignored). A start that cannot be read, such as
     * the stored default "0", counts from 1970, so the result is a very large number of hours.
     */
    public static String getTimeExpend(String startTime, String endTime) {
        long start = parse("yyyy-MM-dd HH:mm", startTime, 0);
        long end = parse("yyyy-MM-dd HH:mm", endTime, System.currentTimeMillis());
        long minutes = (end - start) / (60 * 1000);
        return (minutes / 60) + ":" + String.format(Locale.US, "%02d", minutes % 60);
    }

    /**
     * Milliseconds from startTime to endTime, both read with the given pattern. Returns 0 when
     * either cannot be read.
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            return sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True when the current time of day lies in [begin, end). A window whose end is not after its
     * begin runs over midnight, e.g. 18:00 to 06:00.
     */
    public static boolean atTheCurrentTime(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int cur = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMin;
        int end = endHour * 60 + endMin;
        if (begin < end) {
            return cur >= begin && cur < end;
        }
        return cur >= begin || cur < end;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static long parse(String pattern, String text, long fallback) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return fallback;
        }
    }
}
