/*
 * Keeps toasts on the main thread. showSafe compares the current looper with the main one and
 * either shows the toast directly or posts it through MAIN, using the application from
 * Utils.getApp as context.
 */
package com.dalnotra.kotlin.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Photo picker helpers.
 */
public class BGAPhotoPickerUtil {

    /**
     * Bound to the main looper when the class loads, whichever thread loads it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Shows the text as a short toast, from any thread.
     */
    public static void showSafe(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
        }
    }

    private BGAPhotoPickerUtil() {
    }
}
