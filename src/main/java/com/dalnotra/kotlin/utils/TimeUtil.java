package com.dalnotra.kotlin.utils;

import com.dalnotra.kotlin.commom.bean.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text. Times are in milliseconds unless a method says otherwise.
 */
public class TimeUtil {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] MONTHS_EN = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    /**
     * The current time as yyyy-MM-dd HH:mm:ss.
     */
    public static String getTimeString() {
        return getTimeString(System.currentTimeMillis(), DEFAULT_FORMAT);
    }

    /**
     * The current time in the given format.
     */
    public static String getTimeString(String format) {
        return getTimeString(System.currentTimeMillis(), format);
    }

    public static String getTimeString(long time) {
        return getTimeString(time, DEFAULT_FORMAT);
    }

    public static String getTimeString(long time, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getToday() {
        return getTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getNowTimeYearMonthDay() {
        return getTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getNowYear() {
        return getTimeString(System.currentTimeMillis(), "yyyy");
    }

    public static String getNowMonthDay() {
        return getTimeString(System.currentTimeMillis(), "dd");
    }

    public static String getNowMonthEnglish() {
        return MONTHS_EN[Calendar.getInstance().get(Calendar.MONTH)];
    }

    /**
     * The current time in the given format as a number, e.g. 20240131 for yyyyMMdd.
     */
    public static int getTimeInt(String format) {
        return Integer.parseInt(getTimeString(System.currentTimeMillis(), format));
    }

    /**
     * The time of the text in the given format, 0 when it can't be read.
     */
    public static long getTimeLong(String format, String time) {
        try {
            Date date = new SimpleDateFormat(format, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static TimeBean getTimeBean(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return new TimeBean(getTimeString(time, "dd"), WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1],
                (calendar.get(Calendar.MONTH) + 1) + "月");
    }

    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The weekday of a date written as yyyy-M-d.
     */
    public static String getWeek(String date) {
        return getWeek(getTimeLong("yyyy-M-d", date));
    }

    /**
     * Whole days from start to end.
     */
    public static int getDay(long start, long end) {
        return (int) ((end - start) / (24L * 60 * 60 * 1000));
    }

    /**
     * What is left from start to end as {days, hours, minutes, seconds}; all 0 once end is past.
     */
    public static long[] getTimes(long start, long end) {
        long left = Math.max(0, end - start) / 1000;
        return new long[]{left / 86400, left % 86400 / 3600, left % 3600 / 60, left % 60};
    }

    /**
     * What is left from start to end as HH : mm : ss.
     */
    public static String getTimeDifference(long start, long end) {
        long left = Math.max(0, end - start) / 1000;
        return String.format(Locale.getDefault(), "%02d : %02d : %02d", left / 3600, left % 3600 / 60, left % 60);
    }

    public TimeUtil() {
    }
}
