/*
 * Builds click listeners that forward to a CallBack only when the AntiShake check for the view's
 * id returns false, and report the click to the analytics helper in both cases.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.utils.AntiShake;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MClickListener {
    public static abstract class CallBack {
        public void onClick() {

        }
    }

    public static View.OnClickListener onClick(final AntiShake shake, final CallBack callBack) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A true result drops the click but still records it.
                if (shake.check(view.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                callBack.onClick();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        };
    }
}
