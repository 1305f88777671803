/*
 * Turns a network callback into the result of a suspended coroutine: success resumes the given
 * continuation with the data, and error resumes it too. tip decides whether the base class's error
 * handling runs. errorReturn decides whether an error resumes with a failure or with null.
 */
package com.velnomex.kyconsult.module.chat.view

import android.app.Dialog
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.Continuation

open class DoctorStatusDialogSaveCallback(
    private val continuation: Continuation<Any?>,
    private val tip: Boolean,
    private val errorReturn: Boolean,
    c:Class<*>,
    dialog:Dialog?

) : NewDomainHttpCallBack<Any?>(c as Class<Any?>, dialog) {

    override fun onRequestSuccess(data: Any?) {
        continuation.resumeWith(Result.success(data))
    }

    override fun onRequestError(errorCode: Int, errorMsg: String) {
        if (tip) {
            super.onRequestError(errorCode, errorMsg)
        }
        if (errorReturn) {
            // The failure message is the JSON of errorCode and errorMsg, so a caller can read both
            // back out of it.
            val error = Throwable(Gson().toJson(
                mapOf(
                    "errorCode" to errorCode,
                    "errorMsg" to errorMsg,
                )
            ))
            continuation.resumeWith(Result.failure(error))
            return
        }
        continuation.resumeWith(Result.success(null))
    }
}
