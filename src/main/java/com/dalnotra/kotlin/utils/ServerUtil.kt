/*
 * Persists a server-selection flag that reads as true until first written; isDebug returns false
 * regardless of it.
 */
package com.dalnotra.kotlin.utils

object ServerUtil {

    fun getServerType(): Boolean {
        return SPUtils.getBoolean("app_server_is_debug", true)
    }

    fun setTestServer(type: Boolean) {
        SPUtils.putBoolean("app_server_is_debug", type)
    }

    fun isDebug(): Boolean {
        return false
    }
}
