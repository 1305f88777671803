/*
 * Converts a "yyyy-MM-dd" birthday into whole years of age measured against the device clock.
 * BirthdayToAge checks that the string parses. stringToInt then parses it again and writes the
 * birth year, month and day into static fields, and the subtraction reads those fields, so that
 * step must run first.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.dalnotra.kotlin.utils.JLog;

public class BirthdayToAgeUtil {
    private static int year;// 出生年份
    private static int month;// 出生月份
    private static int day;// 出生日
    private static String birthday;
    private static int age;// 实际年龄

    /**
     * Returns 0 when the string does not parse or the birth year is this year or later. Otherwise
     * it takes the year difference and subtracts one if this year's birthday is still ahead.
     * Example: birth month 5, day 20, and today 24 years later in month 3 gives yearMinus 24 and
     * monthMinus -2, so the result is 23.
     */
    public static int BirthdayToAge(String birTime) {
        birthday = birTime;
        int yearNow;// 当前年份
        int monthNow;// 当前月份
        int dayNow;// 当前日
        String param_pattern = "yyyy-MM-dd";
        if (stringToDate(birthday, param_pattern) == null) {// 无法解析生日
            age = 0;
            return age;
        }
        stringToInt(birthday, param_pattern);
        Calendar now = Calendar.getInstance();
        yearNow = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 makes it comparable with the 1-based birth
        // month set in stringToInt.
        monthNow = now.get(Calendar.MONTH) + 1;
        dayNow = now.get(Calendar.DAY_OF_MONTH);
        JLog.d("yearNow：" + yearNow);
        JLog.d("monthNow：" + monthNow);
        JLog.d("dayNow：" + dayNow);


        /* 计算年龄 */
        int yearMinus = yearNow - year;
        int monthMinus = monthNow - month;
        int dayMinus = dayNow - day;
        age = yearMinus;// 先大致赋值
        if (yearMinus <= 0) {// 选了今年或未来的年份
            age = 0;
            return age;
        } else {// 选了以前的年份
            if (monthMinus < 0) {// 还没到生日所在月份
                age = age - 1;
            } else if (monthMinus == 0) {// 同月份
                if (dayMinus < 0) {// 还没到生日
                    age = age - 1;
                }
            }
        }
        return age;
    }


    private static Date stringToDate(String dateString, String pattern) {
        JLog.d("进入stringToDate");
        Date date;
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over instead of failing; any exception here yields null.
            date = df.parse(dateString);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    /**
     * 把时间字符串解析为出生年、月、日
     */
    private static void stringToInt(String dateString, String pattern) {
        JLog.d("进入stringToLong");
        Calendar calendar;
        try {
            calendar = Calendar.getInstance();
            Date date = stringToDate(dateString, pattern);
            calendar.setTime(date);
            JLog.d("调用stringToDate()获得的date：" + date);
            if (date != null) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
            JLog.d("Exception：" + e);
        }
    }
}
