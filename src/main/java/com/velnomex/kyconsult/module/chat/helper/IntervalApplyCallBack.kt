/*
 * Suspends a coroutine on an HTTP request and resumes it once from whichever result hook fires, so
 * each instance serves exactly one request.
 */
package com.velnomex.kyconsult.module.chat.helper

import android.app.Dialog
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class IntervalApplyCallBack(
    private val continuation: Continuation<Any?>,
    private val tip: Boolean,
    private val errorReturn: Boolean,
    clazz: Class<*>,
    dialog: Dialog?,
) : NewDomainHttpCallBack<Any?>(clazz as Class<Any?>, dialog) {
    override fun onRequestSuccess(data: Any?) {
        continuation.resume(data)
    }

    /**
     * tip only decides whether the base class also handles the error, and errorReturn alone
     * decides the outcome. For example, code 500 resumes with null when errorReturn is false; when
     * it is true, it throws a Throwable whose message is {"errorCode":500,"errorMsg":...}.
     */
    override fun onRequestError(errorCode: Int, errorMsg: String) {
        if (tip) {
            super.onRequestError(errorCode, errorMsg)
        }
        if (errorReturn) {
            continuation.resumeWithException(
                Throwable(
                    Gson().toJson(
                        mapOf(
                            Pair("errorCode", errorCode),
                            Pair("errorMsg", errorMsg)
                        )
                    )
                )
            )
        } else {
            continuation.resume(null)
        }
    }
}
