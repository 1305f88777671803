/*
 * Resumes a waiting coroutine from the request layer's callbacks, mapping success to its data and
 * errors to null or an exception, so a suspend function can await one request.
 */
package com.velnomex.kyconsult.module.chat.helper

import android.app.Dialog
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReleaseCloseCallBack(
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
     * A Continuation resumes only once, so the request layer must call one of these hooks a single
     * time per instance; base error handling runs only when tip is true.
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
