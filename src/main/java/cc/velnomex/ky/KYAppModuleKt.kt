/*
 * Adds the user id, app version, auth token and "from=android" to a URL string as query
 * parameters. The JvmName annotation gives Java callers a fixed class name for this extension.
 */
@file:JvmName("KYAppModuleKt")

package cc.velnomex.ky

import com.blankj.utilcode.util.AppUtils
import com.kotlin.login.AppCache

fun String.appendH5Params(): String {
    val url = StringBuilder(this)
        .apply {
            val str = toString()
            val userId = "" + AppCache.getInstance().getUserId()
            val version: String = AppUtils.getAppVersionName()
            val token: String = AppCache.getInstance().getToken()

            // The separator depends on the original string: "x/home" becomes "x/home?userid=...",
            // while "x/p?a=1" becomes "x/p?a=1&userid=...".
            if (!str.contains("?")) {
                append("?")
            } else {
                append("&")
            }
            append("userid=").append(userId).append("&")
                .append("version=").append(version).append("&")
                .append("authtoken=").append(token).append("&")
                .append("from=").append("android")
        }
    return url.toString()
}
