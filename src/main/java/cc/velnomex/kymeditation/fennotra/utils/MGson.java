/*
 * Lazily creates one shared Gson instance on first request, using double-checked locking on the
 * class.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import com.google.gson.Gson;

public class MGson {

    private static Gson gson = null;

    public static Gson getGson() {

        if (gson == null) {
            synchronized (MGson.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }

        return gson;
    }
}
