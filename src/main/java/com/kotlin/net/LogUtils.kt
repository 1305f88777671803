/*
 * Logs its arguments joined by spaces; with two or more, the first becomes the tag, otherwise
 * HttpLog is used.
 */
package com.kotlin.net

import android.util.Log

/**
 * 日志：一个参数时用默认 tag，两个参数时第一个是 tag
 */
object LogUtils {
    private const val TAG = "HttpLog"

    @JvmStatic
    fun w(vararg contents: Any?) {
        // Example: w("Net", 1, null) logs "1 null" under tag Net.
        if (contents.size > 1) Log.w(contents[0].toString(), join(contents, 1)) else Log.w(TAG, join(contents, 0))
    }

    @JvmStatic
    fun e(vararg contents: Any?) {
        if (contents.size > 1) Log.e(contents[0].toString(), join(contents, 1)) else Log.e(TAG, join(contents, 0))
    }

    private fun join(contents: Array<out Any?>, from: Int): String {
        return contents.drop(from).joinToString(" ") { it.toString() }
    }
}
