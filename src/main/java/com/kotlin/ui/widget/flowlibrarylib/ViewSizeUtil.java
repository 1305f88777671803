package com.kotlin.ui.widget.flowlibrarylib;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ViewSizeUtil {

    /**
     * Height of the on-screen navigation buttons: the real display height minus the usable one,
     * 0 when there are none.
     */
    public static int getSoftButtonsBarHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }
}
