/*
 * Stores the app context once init runs, and gates actions on login: isLogin runs the callback
 * only when logged in, otherwise it starts login.
 */
package cc.velnomex.message.base

import android.content.Context
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule

object KYAppConfig {

    lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context
    }

    inline fun isLogin(callback: () -> Unit) {
        if (AppCache.getInstance().isLogin()) {
            callback.invoke()
        } else {
            LoginModule.login()
        }
    }
}
