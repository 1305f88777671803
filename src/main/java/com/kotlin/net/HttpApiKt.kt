@file:JvmName("HttpApiKt")

package com.kotlin.net

import android.app.Dialog
import com.google.gson.Gson
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the new-domain request calls back. It resumes with the parsed T, or with null on
 * error. When errorReturn is set it throws instead, with a message that is JSON holding errorCode
 * and errorMsg. A request that fails to get an answer resumes with null either way.
 */
suspend inline fun <reified T : Any> HttpApi.getObject(
    showLoading: Boolean = false,
    tip: Boolean = true,
    errorReturn: Boolean = false
): T? {
    return suspendCoroutine { cont ->
        val dialog: Dialog? = if (showLoading) HttpConfig.currentLoading() else null
        requestNewDomain(object : NewDomainHttpCallBack<T>(T::class.java, dialog) {

            override fun onRequestSuccess(data: T) {
                cont.resume(data)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                if (tip) {
                    super.onRequestError(errorCode, errorMsg)
                }
                if (errorReturn) {
                    val errorJson = mapOf(
                        "errorCode" to errorCode,
                        "errorMsg" to errorMsg
                    )
                    cont.resumeWithException(Throwable(Gson().toJson(errorJson)))
                    // Returning here keeps the continuation from being resumed a second time,
                    // which would throw IllegalStateException.
                    return
                }
                cont.resume(null)
            }

            override fun onRequestFail(t: Throwable?) {
                super.onRequestFail(t)
                cont.resume(null)
            }
        })
    }
}

/**
 * Same flow as getObject for a list. On success the callback's list is handed over as is; on error
 * without errorReturn, or when the request fails, it resumes with an empty list.
 */
suspend inline fun <reified T : Any> HttpApi.getList(
    showLoading: Boolean = false,
    tip: Boolean = true,
    errorReturn: Boolean = false
): List<T> {
    return suspendCoroutine { cont ->
        val dialog: Dialog? = if (showLoading) HttpConfig.currentLoading() else null
        requestNewDomain(object : NewDomainArrayHttpCallBack<T>(T::class.java, dialog) {
            override fun onRequestSuccess(datas: List<T>) {
                cont.resume(datas)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                if (tip) {
                    super.onRequestError(errorCode, errorMsg)
                }
                if (errorReturn) {
                    val errorJson = mapOf(
                        "errorCode" to errorCode,
                        "errorMsg" to errorMsg
                    )
                    cont.resumeWithException(Throwable(Gson().toJson(errorJson)))
                    return
                }
                cont.resume(emptyList())
            }

            override fun onRequestFail(t: Throwable?) {
                super.onRequestFail(t)
                cont.resume(emptyList())
            }
        })
    }
}
