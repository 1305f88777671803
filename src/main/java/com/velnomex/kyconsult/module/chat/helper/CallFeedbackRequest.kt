package com.velnomex.kyconsult.module.chat.helper

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.dalnotra.kotlin.http.net.HttpResponseData
import com.velnomex.kyconsult.api.HttpFeedbackApi
import com.live.chat.ICallProvider
import kotlinx.coroutines.coroutineScope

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
            ICallProvider.getStackTrace()
        ).doRequest()

    }
}

/**
 * The hang-up cause is reported and the call log uploaded side by side; returns when both are done.
 */
internal suspend fun sendHangUpRequest(
    cause: HttpFeedbackApi.CallCloseReason,
    manager: IVoiceCallManager
) {
    coroutineScope {
        CallReleaseTask(cause, manager).run(this)
    }
}
