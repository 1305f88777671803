/*
 * Passes the text unchanged to NetToast's companion showToast.
 */
package com.dalnotra.kotlin.utils;

import com.kotlin.net.NetToast;

public final class ToastUtils {
    public static void showShort(String text) {
        NetToast.Companion.showToast(text);
    }
}
