/*
 * Re-sends the call application for the manager's target user, waiting for the reply but
 * discarding it.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.velnomex.kyconsult.api.HttpCallApplyImpl
import com.kotlin.net.HttpApi
import kotlin.coroutines.suspendCoroutine

internal suspend fun refreshCallApply(manager: IVoiceCallManager) {
    // A missing user or alias falls back to an empty id.
    val api: HttpApi = HttpCallApplyImpl(manager.mTargetUser?.aliasId ?: "")
    suspendCoroutine<Any?> {
        api.requestNewDomain(IntervalApplyCallBack(it, true, false, Unit::class.java, null))
    }
}
