package cc.velnomex.kymeditation.fennotra.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats of points in time given in milliseconds.
 */
public class TimeUtils {

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Whole minutes from start to end.
     */
    public static long getMinutes(long start, long end) {
        return (end - start) / (60 * 1000L);
    }

    /**
     * How long ago millis was: "刚刚" within a minute, "n分钟前" within an hour, else millis in
     * pattern.
     */
    public static String getTimeSpanByNow(long millis, String pattern) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span >= 0 && span < 60 * 1000L) {
            return "刚刚";
        }
        if (span >= 0 && span < 60 * 60 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        }
        return getTime(millis, pattern);
    }
}
