/*
 * Every read or write goes through the sp getter; the puts use apply, which returns before the
 * value reaches disk.
 */
package com.garrilor.mvp.kotlin.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 应用的 SharedPreferences（以包名命名）的读写
 */
object SPUtils {

    private val sp
        get() = Utils.getApp().getSharedPreferences(Utils.getApp().packageName, Context.MODE_PRIVATE)

    /**
     * An absent key, or a stored null, reads as "".
     */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getLong(key: String): Long = sp.getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }
}
