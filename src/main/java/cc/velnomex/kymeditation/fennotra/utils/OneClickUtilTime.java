/*
 * Per-key click throttle: check answers false, meaning the action may proceed, when more than 500
 * ms have passed since the last allowed call, and it records that time; otherwise it answers true.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import java.util.Calendar;

public class OneClickUtilTime {

    /**
     * 两次点击按钮之间的点击间隔不能少于500毫秒
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at 0, so the first check always passes, because the current epoch time is far above
     * 500.
     */
    private long lastClickTime = 0;

    /**
     * HashMap中的K-V对  K-方法名（new OneClickUtilTime(methodName)）， V-OneClickUtilTime对象
     * 用methodName作为OneClickUtilTime对象的属性，据此与View对应
     *
     * */
    private final String methodName;

    /**
     * 在构造函数中 需要传入参数，在调用的时候 赋值给methodName，
     *
     * */
    public OneClickUtilTime(String methodName)
    {
        this.methodName = methodName;
    }

    public String getMethodName()
    {
        return methodName;
    }

    /**
     * 在每个OneClickUtilTime对象的check方法中，检查是否到了能够执行下一次操作的最小时间差，
     * 如果到了，返回false，没到，返回true
     *
     * */
    public boolean check()
    {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        //小于500ms则不能点击
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME)
        {
            lastClickTime = currentTime;
            return false;
        }
        else
        {
            //点击间隔小于500ms
            return true;
        }

    }

}
