/*
 * Reports whether the device gives "oppo" as its manufacturer or brand, in any case.
 */
package cc.velnomex.kymeditation.utils;

import android.os.Build;

public final class Rom {

    private Rom() {
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}
