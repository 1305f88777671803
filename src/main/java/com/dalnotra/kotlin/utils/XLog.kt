/*
 * Wraps android.util.Log under one fixed tag and lets each call through only when DEBUG_LEVEL is
 * at least that method's level constant. A higher DEBUG_LEVEL lets more calls through, so
 * LEVEL_ERROR or LEVEL_ALL enables every method.
 */
package com.dalnotra.kotlin.utils

import android.util.Log

object XLog {
    private const val TAG = "XLog"

    const val LEVEL_NONE = 0
    const val LEVEL_VERBOSE = 1
    const val LEVEL_DEBUG = 2
    const val LEVEL_INFO = 3
    const val LEVEL_WARN = 4
    const val LEVEL_ERROR = 5
    const val LEVEL_ALL = 10

    /**
     * At LEVEL_NONE (0) every check below fails and nothing is logged; at LEVEL_INFO (3) v, d and
     * i log but w and e do not.
     */
    private val DEBUG_LEVEL = LEVEL_NONE

    fun v(msg: String) {
        if (DEBUG_LEVEL >= LEVEL_VERBOSE) {
            Log.v(TAG, msg)
        }
    }

    fun d(msg: String) {
        if (DEBUG_LEVEL >= LEVEL_DEBUG) {
            Log.d(TAG, msg)
        }
    }

    fun i(msg: String) {
        if (DEBUG_LEVEL >= LEVEL_INFO) {
            Log.i(TAG, msg)
        }
    }

    fun w(msg: String) {
        if (DEBUG_LEVEL >= LEVEL_WARN) {
            Log.w(TAG, msg)
        }
    }

    fun w(tr: Throwable?) {
        if (DEBUG_LEVEL >= LEVEL_WARN) {
            Log.w(TAG, "", tr)
        }
    }

    fun w(msg: String?, tr: Throwable?) {
        // A null message suppresses this call even when the warn level is enabled.
        if (DEBUG_LEVEL >= LEVEL_WARN && msg != null) {
            Log.w(TAG, msg, tr)
        }
    }

    fun e(msg: String) {
        if (DEBUG_LEVEL >= LEVEL_ERROR) {
            Log.e(TAG, msg)
        }
    }

    fun e(tr: Throwable?) {
        if (DEBUG_LEVEL >= LEVEL_ERROR) {
            Log.e(TAG, "", tr)
        }
    }

    fun e(msg: String?, tr: Throwable) {
        if (DEBUG_LEVEL >= LEVEL_ERROR) {
            Log.e(TAG, msg, tr)
        }
    }
}
