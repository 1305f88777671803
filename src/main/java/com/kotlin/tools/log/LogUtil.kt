/*
 * Logs under the tag LogUtil; e passes a Throwable as the exception, so its stack trace is
 * printed.
 */
package com.kotlin.tools.log

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun i(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    fun w(msg: Any?) {
        Log.w(TAG, msg.toString())
    }

    fun e(msg: Any?) {
        if (msg is Throwable) {
            Log.e(TAG, "", msg)
        } else {
            Log.e(TAG, msg.toString())
        }
    }
}
