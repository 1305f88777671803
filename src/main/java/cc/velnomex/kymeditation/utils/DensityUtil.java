package cc.velnomex.kymeditation.utils;

import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to pixels at the system density, rounded to the nearest pixel (e.g. 24dp at density 3
     * gives 72).
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Pixels to dp at the system density, unrounded (e.g. 72px at density 3 gives 24.0).
     */
    public static float px2dp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }
}
