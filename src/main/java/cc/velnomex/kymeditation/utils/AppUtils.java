/*
 * Static helpers. The version name and version code come from the PackageManager entry for this
 * app's own package, and both return an empty string when that entry cannot be found.
 * compareVersion works on plain strings only.
 */
package cc.velnomex.kymeditation.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The integer version code, returned as decimal text.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * Compares two dotted versions part by part as numbers: below 0 when version1 is older, 0 when equal,
     * above 0 when newer. A missing part counts as 0.
     */
    public static int compareVersion(String version1, String version2) {
        // A null version counts as having no parts, so it compares equal to "0" or "0.0".
        String[] parts1 = version1 == null ? new String[0] : version1.split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // Parts past the end of the shorter version count as 0, so "1.0" equals "1". Parts
            // compare as numbers, so "1.10" is newer than "1.9".
            int v1 = i < parts1.length ? parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                // Returns exactly -1 or 1, never the size of the difference.
                return v1 < v2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            // A part that is not a number, such as "beta" or the empty part in "1..2", counts as
            // 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
