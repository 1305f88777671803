package com.dalnotra.kotlin.utils;

import android.os.Environment;

/**
 * Paths on the device's storage.
 */
public class FileUtils {

    /**
     * The root of the shared storage, without a trailing separator.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    private FileUtils() {
    }
}
