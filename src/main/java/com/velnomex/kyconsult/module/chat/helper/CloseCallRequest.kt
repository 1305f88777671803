/*
 * Reports a closed call to the server and suspends until it answers; errors are neither shown nor
 * thrown, and the result is ignored.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.velnomex.kyconsult.api.HttpCallCloseImpl
import com.kotlin.net.HttpApi
import kotlin.coroutines.suspendCoroutine

internal suspend fun notifyCallClosed(mCallId: String) {
    val api: HttpApi = HttpCallCloseImpl(mCallId)
    suspendCoroutine<Any?> {
        api.requestNewDomain(ReleaseCloseCallBack(it, false, false, Unit::class.java, null))
    }
}
