/*
 * Sends the call-reply request for callId, stores the returned extra's argo value in
 * manager.mAgora, then calls callReply.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.velnomex.kyconsult.api.HttpCallReplyImpl
import com.velnomex.kyconsult.bean.Extra
import com.kotlin.net.HttpApi
import kotlin.coroutines.suspendCoroutine

internal suspend fun answerCallRequest(callId: String, manager: IVoiceCallManager) {
    val api: HttpApi = HttpCallReplyImpl(callId)
    val extra = suspendCoroutine<Any?> {
        api.requestNewDomain(AnswerExtraCallBack(it, true, false, Extra::class.java, null))
    } as Extra?
    manager.mAgora = extra?.argo
    manager.callReply()
}
