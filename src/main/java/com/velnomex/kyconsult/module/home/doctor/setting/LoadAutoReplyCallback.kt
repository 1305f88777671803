/*
 * Bridges a NewDomainHttpCallBack to a coroutine continuation. A success resumes with the parsed
 * data. An error resumes with null, or, when errorReturn is set, throws a Throwable whose message
 * is JSON holding errorCode and errorMsg.
 */
package com.velnomex.kyconsult.module.home.doctor.setting

import android.app.Dialog
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class LoadAutoReplyCallback (
    var continuation: Continuation<Any?>,
    var tip: Boolean,
    var errorReturn: Boolean,
    clazz: Class<*>?,
    dialog: Dialog?
) : NewDomainHttpCallBack<Any?>(clazz as Class<Any?>, dialog){
    override fun onRequestSuccess(data: Any?) {
        continuation.resumeWith(kotlin.Result.success(data))
    }

    override fun onRequestError(errorCode: Int, errorMsg: String) {
        // tip decides whether the base class's own error handling runs before the continuation
        // resumes.
        if (tip) {
            super.onRequestError(errorCode, errorMsg)
        }
        if (errorReturn) {
            var map = mapOf(
                "errorCode" to errorCode,
                "errorMsg" to errorMsg
            )
            continuation.resumeWithException(Throwable(Gson().toJson(map)))
            return
        }
        continuation.resumeWith(kotlin.Result.success(null))
    }
}
