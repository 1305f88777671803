/*
 * Handles a login result: it stores the tokens and login data, detours through an unregister/phone
 * route when a cool-down is active, and then shows an update or balance-sync dialog, logs in with
 * the only alias, or opens alias selection. Subclasses supply onLoginDataGet and switchAlias to
 * act on the chosen alias. onGetLoginData is the entry point. Tokens are set before any later step
 * runs, and are cleared again if the cool-down route does not confirm.
 */
package com.kotlin.login

import android.content.Intent
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.utils.ActivityManager
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.activity.SelectAliasActivity
import com.kotlin.login.constant.ParamsKey
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.data.UserAlias
import com.kotlin.login.dialog.LoginBalanceDialog
import com.kotlin.login.dialog.UpdateLoginNoticeDialog
import com.kotlin.net.HttpConfig

abstract class LoginModuleListener {

    fun onGetLoginData(loginData: NewDomainLoginData?) {
        loginData?.let {
            HttpConfig.setToken(it.oldToken,it.token)
            LoginModule.loginData = loginData
            // A positive coolDownTime sends the login data to the unregister/phone route first.
            // Login continues only if that route reports back data == true.
            if (it.coolDownTime > 0) {
                val map = mutableMapOf<String, Any?>(
                    Pair(ParamsKey.paramKey, loginData)
                )
                RouterUtils.routeWithCallback(
                    "unregister/phone",
                    map,
                    object : RouteCallBack(RouteRequest(1001)) {
                        override fun onRouteBack(result: RouteResult?) {
                            if (result != null && result.data == true) {
                                nextLogin(loginData)
                            } else {
                                // Any other result, including a null one, undoes the earlier step:
                                // it closes the page, drops the stored login data and clears the
                                // tokens set above.
                                LoginModule.quitPage()
                                LoginModule.loginData = null
                                HttpConfig.emptyToken()
                            }
                        }
                    })
            } else {
                nextLogin(loginData)
            }
        }
    }

    /**
     * Returns true when a dialog takes over and false otherwise. Neither caller here uses the
     * value.
     */
    private fun nextLogin(loginData: NewDomainLoginData): Boolean {
        if (loginData.showUpdateAlert.init()) {
            UpdateLoginNoticeDialog(ActivityManager.getInstance().currentActivity(), loginData).show()
            return true
        }
        if (loginData.showBalanceSyncAlert.init()) {
            LoginBalanceDialog(ActivityManager.getInstance().currentActivity(), loginData).show()
            return true
        }
        // Exactly one alias logs in with it directly. An empty list, several aliases or a null
        // list all go to the alias picker.
        loginData.userAliasList?.apply {
            if (size == 1) {
                this@LoginModuleListener.onLoginDataGet(
                    this[0],
                    loginData.token,
                    loginData.oldToken
                )
            } else {
                this@LoginModuleListener.toSelectAliasActivity(loginData)
            }
        } ?: run {
            this@LoginModuleListener.toSelectAliasActivity(loginData)
        }
        return false
    }

    abstract fun onLoginDataGet(userAlias: UserAlias?, token: String?, oldToken: String?)

    abstract fun switchAlias(userAlias: UserAlias?, token: String?, oldToken: String?)

    /**
     * Starts the activity from the application context, so FLAG_ACTIVITY_NEW_TASK is required. A
     * null userData puts a null list extra.
     */
    fun toSelectAliasActivity(userData: NewDomainLoginData?) {
        LoginModule.app.startActivity(
            Intent(LoginModule.app, SelectAliasActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putParcelableArrayListExtra("userAliasList", userData?.userAliasList))
    }
}
