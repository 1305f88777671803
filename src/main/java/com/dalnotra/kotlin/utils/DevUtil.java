/*
 * Provides debug logging, elapsed-time markers, platform version checks, app version lookup,
 * StrictMode toggles and an environment code query. initialize must run first: the logging
 * methods, timePoint and getContext throw RuntimeException while the stored context is null. Log
 * output appears only when ServerUtil.INSTANCE.isDebug() returns true, and long messages are split
 * so no single Log call carries more than 4000 characters.
 */
package com.dalnotra.kotlin.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class DevUtil {
    private static final String NOT_INITIALIZE_ERROR_STRING = "DevUtil" + " not initialize. Please run " + "DevUtil" + ".initialize() first !";
    /**
     * Last timePoint time per tag, kept in a static map for as long as the class stays loaded.
     */
    private static HashMap<String, Long> oldTimeMap = new HashMap<String, Long>();
    /**
     * Set by initialize; apart from getContext it serves only as the initialization check.
     */
    private static Context mContext;

    public static void initialize(Context application) {
        DevUtil.mContext = application;
    }

    /**
     * print verbose protocol
     *
     * @param yourName
     * @param message
     */
    public static void v(String yourName, String message) {
        // Checked before the debug flag, so an uninitialized call throws even when debug logging
        // is off.
        if (mContext == null) {
            throw new RuntimeException(NOT_INITIALIZE_ERROR_STRING);
        }
        if(ServerUtil.INSTANCE.isDebug()) {
            // Messages over 4000 characters go out in 4000-character pieces. Example: 9000
            // characters log as 0 to 4000, 4000 to 8000 and 8000 to 9000, while exactly 4000 is
            // logged in one call.
            if (message.length() > 4000) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) {
                        Log.v(yourName, message.substring(i, i + 4000));
                    } else {
                        Log.v(yourName, message.substring(i, message.length()));
                    }
                }
            } else {
                Log.v(yourName, message);
            }
        }
    }

    /**
     * print error protocol
     *
     * @param yourName
     * @param message
     */
    public static void e(String yourName, String message) {
        // Same initialization check, debug gate and 4000-character splitting as v, logged at error
        // level.
        if (mContext == null) {
            throw new RuntimeException(NOT_INITIALIZE_ERROR_STRING);
        }
        if(ServerUtil.INSTANCE.isDebug()) {
            if (message.length() > 4000) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) {
                        Log.e(yourName, message.substring(i, i + 4000));
                    } else {
                        Log.e(yourName, message.substring(i, message.length()));
                    }
                }
            } else {
                Log.e(yourName, message);
            }
        }
    }

    /**
     * print warn protocol
     *
     * @param yourName
     * @param message
     */
    public static void w(String yourName, String message) {
        // Same initialization check, debug gate and 4000-character splitting as v, logged at warn
        // level.
        if (mContext == null) {
            throw new RuntimeException(NOT_INITIALIZE_ERROR_STRING);
        }
        if(ServerUtil.INSTANCE.isDebug()) {
            if (message.length() > 4000) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) {
                        Log.w(yourName, message.substring(i, i + 4000));
                    } else {
                        Log.w(yourName, message.substring(i, message.length()));
                    }
                }
            } else {
                Log.w(yourName, message);
            }
        }
    }

    /**
     * print info protocol
     *
     * @param yourName
     * @param message
     */
    public static void i(String yourName, String message) {
        // Same initialization check, debug gate and 4000-character splitting as v, logged at info
        // level.
        if (mContext == null) {
            throw new RuntimeException(NOT_INITIALIZE_ERROR_STRING);
        }
        if(ServerUtil.INSTANCE.isDebug()) {
            if (message.length() > 4000) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) {
                        Log.i(yourName, message.substring(i, i + 4000));
                    } else {
                        Log.i(yourName, message.substring(i, message.length()));
                    }
                }
            } else {
                Log.i(yourName, message);
            }
        }
    }

    /**
     * print debug protocol
     *
     * @param yourName
     * @param message
     */
    public static void d(String yourName, String message) {
        // Same initialization check, debug gate and 4000-character splitting as v, logged at debug
        // level.
        if (mContext == null) {
            throw new RuntimeException(NOT_INITIALIZE_ERROR_STRING);
        }
        if(ServerUtil.INSTANCE.isDebug()) {
            if (message.length() > 4000) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) {
                        Log.d(yourName, message.substring(i, i + 4000));
                    } else {
                        Log.d(yourName, message.substring(i, message.length()));
                    }
                }
            } else {
                Log.d(yourName, message);
            }
        }
    }

    /**
     * Logs the milliseconds since the previous timePoint with the same tag, then stores the
     * current time for the next call. Example: calls at 1000 and 1250 ms print about 0 and 250.
     */
    public static void timePoint(String yourName, String timePointName) {
        if (mContext == null) {
            throw new RuntimeException(NOT_INITIALIZE_ERROR_STRING);
        }
        if(ServerUtil.INSTANCE.isDebug()) {
            Long newTime = System.currentTimeMillis();
            Long oldTime = oldTimeMap.get(yourName);
            // A tag's first call has no earlier time, so the old time is read again after newTime
            // and the duration comes out near 0.
            if (oldTime == null) {
                oldTime = System.currentTimeMillis();
            }
            Long durationTime = newTime - oldTime;
            Log.v(yourName, timePointName + " durationTime:" + durationTime + " - tag:" + yourName);
            oldTimeMap.put(yourName, newTime);
        }
    }

    /**
     * android 2.0
     *
     * @return
     */
    public static boolean hasAndroid2_0() {
        return !(Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR);
    }

    /**
     * android 2.1
     *
     * @return
     */
    public static boolean hasAndroid2_1() {
        return !(Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1);
    }

    /**
     * android 2.2[froyo]
     *
     * @return boolean
     */
    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * android 2.3[gingerbread].
     *
     * @return boolean
     */
    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * android 3.0[honeycomb].
     *
     * @return boolean
     */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * android 3.1[HoneycombMR1].
     *
     * @return
     */
    public static boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * android 3.2[HoneycombMR2].
     *
     * @return boolean
     */
    public static boolean hasHoneycombMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
    }

    /**
     * android 4.0[IceCreamSandwich ].
     *
     * @return boolean
     */
    public static boolean hasIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * android 4.1.
     *
     * @return boolean
     */
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasJellyBean4_2() {
        // Checks for JELLY_BEAN_MR1, the API level of Android 4.2.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * android 4.4
     *
     * @return
     */
    public static boolean hasKITKAT4_4() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Any failure, including a package lookup that throws, yields 0.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // A null or empty version name and any lookup failure all return an empty string, so
            // this method never returns null.
            if(TextUtils.isEmpty(versionName)){
                return "";
            }else{
                return versionName;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Enable StrictMode at debug application.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void enableStrictMode() {
        // Thread and VM policies both detect every check and only log violations, so violations do
        // not stop the app.
        if (DevUtil.hasGingerbread()) {
            StrictMode.ThreadPolicy.Builder threadPolicyBuilder =
                    new StrictMode.ThreadPolicy.Builder()
                            .detectAll()
                            .penaltyLog();
            StrictMode.VmPolicy.Builder vmPolicyBuilder =
                    new StrictMode.VmPolicy.Builder()
                            .detectAll()
                            .penaltyLog();


            StrictMode.setThreadPolicy(threadPolicyBuilder.build());
            StrictMode.setVmPolicy(vmPolicyBuilder.build());
        }
    }

    public static void disableStrictMode() {
        if (DevUtil.hasGingerbread()) {
            // Only the thread policy is relaxed to permit everything; a VM policy set by
            // enableStrictMode stays active.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().penaltyLog().build());
        }
    }

    public static Context getContext() {
        if (mContext == null) {
            throw new RuntimeException(NOT_INITIALIZE_ERROR_STRING);
        }
        return mContext;
    }

    public static int getEnviromentCode(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://appmanager.example/app_info");
        // Rows are filtered to this app's package name; the sort order does not affect the result
        // because only a single-row result is read.
        Cursor cursor = contentResolver.query(uri, null, "package_name=?", new String[]{packageName}, "app_name desc");
        int envCode = -1;
        if (cursor != null) {
            int row = cursor.getCount();
            // A null cursor, no matching row or more than one matching row leaves the result at
            // -1.
            if (row == 1 && cursor.moveToNext()) {
                envCode = cursor.getInt(cursor.getColumnIndex("env_code"));
            }
            cursor.close();
        }
        return envCode;
    }

    /**
     * 0 release
     * 1 beta
     * 2 alpha
     */
    public static int ENV_CODE_RELEASE = 0;
    public static int ENV_CODE_BETA = 1;
    public static int ENV_CODE_ALPHA = 2;
}
