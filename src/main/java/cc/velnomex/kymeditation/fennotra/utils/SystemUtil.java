package cc.velnomex.kymeditation.fennotra.utils;

import android.os.Build;

/**
 * The phone's maker, model and Android version, as the feedback form and the play records report them.
 */
public class SystemUtil {

    /**
     * The phone's brand, e.g. "huawei".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The phone's model name.
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * The Android version, e.g. "10".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
