/*
 * Sends a report for the current voice call through HttpCallOutTimeImpl and suspends until its
 * callback answers. run wraps the callback-based requestNewDomain in suspendCoroutine so the
 * caller resumes on either outcome, and sendCountDownReminder builds a request and runs it.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.google.gson.Gson
import com.velnomex.kyconsult.api.HttpCallOutTimeImpl
import com.kotlin.net.HttpApi
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * @Description 语音通话超过倒计时上报
 *
 */
internal class CallCountDownRequest(private val manager: IVoiceCallManager) {

    suspend fun run() {

        // With no current call, the request is built with an empty call id.
        val api: HttpApi = HttpCallOutTimeImpl(manager.mCall?.callId ?: "")
        val tip = true
        val errorReturn = false
        suspendCoroutine<Any?> { continuation ->
            api.requestNewDomain(object : NewDomainHttpCallBack<Any?>(Unit::class.java as Class<Any?>, null) {
                override fun onRequestSuccess(data: Any?) {
                    continuation.resume(data)
                }

                override fun onRequestError(errorCode: Int, errorMsg: String) {
                    // tip is always true, so every error first goes through the base callback's
                    // own error handling.
                    if (tip) {
                        super.onRequestError(errorCode, errorMsg)
                    }
                    // errorReturn is always false, so this branch is skipped and a failure resumes
                    // with null, which the caller cannot tell apart from a null success result.
                    if (errorReturn) {
                        continuation.resumeWithException(
                            Throwable(
                                Gson().toJson(
                                    mapOf(
                                        "errorCode" to errorCode,
                                        "errorMsg" to errorMsg
                                    )
                                )
                            )
                        )
                    }
                    continuation.resume(null)
                }
            })
        }

    }


}

/**
 * Reports, once per call, that the 30 s countdown was reached.
 */
internal suspend fun sendCountDownReminder(manager: IVoiceCallManager) {
    CallCountDownRequest(manager).run()
}
