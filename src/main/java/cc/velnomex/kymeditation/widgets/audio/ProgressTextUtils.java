/*
 * Formats a millisecond duration as two-digit minutes and seconds for the recorder dialogs.
 */
package cc.velnomex.kymeditation.widgets.audio;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ProgressTextUtils {
    public static String getProgressText(long time) {
        // Reading the duration as a UTC date keeps the zone offset out; hours are dropped, so
        // 125000 ms gives 02:05 and 3725000 ms also gives 02:05.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date date = new Date(time);
        calendar.setTime(date);
        double minute = (double) calendar.get(Calendar.MINUTE);
        double second = (double) calendar.get(Calendar.SECOND);
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(minute) + ":" + decimalFormat.format(second);
    }
}
