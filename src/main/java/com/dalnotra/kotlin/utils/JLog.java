/*
 * Static wrappers over Android's Log: the one-argument methods write under the fixed JLog tag, and
 * the two-argument d writes under the caller's own tag.
 */
package com.dalnotra.kotlin.utils;

import android.util.Log;

/**
 * Debug log of the common library, written under one tag.
 */
public class JLog {
    private static final String TAG = "JLog";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", so a null msg is still logged.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    private JLog() {
    }
}
