package cc.velnomex.kymeditation.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * A time given in seconds, told relative to now ("刚刚", "n分钟前", "今天 HH:mm", ...).
     */
    public static String getFriendlyTimeSpanByNowSeconds(long seconds) {
        return getFriendlyTimeSpanByNowMillions(seconds * 1000L);
    }

    /**
     * A time given in milliseconds, told relative to now.
     */
    public static String getFriendlyTimeSpanByNowMillions(long millis) {
        return com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(millis);
    }

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Seconds as "mm:ss".
     */
    public static String seconds2Minute(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Milliseconds as "mm:ss".
     */
    public static String mills2Minute(long millis) {
        return seconds2Minute(millis / 1000L);
    }
}
