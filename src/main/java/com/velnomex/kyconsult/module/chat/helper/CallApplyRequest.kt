package com.velnomex.kyconsult.module.chat.helper

import com.velnomex.kyconsult.api.HttpCallStageImpl
import com.velnomex.kyconsult.module.chat.data.CallApply
import com.kotlin.net.HttpApi
import kotlin.coroutines.suspendCoroutine

/**
 * Runs even when the request fails.
 */
internal suspend fun checkConsultLogin(manager: IVoiceCallManager) {
    val api: HttpApi = HttpCallStageImpl()
    // Suspends until the callback resumes with the parsed result, or null on error
    val data = suspendCoroutine<Any?> {
        api.requestNewDomain(ForegroundApplyCallBack(it, true, false, CallApply::class.java, null))
    }
    // On error the callback resumes with null, so callApply receives null.
    manager.callApply(data as CallApply?)
}
