/*
 * Static rules that turn a tea party's begin time, identity, sign-up count and admin id into
 * status labels, colours, button labels and show/join flags. Every time rule calls getTimeLeft,
 * which reads the begin time as epoch seconds and returns the milliseconds left against the device
 * clock; this is negative once the party has started. The status strings from getApplyStatus are
 * the same strings that getStatus and getBackgroundColor compare against, so all three must change
 * together.
 */
package cc.velnomex.kymeditation.fennotra.adapter.teparty.util;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyItemBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyMyListBean;

/**
 * 描述： 记录相关判断的util
 */

public class TeaPartyStatusUtil {
    /**
     * Static, so it is shared by every caller of setUserIdentity.
     */
    private static int userIdentity;
    public final static int NORMAL = 1;
    public final static int HOST = 2;//主持人身份
    private final static long fiveMinute = 300000; //5分钟
    public final static long tenMinute = 600000; //10分钟
    public final static long thirtyMinute = 1800000; //30分钟
    private final static long twelveHour = 12 * 60 * 60 * 1000; //12小时
    public final static long twentyFourHour = 24 * 60 * 60 * 1000; //24小时
    /**
     * Millisecond spans computed in int arithmetic. The largest, 2*24*60*60*1000 = 172,800,000,
     * fits within Integer.MAX_VALUE.
     */
    public final static long FortyEightHour = 2 * 24 * 60 * 60 * 1000; //48小时

    public static void setUserIdentity(int identity) {
        userIdentity = identity;
    }
    /**
     * 描述：    状态: 已报满，报名成功，报名中, 报名截止
     */
    public static String getApplyStatus(TeaPartyItemBean item) {
        //先判断是否报满
        if (Integer.parseInt(item.getPayNum()) == item.getMaxLimit())
            return "已报满";
        if (item.isIsMe() && item.getIdentity() == 1)
            return "报名成功";
        if (getTimeLeft(item.getBeginTime()) > fiveMinute)
            return "报名中";
        return "报名截止";
    }

    public static boolean getStatus(String applyStatus) {
        return "已报满".equals(applyStatus);
    }

    /**
     * @return 报名状态下的背景颜色
     */
    public static int getBackgroundColor(String applyStatus) {
        if ("已报满".equals(applyStatus)) {
            return R.color.cf0f0f0;
        } else if ("报名成功".equals(applyStatus)) {
            return R.color.cB0D3DD;
        } else if ("报名中".equals(applyStatus)) {
            return R.color.cFEC584;
        } else if ("报名截止".equals(applyStatus)) {
            return R.color.cDD4C4C;
        } else {
            // Any status string not listed above gets 0, which is not a colour resource id.
            return 0;
        }
    }

    /**
     * 描述：    我参加的茶话会的是否可加入
     */
    public static boolean getMyListJoin(TeaPartyMyListBean.ResultBean.ListBean item) {
        // A host may join from 30 minutes before the start and a user from 10 minutes before.
        // Because timeLeft turns negative, both stay true after the start.
        if (item.getIdentity() == 2 && getTimeLeft(item.getParty().getBegin_time()) < thirtyMinute)
            return true;
        else if (item.getIdentity() == 1 && getTimeLeft(item.getParty().getBegin_time()) < tenMinute)
            return true;
        return false;
    }


    /**
     * 描述：  已报名的用户在开始前十分钟内展示参加按钮，其他情况下显示参加价格
     */
    public static boolean getPriceShowStatus(TeaPartyItemBean item) {
        long timeLeft = getTimeLeft(item.getBeginTime());
        // A registered user gets the join button within 10 minutes of the start. A host gets it
        // whenever the seat is free ("0") or is their own, at any time.
        if (item.getIdentity() == 1 && item.isIsMe() && timeLeft <= tenMinute)
            return true;
        else if (item.getIdentity() == 2 && ("0".equals(item.getAdminId()) || item.isIsMe()))
            return true;
        else
            return false;
    }

    /**
     * 描述：主持人身份下按钮文案的处理
     */
    public static String getBtnShowContent(TeaPartyItemBean item) {
        // A free seat is checked first, so "我要主持" is shown whether or not isIsMe is set. Other
        // hosts' parties get an empty label.
        if ("0".equals(item.getAdminId()))  //还没有主持人
            return "我要主持";
        else {
            if (item.isIsMe() && item.getIdentity() == HOST) {
                if (getTimeLeft(item.getBeginTime()) > thirtyMinute)
                    return "等待开始";
                else
                    return "加入主持";
            }
        }
        return "";
    }

    /**
     * 描述：    距开始时间还有多少距离
     */
    public static long getTimeLeft(long starTime) {
        // The begin time is in seconds and is multiplied by 1000 to compare with
        // currentTimeMillis.
        long startTemp = starTime * 1000;
        long end = System.currentTimeMillis();
        return startTemp - end;
    }

    /**
     * 返回剩余时间的文字，如 1小时4分钟
     */
    public static String getLeftTime(long leftMillis) {
        StringBuilder builder = new StringBuilder();
        long hour = leftMillis / (1000 * 60 * 60);
        // Whole hours and leftover whole minutes are used and seconds are dropped. For example,
        // 3,840,000 ms gives 1 hour and 4 minutes. Anything under one minute gives an empty
        // string.
        long minute = (leftMillis % (1000 * 60 * 60) / (1000 * 60));
        if (hour > 0) {
            builder.append(hour);
            builder.append("小时");
        }
        if (minute > 0) {
            builder.append(minute);
            builder.append("分钟");
        }
        return builder.toString();
    }
}
