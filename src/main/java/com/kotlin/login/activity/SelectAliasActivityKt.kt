/*
 * Wraps the callback-based alias switch request in a suspending call. On success it hands the
 * returned alias and tokens to the login module listener, then runs the caller's block.
 */
@file:JvmName("SelectAliasActivityKt")

package com.kotlin.login.activity

import com.kotlin.login.LoginModule
import com.kotlin.login.api.HttpSwitchAliasImpl
import com.kotlin.login.data.SwitchAlias
import com.kotlin.net.callback.NewDomainHttpCallBack

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun switchAlias(targetAliasId: String, block: () -> Unit) {
    val resultAlias = suspendCoroutine { continuation ->
        val httpApi = HttpSwitchAliasImpl(targetAliasId)
        httpApi.requestNewDomain(object :
            NewDomainHttpCallBack<SwitchAlias?>(SwitchAlias::class.java as Class<SwitchAlias?>, null) {
            override fun onRequestSuccess(data: SwitchAlias?) {
                continuation.resume(data)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                // Resuming with null instead of throwing sends every error to the silent return
                // below, so the caller's block is not run.
                continuation.resume(null)
            }
        })
    }
    if (resultAlias?.aliasInfo != null) {
        LoginModule.loginModuleListener?.switchAlias(
            resultAlias.aliasInfo,
            resultAlias.token!!,
            resultAlias.oldToken!!
        )
        block.invoke()
    } else {
        return
    }

}
