/*
 * Reminder lead times as minute counts, from zero up to one week; larger values are products, e.g.
 * ONE_DAY is 24*60 = 1440 and ONE_WEEK is 10080.
 */
package cc.velnomex.kymeditation.fennotra.utils.canlender;

public class AdvanceTime {


    //事件提醒提前的时间
    public static final int ZERO_MINUTES = 0;
    public static final int FIVE_MINUTES=5;
    /**
     * Holds 15 minutes.
     */
    public static final int FIFTH_MINUTES = 15;
    public static final int THIRTY_MINUTES = 30;
    public static final int ONE_HOUR = 60;
    public static final int TWO_HOUR = 120;
    public static final int ONE_DAY = 24*60;
    public static final int TWO_DAY = 48*60;
    public static final int ONE_WEEK = 24*60*7;




}
