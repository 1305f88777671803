package com.dalnotra.kotlin.utils;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.utils.OneClickUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 防止点击按钮多次响应
 **/
public class AntiShake {
    protected Map<String, OneClickUtil> utils = new HashMap<>();
    public static View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * One OneClickUtil is kept per key for the life of this instance and created on the first
     * check. A null argument uses the calling class and method, taken from the stack, as the key.
     */
    public boolean check(Object o) {
        String key;
        if (o == null) {
            // The key is the first caller outside this class, as "class.method".
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int i = 0;
            while (!AntiShake.class.getName().equals(trace[i].getClassName())) i++;
            while (AntiShake.class.getName().equals(trace[i].getClassName())) i++;
            key = trace[i].getClassName() + "." + trace[i].getMethodName();
        } else key = o.toString();
        OneClickUtil util = utils.get(key);
        // Repeat calls with an equal toString() share one throttle. Different objects with the
        // same string therefore block each other.
        if (util != null) return util.check();
        else {
            util = new OneClickUtil(key);
            utils.put(key, util);
            return util.check();
        }
    }

    public boolean check() {
        return this.check(null);
    }
}
