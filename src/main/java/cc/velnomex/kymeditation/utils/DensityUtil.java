package cc.velnomex.kymeditation.utils;

import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Pixels to dp at the system density, unrounded (e.g. 72px at density 3 gives 24.0).
     */
    public static float px2dp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }
}
