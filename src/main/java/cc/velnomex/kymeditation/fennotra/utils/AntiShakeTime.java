/*
 * Works like the plain click guard, but keeps one OneClickUtilTime per scope key and uses an
 * index-based stack walk. The key is the object's toString, or when the object is null, the first
 * caller after this class's frames. The map keeps every key for the life of the instance. mOnClick
 * only reports the click to Sensors Data.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击事件 工具
 */
public class AntiShakeTime {

    public static View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    protected Map<String, OneClickUtilTime> utils = new HashMap<>();

    /**
     * 判断是否重复点击
     *
     * @param obj 作用域对象
     * @return true:重复点击
     */
    public boolean check(Object obj) {
        String key;
        if (obj == null) {
            // The key is the first caller outside this class, as "class.method".
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            // The first loop skips the frames before this class, such as Thread.getStackTrace. The
            // second skips this class's own frames, including the check() overload.
            int i = 0;
            while (!AntiShakeTime.class.getName().equals(trace[i].getClassName())) i++;
            while (AntiShakeTime.class.getName().equals(trace[i].getClassName())) i++;
            key = trace[i].getClassName() + "." + trace[i].getMethodName();
        } else {
            key = obj.toString();
        }
        OneClickUtilTime util = utils.get(key);
        if (util != null) {
            return util.check();
        }
        // A new key's util is stored before its first check, so repeat clicks on the same key
        // share state.
        util = new OneClickUtilTime(key);
        utils.put(key, util);
        return util.check();
    }

    public boolean check() {
        return check(null);
    }

}
