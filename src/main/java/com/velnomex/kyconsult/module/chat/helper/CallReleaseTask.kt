/*
 * Runs the hang-up feedback request and the log upload as two async children of the given scope,
 * and returns once both have finished.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.velnomex.kyconsult.api.HttpFeedbackApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * @Description 通话结束回收过程
 *
 */
internal class CallReleaseTask(
    private val cause: HttpFeedbackApi.CallCloseReason,
    private val manager: IVoiceCallManager
) {

    suspend fun run(scope: CoroutineScope) {

        // 反馈上报与日志上传并行执行
        val feedback = scope.async {
            CallFeedbackRequest(cause, manager).run()
        }
        val logUpload = scope.async {
            CallLogUploadTask(manager).run()
        }
        // Awaiting feedback first rethrows any failure of that request before the log upload is
        // awaited.
        feedback.await()
        logUpload.await()

    }


}
