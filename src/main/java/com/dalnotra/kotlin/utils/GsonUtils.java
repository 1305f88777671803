/*
 * Holds one process-wide Gson, built with HTML escaping turned off, behind a lazily created
 * synchronized singleton. init must run before gson(); otherwise gson() throws.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * gson utils
 */

public class GsonUtils {
    private Gson gson;

    private Context cxt;

    private static GsonUtils gsonUtils;

    public static synchronized GsonUtils getInstance() {
        if (gsonUtils == null) {
            gsonUtils = new GsonUtils();
        }
        return gsonUtils;
    }

    private GsonUtils() {

    }

    /**
     * Calling init again replaces the Gson with a new one built the same way.
     */
    public void init(Context cxt) {
        this.cxt = cxt;
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                //禁止转义html标签
                .create();
    }

    public Gson gson() {
        if (gson == null) {
            throw new RuntimeException("Gson 尚未初始化，请先调用 init 方法进行初始化");
        }
        return gson;
    }
}
