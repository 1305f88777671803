/*
 * Holds the app context, which init must set before appContext is read. isLogin runs the callback
 * only when already logged in; otherwise it starts login and drops the callback.
 */
package cc.velnomex.ky.base

import android.content.Context

import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule

object KYAppConfig {
    lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context
    }


    fun isLogin(callback: ()-> Unit) {
        if (AppCache.getInstance().isLogin()) {
            callback.invoke()
        } else {
            LoginModule.login()
        }
    }
}
