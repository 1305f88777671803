/*
 * Holds the login state for the process in memory: the current token, an older token and the
 * user's own id. isLogin counts any non-empty token as logged in. loginToHome posts a login-screen
 * event on EventBus when that check fails. clearAll resets all three values.
 */
package com.dalnotra.kotlin.user

import android.text.TextUtils

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JLog

import org.greenrobot.eventbus.EventBus

object UserUtils {
    private var token: String? = null
    private var oldToken: String? = null
    val liaoyushi_tag = "liaoyushi"
    val yuyinfang_tag = "yuyinfang"

    //记录自己的id
    @get:JvmName("selfUserIdValue")
    var selfUserId: String = ""

    /**
     * The property getter is renamed to selfUserIdValue for Java callers, which leaves this name
     * free for this explicit getter.
     */
    fun getSelfUserId(): String = selfUserId

    fun setToken(token: String?) {
        this.token = token
    }

    fun setOldToken(oldToken: String?) {
        this.oldToken = oldToken
    }

    fun getToken(): String? {
        return token
    }

    /**
     * Empty, never null, while no old token is kept: the common library's header interceptor
     * sends it as a header value.
     */
    fun getOldToken(): String? {
        return oldToken ?: ""
    }

    fun loginToHome(): Boolean {
        if (!isLogin()) {
            JLog.d("isLoginToHome")
            EventBus.getDefault().post(Event.ToLoginActEvent())
            return false
        }
        return true
    }

    fun isLogin(): Boolean = !TextUtils.isEmpty(token)

    fun clearAll() {
        selfUserId = ""
        token = null
        oldToken = null
    }
}
