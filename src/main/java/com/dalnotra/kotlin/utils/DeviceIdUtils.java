package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * One id per installation: the device's ANDROID_ID, or a random id kept in the preferences when
 * the device gives none.
 */
public class DeviceIdUtils {
    private static final String PREFS = "device_id";
    private static final String KEY = "device_id";

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        sp.edit().putString(KEY, id).apply();
        return id;
    }

    private DeviceIdUtils() {
    }
}
