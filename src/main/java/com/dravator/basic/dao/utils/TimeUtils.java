package com.dravator.basic.dao.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Milliseconds of a UTC time such as "2026-12-18T08:00:00Z"; 0 when the text is not one.
     */
    public static long parseTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Today, as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Whether now lies between start and end ("yyyy-MM-dd HH:mm:ss", which order as text); an empty
     * bound leaves that side open.
     */
    public static boolean isInTimeRange(String start, String end) {
        String now = getCurrentTime();
        return (TextUtils.isEmpty(start) || start.compareTo(now) <= 0) && (TextUtils.isEmpty(end) || now.compareTo(end) <= 0);
    }

    /**
     * A publish time "yyyy-MM-dd HH:mm[:ss]": its date "yyyy-MM-dd" when date is true, else its clock time "HH:mm";
     * the text itself when it is not one.
     */
    public static String formatTime(String time, boolean date) {
        if (TextUtils.isEmpty(time) || time.length() < 16) {
            return time == null ? "" : time;
        }
        return date ? time.substring(0, 10) : time.substring(11, 16);
    }

    /** A length in seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A time "yyyy-MM-dd HH:mm[:ss]" in the given pattern; the text itself when it is not one. */
    public static String formatDateString(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String source = time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat(source, Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /** A live's start, "MM-dd HH:mm". */
    public static String formatStartTime(String time) {
        return formatDateString(time, "MM-dd HH:mm");
    }

    public static String formatLiveTime(String time) {
        return formatStartTime(time);
    }

    public static String formatBeginTime(String time) {
        return formatStartTime(time);
    }

    /** Milliseconds of a local time "yyyy-MM-dd HH:mm[:ss]"; 0 when the text is not one. */
    public static long parseMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A time left as "d天HH:mm:ss", without the days when under one. */
    public static String formatCountdown(long millis) {
        long seconds = millis / 1000;
        String clock = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return seconds >= 86400 ? seconds / 86400 + "天" + clock : clock;
    }

    /** Milliseconds as a local time in the pattern. */
    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** The date of the text in the pattern; null when it is not one. */
    public static Date parseDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Whether a time "yyyy-MM-dd HH:mm[:ss]" falls on today. */
    public static boolean isToday(String time) {
        return getCurrentDate().equals(formatTime(time, true));
    }

    /** A time "yyyy-MM-dd HH:mm[:ss]" in the pattern. */
    public static String formatTime(String time, String pattern) {
        return formatDateString(time, pattern);
    }

    /** A time "yyyy-MM-dd HH:mm[:ss]" as "yyyy-MM-dd HH:mm". */
    public static String formatTime(String time) {
        return formatDateString(time, "yyyy-MM-dd HH:mm");
    }

    /** A time's day, "MM月dd日". */
    public static String formatDate(String time) {
        return formatDateString(time, "MM月dd日");
    }

    /** How long ago a time was: "刚刚", "n分钟前", "n小时前", else its date and clock time "MM-dd HH:mm". */
    public static String formatRelativeTime(String time) {
        long minutes = (System.currentTimeMillis() - parseMillis(time)) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        return minutes < 60 ? minutes + "分钟前" : minutes < 24 * 60 ? minutes / 60 + "小时前" : formatStartTime(time);
    }
}
