/*
 * Keeps key-value settings in one SharedPreferences file behind static accessors. The constructor,
 * run once through getInstance, is the only place sSettings gets its value; every accessor below
 * reads that field. The "User" variants put CUtils.getUserId() in front of the key, so each
 * signed-in user keeps separate values under the same logical key. String lists are stored as JSON
 * array text and parsed back into a new ArrayList<String> on each read.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * All accessors are static over one preferences file. getInstance must run once before any of
 * them, or sSettings is null.
 */
@SuppressWarnings("ALL")
public class SPreferencesUtils {
    /**
     * Kept only so getInstance can tell whether the constructor has already run.
     */
    private static SPreferencesUtils sInstance;

    private static SharedPreferences sSettings;

    public static SPreferencesUtils getInstance(Context context) {

        if (sInstance == null) {

            synchronized (context) {

                sInstance = new SPreferencesUtils(context);
            }
        }

        return sInstance;
    }
    private SPreferencesUtils(Context context) {

        // The file is named after the package, and MODE_PRIVATE makes it readable only by this
        // app.
        sSettings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    //保存Str
    public static void putString(String key, String value) {
        // commit writes synchronously on the calling thread.
        sSettings.edit().putString(key, value).commit();
    }

    /**
     * "User" keys are the user id followed by the key, so user 12 and key "a" store under "12a".
     */
    public static void putUserString(String key, String value) {
        // The user id is read on each call, so after it changes the same key refers to another
        // user's value.
        sSettings.edit().putString(CUtils.getUserId() + key, value).commit();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, not null.
        return sSettings.getString(key, "");
    }

    public static String getStringUserId(String key) {
        // Reads the value that putUserString stored for the current user id; an empty string when
        // it is absent.
        return sSettings.getString(CUtils.getUserId() + key, "");
    }

    public static String getString(String key, String defaultValue) {
        return sSettings.getString(key, defaultValue);
    }

    //保存boolean
    public static void putBoolean(String key, boolean value) {
        sSettings.edit().putBoolean(key, value).commit();
    }

    public static void putUserBoolean(String key, boolean value) {
        sSettings.edit().putBoolean(CUtils.getUserId() + key, value).commit();
    }

    //保存int
    public static void putInteger(String key, int value) {
        sSettings.edit().putInt(key, value).commit();
    }

    public static void putUserInteger(String key, int value) {
        sSettings.edit().putInt(CUtils.getUserId() + key, value).commit();
    }

    public static void putUserLong(String key, long value) {
        sSettings.edit().putLong(CUtils.getUserId() + key, value).commit();
    }

    public static void putLong(String key, long value) {
        sSettings.edit().putLong(key, value).commit();
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return sSettings.getBoolean(key, defaultValue);
    }

    public static Boolean getUserBoolean(String key, boolean defaultValue) {
        return sSettings.getBoolean(CUtils.getUserId() + key, defaultValue);
    }

    public static long getUserLong(String key) {
        // An absent per-user long reads as 0.
        return sSettings.getLong(CUtils.getUserId() + key, 0);
    }


    public static int getInteger(String key, int defaultValue) {
        return sSettings.getInt(key, defaultValue);
    }

    public static int getUserInteger(String key, int defaultValue) {
        return sSettings.getInt(CUtils.getUserId() + key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return sSettings.getLong(key, defaultValue);
    }

    //arrayList<String>
    public static void putArrayList(String key, ArrayList<String> stringArrayList) {
        // The list is stored as JSON text, e.g. ["a","b"], under the plain key, and getArrayList
        // parses it back.
        JSONArray jArray = new JSONArray(stringArrayList);
        putString(key, jArray.toString());
    }

    public static void putUserArrayList(String key, ArrayList<String> stringArrayList) {
        JSONArray jArray = new JSONArray(stringArrayList);
        // This writes under the same prefixed key that getUserArrayList reads.
        putString(CUtils.getUserId() + key, jArray.toString());
    }

    public static ArrayList<String> getUserArrayList(String key) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        // The "{}" default is not an array, so a missing key throws here and an empty list is
        // returned.
        String string = getString(CUtils.getUserId() + key, "{}");
        JSONArray jArray = null;
        try {
            jArray = new JSONArray(string);
        } catch (Exception e) {
            return stringArrayList;
        }
        for (int i = 0; i < jArray.length(); i++) {
            // optString turns each element into text, so non-string entries come back in their
            // string form.
            String jsonKey = jArray.optString(i);
            stringArrayList.add(jsonKey);
        }
        return stringArrayList;
    }

    public static ArrayList<String> getArrayList(String key) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        // As in getUserArrayList, a missing key or stored text that is not an array fails to parse
        // and gives an empty list.
        String string = getString(key, "{}");

        JSONArray jArray = null;
        try {
            jArray = new JSONArray(string);
        } catch (Exception e) {
            return stringArrayList;
        }

        for (int i = 0; i < jArray.length(); i++) {
            String jsonKey = jArray.optString(i);
            stringArrayList.add(jsonKey);
        }

        return stringArrayList;
    }

    //清
    public static void removeByKey(String key) {
        // Removing under the plain key leaves any user-prefixed value with the same name in place.
        sSettings.edit().remove(key).commit();
    }

    public static void removeByUserKey(String key) {
        // Only the current user's entry is removed; other users' values under the same logical key
        // stay.
        sSettings.edit().remove(CUtils.getUserId() + key).commit();
    }
}
