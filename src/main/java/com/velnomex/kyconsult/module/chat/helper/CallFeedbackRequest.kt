package com.velnomex.kyconsult.module.chat.helper

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.dalnotra.kotlin.http.net.HttpResponseData
import com.velnomex.kyconsult.api.HttpFeedbackApi
import com.live.chat.ICallProvider

/**
 * @Description 语音通话 上报挂断原因反馈
 *
 */
internal class CallFeedbackRequest(
    private val cause: HttpFeedbackApi.CallCloseReason,
    private val manager: IVoiceCallManager
) {

    suspend fun run(): HttpResponseData {
        // With no current call, the call id is sent as an empty string and the request is still
        // made.
        return HttpFeedbackApi(
            cause,
            manager.mCall?.callId ?: "",
            ICallProvider.stackTrace
        ).doRequest()

    }
}
