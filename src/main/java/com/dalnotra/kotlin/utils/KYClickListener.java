/*
 * Base click listener whose subclasses implement dealClick. Clicks that arrive within 800 ms of
 * the last accepted click are dropped. With isLogin true, dealClick runs only when
 * UserUtils.INSTANCE.loginToHome() returns true. Every click, dropped or not, is passed to
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.dalnotra.kotlin.utils;

import android.view.View;

import com.dalnotra.kotlin.user.UserUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 方便检测快速点击的工具类
 */
public abstract class KYClickListener implements View.OnClickListener {

    // 上次点击的时间
    private long lastClickTime;
    //间隔时间
    private final long MIN_DELAY_TIME = 800;
    private final boolean isLogin;

    public KYClickListener() {
        isLogin = false;
    }

    public KYClickListener(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public void onClick(View v) {
        long  currentTime = System.currentTimeMillis();    //获得当前的时间
        // lastClickTime starts at 0, so the first click passes. With clicks at t and t+500, the
        // second is dropped, while a click at t+800 is accepted.
        if (currentTime - lastClickTime >= MIN_DELAY_TIME){
            boolean flag = true;
            // The time is recorded before the login check, so a click stopped by that check still
            // starts a new 800 ms window.
            lastClickTime = currentTime;    //记录下本次的点击时间
            if (isLogin && !UserUtils.INSTANCE.loginToHome()) {
                flag = false;
            }

            if (flag) {
                dealClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void dealClick(View v);
}
