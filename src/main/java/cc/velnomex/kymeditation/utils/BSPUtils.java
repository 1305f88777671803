/*
 * Instances are cached per file name in a static map, so every caller asking for the same name
 * shares one SharedPreferences. Each put, remove or clear opens a fresh editor and hands it to
 * save. The overloads without the flag pass false, so they apply.
 */
package cc.velnomex.kymeditation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file by name; a put or remove with commit true is written at once, else applied.
 */
public final class BSPUtils {

    /**
     * Keyed by name only. Access is guarded by the synchronized getInstance.
     */
    private static final Map<String, BSPUtils> SP_UTILS_MAP = new HashMap<>();

    private final SharedPreferences sp;

    private BSPUtils(String spName, int mode) {
        sp = Utils.getApp().getSharedPreferences(spName, mode);
    }

    public static BSPUtils getInstance(String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }

    /**
     * The mode counts only on the first request for a name: a later call with a different mode
     * still returns the cached instance.
     */
    public static synchronized BSPUtils getInstance(String spName, int mode) {
        BSPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            spUtils = new BSPUtils(spName, mode);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        // Each put is its own edit, so several puts in a row are not batched into one write.
        save(sp.edit().putString(key, value), isCommit);
    }

    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, int value, boolean isCommit) {
        save(sp.edit().putInt(key, value), isCommit);
    }

    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, long value, boolean isCommit) {
        save(sp.edit().putLong(key, value), isCommit);
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        save(sp.edit().putBoolean(key, value), isCommit);
    }

    public String getString(String key) {
        // The one-argument getters pass fixed defaults to the two-argument forms.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        remove(key, false);
    }

    public void remove(String key, boolean isCommit) {
        save(sp.edit().remove(key), isCommit);
    }

    public void clear(boolean isCommit) {
        save(sp.edit().clear(), isCommit);
    }

    private static void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            // commit blocks the calling thread until the write finishes, and its success result is
            // ignored. apply returns at once.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
