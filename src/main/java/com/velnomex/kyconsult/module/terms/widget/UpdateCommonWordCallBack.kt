/*
 * Same bridge as FetchCommonWordCallBack, used by CommonTermMoveAddDialog for the update request.
 * Success resumes the suspended coroutine with the parsed data, and an error runs the base class's
 * handling when tip is true before resuming.
 */
package com.velnomex.kyconsult.module.terms.widget

import android.app.Dialog
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateCommonWordCallBack(
    private val continuation: Continuation<Any?>,
    private val tip: Boolean,
    private val errorReturn: Boolean,
    clazz: Class<*>,
    dialog: Dialog? = null
) :
    NewDomainHttpCallBack<Any?>(clazz as Class<Any?>, dialog) {
    override fun onRequestSuccess(data: Any?) {
        continuation.resume(data)
    }

    override fun onRequestError(errorCode: Int, errorMsg: String) {
        if (tip) {
            super.onRequestError(errorCode, errorMsg)
        }
        // errorReturn true resumes with a Throwable whose message is JSON of errorCode and
        // errorMsg; false resumes with null, which the dialog treats as failure.
        if (errorReturn) {
            val map = mapOf("errorCode" to errorCode, "errorMsg" to errorMsg)
            val gson = Gson()
            val throwable = Throwable(gson.toJson(map))
            continuation.resumeWithException(throwable)
        } else {
            continuation.resume(null)
        }
    }
}
