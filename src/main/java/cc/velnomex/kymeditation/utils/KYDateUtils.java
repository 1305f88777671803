package cc.velnomex.kymeditation.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class KYDateUtils {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The date as "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * Today as {year, month, day}, month and day two digits each.
     */
    public static String[] getYearMonthDay() {
        return getTime(new Date()).split("-");
    }

    /**
     * The day of the week of the date, "星期一" ... "星期日".
     */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
