/*
 * Wraps one app-wide SharedPreferences handle with typed getters and setters. init must run once
 * before any other call, or checkInstance throws InstantiationException. Writes go through apply,
 * so they reach memory at once and disk asynchronously. The User variants keep per-user values by
 * appending the current user id from UserUtils to the key.
 */
package com.dalnotra.kotlin.utils

import android.content.Context
import android.content.SharedPreferences
import com.dalnotra.kotlin.user.UserUtils

object SPUtils {
    private const val SP_NAME = "sp_com.dalnotra.kotlin"
    /**
     * Stays null until init; after that it is never reset.
     */
    private var instance: SharedPreferences? = null

    fun init(context: Context) {
        // Repeat calls keep the first handle and ignore later contexts; the file is named after
        // the app's package.
        if (instance != null) return
        instance = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    private fun checkInstance() {
        if (instance == null) {
            throw InstantiationException("not init SharedPreferences ")
        }
    }

    fun putString(key: String, value: String) {
        checkInstance()
        instance!!.edit().putString(key, value).apply()
    }

    fun getString(key: String, def: String = ""): String? {
        checkInstance()
        return instance!!.getString(key, def)
    }

    /**
     * A call with only a key resolves to this overload rather than the defaulted one; both return
     * an empty string when the key is missing.
     */
    fun getString(key: String): String? {
        checkInstance()
        return instance!!.getString(key, "")
    }

    fun putBoolean(key: String, value: Boolean) {
        checkInstance()
        instance!!.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean = false): Boolean {
        checkInstance()
        return instance!!.getBoolean(key, def)
    }

    // Per-user values are stored under the key suffixed with the current user id
    fun getStrUser(key: String): String? {
        checkInstance()
        // With key "vip" and a user id of 42, the stored key becomes "vip42".
        val selfUserId = UserUtils.getSelfUserId()
        return instance!!.getString(key + selfUserId, "")
    }

    fun getBooleanUser(key: String, def: Boolean = false): Boolean {
        checkInstance()
        val selfUserId = UserUtils.getSelfUserId()
        return instance!!.getBoolean(key + selfUserId, def)
    }

    fun putBooleanUser(key: String, value: Boolean) {
        checkInstance()
        val selfUserId = UserUtils.getSelfUserId()
        instance!!.edit().putBoolean(key + selfUserId, value).apply()
    }

    fun putStrUser(key: String, value: String) {
        checkInstance()
        val selfUserId = UserUtils.getSelfUserId()
        instance!!.edit().putString(key + selfUserId, value).apply()
    }

    fun putLong(key: String, value: Long) {
        checkInstance()
        instance!!.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, def: Long = 0): Long {
        checkInstance()
        return instance!!.getLong(key, def)
    }

    fun putInt(key: String, value: Int?) {
        checkInstance()
        // A null value returns early and leaves any earlier stored value unchanged.
        value ?: return
        instance!!.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, def: Int = 0): Int {
        checkInstance()
        return instance!!.getInt(key, def)
    }

    fun putFloat(key: String, value: Float) {
        checkInstance()
        instance!!.edit().putFloat(key, value).apply()
    }

    fun getFloat(key: String, def: Float = 0f): Float {
        checkInstance()
        return instance!!.getFloat(key, def)
    }

    fun putStringSet(key: String, setValue: Set<String>) {
        checkInstance()
        instance!!.edit().putStringSet(key, setValue).apply()
    }

    fun getStringSet(key: String, def: Set<String>? = null): MutableSet<String>? {
        checkInstance()
        return instance!!.getStringSet(key, def)
    }

    fun clear(key: String) {
        // This skips checkInstance, so calling it before init fails at the !! with a
        // NullPointerException.
        instance!!.edit().remove(key).apply()
    }

    fun clearUser(key: String) {
        val selfUserId = UserUtils.getSelfUserId()
        // Removes only the current user's copy, keyed the same way as putStrUser.
        instance!!.edit().remove(key + selfUserId).apply()
    }

}
