/*
 * Offers a loose JSON-shape test and a timestamp shifted by the time difference stored in the
 * shared KYCache instance.
 */
package cc.velnomex.kymeditation.utils;

import cc.velnomex.kymeditation.caches.KYCache;

public class ApiUtils {

    public static boolean isJson(String json) {
        // Passes any non-empty text containing both braces, e.g. "a}b{".
        return json != null && json.length() > 0 && json.contains("{") && json.contains("}");
    }

    /**
     * 获取服务器时间戳
     */
    public static long getTimeStamp() {
        long diff = KYCache.getInstance().getTimeDiff();
        if (Math.abs(diff) > 0) {
            return System.currentTimeMillis() + diff;
        } else {
            return System.currentTimeMillis();
        }
    }
}
