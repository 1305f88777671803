/*
 * Static helpers that turn millisecond or second timestamps and second counts into display
 * strings: fixed-pattern dates, durations such as 01:02:05, and relative labels such as 昨天 or 刚刚.
 * The three relative-label methods share getWeeOfToday, which supplies local midnight today. They
 * compare a timestamp with that value, and with that value minus 24 hours, to choose a pattern.
 * Every method that formats with a pattern builds its own SimpleDateFormat per call; the
 * DateFormat overloads use the caller's instance instead.
 */
package cc.velnomex.kymeditation.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class KYTimeUtils {

    /**
     * A null or empty pattern falls back to yyyy-MM-dd-HH-mm-ss, and the current time is formatted
     * in the default locale and time zone.
     */
    public static String getTimeFormat(String formate) {
        if (StringUtils.isEmpty(formate)) {
            formate = "yyyy-MM-dd-HH-mm-ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formate);
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Same default pattern as the no-timestamp overload, applied to an epoch-millisecond value
     * instead of now.
     */
    public static String getTimeFormat(long timeMills, String formate) {
        if (StringUtils.isEmpty(formate)) {
            formate = "yyyy-MM-dd-HH-mm-ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formate);
        Date date = new Date(timeMills);
        return sdf.format(date);
    }

    /**
     * The caller's DateFormat decides pattern, zone and locale, and the caller owns that instance.
     */
    public static String getTimeFormat(long timeMills, DateFormat format) {
        Date date = new Date(timeMills);
        return format.format(date);
    }

    /**
     * Takes epoch seconds; multiplying by 1000 in long arithmetic gives the millisecond value Date
     * expects.
     */
    public static String getTimeFormatSeconds(long timeSecond, DateFormat format) {
        Date date = new Date(timeSecond * 1000);
        return format.format(date);
    }

    /**
     * Same pattern as the getTimeFormat default, but formatted with Locale.CHINA rather than the
     * default locale.
     */
    public static String getStandartTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        return df.format(new Date());
    }

    /**
     * 根据生日获取年龄
     * @param birthday 生日
     * @return 年龄
     */
    public static String getAgeByBirthday(String birthday) {
        // Null, empty or unparsable input all return 未知.
        if (StringUtils.isEmpty(birthday)) return "未知";
        SimpleDateFormat birtfmt = new SimpleDateFormat("yyyy-MM-dd");
        Date birtdate;
        try {
            birtdate = birtfmt.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            return "未知";
        }
        Calendar cd = Calendar.getInstance();
        int cdYear = cd.get(Calendar.YEAR);
        // cdYear must be read before setTime, because the same Calendar is then reused to hold the
        // birth date. Age is current year minus birth year only, so a birth year 30 below the
        // current one gives "30".
        cd.setTime(birtdate);
        int birtYear = cd.get(Calendar.YEAR);
        return String.valueOf(cdYear - birtYear);
    }

    /**
     * 根据时间戳（秒）计算离现在有多少天
     */
    public static long getDaysByTime(long time) {
        // A zero timestamp counts as day 1 rather than as days since the epoch.
        if (time == 0) return 1;
        // Input is seconds; integer division floors to whole days and the +1 makes today day 1, so
        // 36 hours ago gives 1, then 2.
        long min = (System.currentTimeMillis() - time * 1000) / (1000 * 60 * 60 * 24);
        return min + 1;
    }

    public static String generateTime(long time) {
        // Input is milliseconds and any remainder below one second is dropped. For example,
        // 3725000 gives 1h 2m 5s and returns "01h02m05s", while under an hour 125000 gives
        // "02m05s".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes, seconds) : String.format("%02dm%02ds", minutes, seconds);
    }


    /**
     * 秒转化为 h:m:s 时间格式
     */
    public static String secToTime(int second) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int sec = 0;
        // Zero or negative input returns "00:00".
        if (second <= 0)
            return "00:00";
        else {
            minute = second / 60;
            // Under an hour gives mm:ss, e.g. 125 gives "02:05".
            if (minute < 60) {
                sec = second % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(sec);
            } else {
                hour = minute / 60;
                // Hours above 99, i.e. 360000 seconds or more, are capped at "99:59:59". Otherwise
                // 3725 gives hour 1, minute 2, sec 5 and returns "01:02:05".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                sec = second - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(sec);
            }
        }
        return timeStr;
    }

    /**
     * 秒转化为 h时m分s秒时间格式
     */
    public static String secToTime2(int second) {
        String timeStr;
        int hour;
        int minute;
        int sec;
        if (second <= 0) {
            return "0秒";
        } else {
            // Same split as secToTime but with unpadded Chinese units: 45 gives "45秒", 125 gives
            // "2分5秒" and 3725 gives "1时2分5秒". Above 99 hours it returns the colon string instead.
            minute = second / 60;
            if (minute < 60) {
                sec = second % 60;
                if (minute == 0) {
                    timeStr = sec + "秒";
                } else {
                    timeStr = minute + "分" + sec + "秒";
                }
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                sec = second - hour * 3600 - minute * 60;
                timeStr = hour + "时" + minute + "分" + sec + "秒";
            }
        }
        return timeStr;
    }


    public static String unitFormat(int i) {
        String retStr;
        // Pads only 0–9 to two digits; negatives and values of 10 or more come back as plain
        // digits.
        if (i >= 0 && i < 10)
            retStr = "0" + i;
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 秒转分钟冒号分隔
     */
    public static String seconds2Minute( long seconds){
        String strTime;
        long minutes = seconds / 60;
        long secs = seconds %60;

        StringBuilder minuteText =	 new StringBuilder();
        // Appending an empty string leaves minuteText empty, which selects the seconds-only branch
        // below.
        if (minutes <= 0){
            minuteText.append("");
        } else {
            minuteText.append(minutes);
        }
        StringBuilder secondsText =	 new StringBuilder();
        secondsText.append(secs);

        // A minute or more gives minutes, a full-width colon and unpadded seconds, e.g. 125 gives
        // "2 ：5". Under a minute returns the raw seconds, e.g. 45 gives "45".
        if (minuteText.length() > 0){
            strTime=  minuteText.toString() + " ："+secondsText.toString();
        } else {
            strTime = seconds + "";
        }
        return strTime;
    }


    public static String getConsultChatTimeShow(long time) {
        long todayTime = getWeeOfToday();
        // 当前年
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);

        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        int curYear = timeCal.get(Calendar.YEAR);

        SimpleDateFormat sdf = null;
        // In the same calendar year, times before yesterday's midnight (today's midnight minus 24
        // hours) show month and day, and yesterday shows 昨天 plus the time. Times after today's
        // midnight show only the time, while exactly midnight falls to the month-day pattern.
        // Other years add the year. The Chinese characters are not ASCII pattern letters, so
        // SimpleDateFormat copies them as literal text.
        if (nowYear == curYear) {
            if (time < (todayTime - 1000 * 60 * 60 * 24)) {
                sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            } else if (time < todayTime) {
                sdf = new SimpleDateFormat("昨天 HH:mm");
            } else if (time > todayTime) {
                sdf = new SimpleDateFormat("HH:mm");
            } else {
                sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            }
        } else {
            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }
        // DateFormat.format(Object) accepts the long boxed as a Number and treats it as epoch
        // milliseconds.
        return sdf.format(time);
    }

    /**
     * 心晴记录行显示的日期
     *
     * @param time 毫秒
     * @return 返回
     */
    public static String getFeelingLineTimeShow(long time) {
        long todayTime = getWeeOfToday();
        // 当前年
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);

        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        int curYear = timeCal.get(Calendar.YEAR);

        SimpleDateFormat sdf = null;
        String outdate = "";
        if (nowYear == curYear) {
            if (time < (todayTime - 1000 * 60 * 60 * 24)) {
                // MM/\ndd puts month and day on two lines.
                sdf = new SimpleDateFormat("MM/\ndd");
            } else if (time < todayTime) {
                sdf = new SimpleDateFormat("昨天");
            } else if (time > todayTime) {
                // Today's times skip the formatter and get 今天 directly, leaving sdf null.
                outdate = "今天";
            } else {
                sdf = new SimpleDateFormat("MM/\ndd");
            }
        } else {
            sdf = new SimpleDateFormat("MM/\ndd");
        }
        // sdf is null only in the today branch, where outdate already holds the label.
        if (sdf != null) {
            outdate = sdf.format(time);
        }
        return outdate;
    }



    /**
     * Local midnight today in the default time zone, used as the boundary for the yesterday and
     * today checks.
     */
    private static long getWeeOfToday() {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        // 今天零点的毫秒值
        return todayCalendar.getTimeInMillis();
    }

    public static String getTimeNew(long timeMillion) {
        long nowTime = System.currentTimeMillis();
        long diffTime = nowTime - timeMillion;

        long todayTime = getWeeOfToday();
        // 当前年
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);

        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(timeMillion);
        int curYear = timeCal.get(Calendar.YEAR);

        SimpleDateFormat sdf = null;
        if (nowYear == curYear) {
            if (timeMillion < (todayTime - 1000 * 60 * 60 * 24)) {
                sdf = new SimpleDateFormat("MM月dd日");
            } else if (timeMillion < todayTime) {
                sdf = new SimpleDateFormat("昨天");
            } else {
                // Only times at or after today's midnight reach this check. Anything less than
                // 60000 ms before now, or in the future, where diffTime is negative, shows 刚刚.
                if (diffTime < 1000 * 60) {
                    return "刚刚";
                }
                if (timeMillion > todayTime) {
                    sdf = new SimpleDateFormat("HH:mm");
                } else {
                    sdf = new SimpleDateFormat("MM月dd日");
                }
            }
        } else {
            // Other years show the full date without a time.
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
        }

        return sdf.format(timeMillion);
    }

}
