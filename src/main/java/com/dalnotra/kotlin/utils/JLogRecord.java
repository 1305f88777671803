package com.dalnotra.kotlin.utils;

import android.util.Log;

/**
 * Log of the recorded events (UMUtils), under its own tag so it can be filtered apart from JLog.
 */
public class JLogRecord {
    private static final String TAG = "JLogRecord";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    private JLogRecord() {
    }
}
