/*
 * Resumes a suspended save request from a NewDomainHttpCallBack. Data goes back on success. Errors
 * yield null unless errorReturn is set, in which case a Throwable carrying errorCode and errorMsg
 * as JSON is thrown.
 */
package com.velnomex.kyconsult.module.home.doctor.setting

import android.app.Dialog
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class SaveAutoReplyCallback(
    var continuation: Continuation<Any?>,
    var tip: Boolean,
    var errorReturn: Boolean,
    clazz: Class<*>?,
    dialog: Dialog?
) : NewDomainHttpCallBack<Any?>(clazz as Class<Any?>, dialog) {
    override fun onRequestSuccess(data: Any?) {
        continuation.resumeWith(kotlin.Result.success(data))
    }

    override fun onRequestError(errorCode: Int, errorMsg: String) {
        if (tip) {
            super.onRequestError(errorCode, errorMsg)
        }
        // Each path resumes the continuation exactly once; the return keeps the null resume below
        // from running after the exception.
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
