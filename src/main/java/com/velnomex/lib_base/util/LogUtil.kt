/*
 * Logs warnings and errors under the fixed tag "LogUtil"; a null message logs as "null".
 */
package com.velnomex.lib_base.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun w(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
