package com.dalnotra.kotlin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times shown in lists and chats. Times are in milliseconds unless a method says otherwise.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A date as yyyy-MM-dd.
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String getTime(long time, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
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

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /**
     * The month, from 1.
     */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A chat time: HH:mm today, 昨天 HH:mm yesterday, MM-dd HH:mm this year, yyyy-MM-dd HH:mm before.
     */
    public static String getMsgTimeString(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        long startOfToday = startOfDay(now.getTimeInMillis());
        if (time >= startOfToday) {
            return getTime(time, "HH:mm");
        }
        if (time >= startOfToday - DAY) {
            return "昨天 " + getTime(time, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return getTime(time, "MM-dd HH:mm");
        }
        return getTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * How long ago: 刚刚, n分钟前, n小时前, n天前 within a week, the date after that.
     */
    public static String getTimeDesc(long time) {
        long span = System.currentTimeMillis() - time;
        if (span < MINUTE) {
            return "刚刚";
        }
        if (span < HOUR) {
            return span / MINUTE + "分钟前";
        }
        if (span < DAY) {
            return span / HOUR + "小时前";
        }
        if (span < 7 * DAY) {
            return span / DAY + "天前";
        }
        return getTime(time, "yyyy-MM-dd");
    }

    /**
     * Like getTimeDesc, but within the day ago; after that today's date as MM-dd, other years' as yyyy-MM-dd.
     */
    public static String getTimeNew(long time) {
        long span = System.currentTimeMillis() - time;
        if (span < DAY) {
            return getTimeDesc(time);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return getTime(time, "MM-dd");
        }
        return getTime(time, "yyyy-MM-dd");
    }

    /**
     * 刚刚, n分钟前 or n小时前 within today, 昨天 HH:mm for yesterday, the given format before.
     */
    public static String getTimeSpanByNow(long time, String format) {
        long now = System.currentTimeMillis();
        long startOfToday = startOfDay(now);
        if (time >= startOfToday) {
            long span = now - time;
            if (span < MINUTE) {
                return "刚刚";
            }
            if (span < HOUR) {
                return span / MINUTE + "分钟前";
            }
            return span / HOUR + "小时前";
        }
        if (time >= startOfToday - DAY) {
            return "昨天 " + getTime(time, "HH:mm");
        }
        return getTime(time, format);
    }

    /**
     * Whole minutes from start to end.
     */
    public static long getMinutes(long start, long end) {
        return Math.abs(end - start) / MINUTE;
    }

    /**
     * A time given as an ISO 8601 text (e.g. 2024-01-31T08:00:00Z or with an offset), 0 when it can't be read.
     */
    public static long parseIsoStrToTimeStamp(String iso) {
        if (iso == null) {
            return 0;
        }
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        for (String format : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                if (!format.endsWith("X")) {
                    sdf.setTimeZone(TimeZone.getDefault());
                }
                Date date = sdf.parse(iso);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * A server time given as ISO text, shown as a chat time.
     */
    public static String formatDate(String iso) {
        return getMsgTimeString(parseIsoStrToTimeStamp(iso));
    }

    /**
     * A length in minutes as n小时n分钟.
     */
    public static String getHourMinute(long minutes) {
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /**
     * A length in seconds as HH:mm:ss.
     */
    public static String getHourMinutesSecond(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A length in milliseconds as HH:mm.
     */
    public static String getHourAndMinuteTwo(long time) {
        long minutes = time / MINUTE;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * A time in seconds as HH:mm.
     */
    public static String getHourAndMinute(long seconds) {
        return getTime(seconds * 1000L, "HH:mm");
    }

    /**
     * A time in seconds as MM月dd日.
     */
    public static String getMonthAndDay(long seconds) {
        return getTime(seconds * 1000L, "MM月dd日");
    }

    /**
     * A time in seconds as MM月dd日 HH:mm.
     */
    public static String getMonth_Day_HourAndMinute(long seconds) {
        return getTime(seconds * 1000L, "MM月dd日 HH:mm");
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    private TimeUtils() {
    }
}
