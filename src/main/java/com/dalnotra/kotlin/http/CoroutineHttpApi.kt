/*
 * Turns the callback-based request of HttpApi into a suspend call, and adds two downloads into the
 * app's files directory. doRequest clears responseData, hands an HttpCallBack to request and
 * resumes the coroutine from whichever callback fires, always with that same responseData object.
 */
package com.dalnotra.kotlin.http

import com.dalnotra.kotlin.commom.AppConfig
import com.dalnotra.kotlin.http.net.HttpResponseData
import com.kotlin.net.HttpApi
import com.kotlin.net.HttpConfig
import com.kotlin.net.HttpRequest
import com.kotlin.net.callback.HttpCallBack
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 简短描述：拓展kotlin协程，提供suspendCoroutine方式发起请求
 *           Result 也挂起请求
 * */
public abstract class CoroutineHttpApi : HttpApi {

    /**
     * One object per API instance is reused by every doRequest call, so a returned result is
     * overwritten by the next call.
     */
    val responseData = HttpResponseData()

    /**
     * Suspends until the callback answers; failures never throw, they come back in error. Each
     * request starts with an empty result and error, so a later answer never shows an earlier one.
     */
    suspend fun doRequest(showLoading: Boolean = false): HttpResponseData {
        responseData.result = ""
        responseData.error = ""
        return suspendCoroutine { continuation ->
            // 是否需要显示加载框
            val loadingHandler = if (showLoading) HttpConfig.currentLoading() else null
            request(object : HttpCallBack(loadingHandler) {
                override fun onRequestSuccess(json: String?) {
                    json?.apply {
                        try {
                            val resultJson = JSONObject(this)
                            // Keeps only the result member as text, so {"result":{"id":1}} yields
                            // {"id":1}; a body without result, or one that is not JSON, throws and
                            // sets error instead.
                            responseData.result = resultJson.get("result").toString()
                        } catch (e: JSONException) {
                            responseData.error = "服务器错误"
                        }
                        continuation.resume(responseData)
                    }
                }

                override fun onRequestFail(throwable: Throwable?) {
                    super.onRequestFail(throwable)
                    responseData.error = "服务器错误"
                    continuation.resume(responseData)
                }

                override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                    super.onRequestError(errorCode, errorMsg, domain)
                    // Passes the server's own message through as error, unlike the fixed text used
                    // for failures and bad JSON.
                    responseData.error = errorMsg
                    continuation.resume(responseData)
                }
            })
        }
    }

    fun downFile(fileUrl:String, success:(percent:Int) -> Unit) {
        // Saves into filesDir under a fixed name and reports progress to success as a percentage.
        HttpRequest.downFile(fileUrl, AppConfig.appContext.filesDir.absolutePath, "sensitive.txt", success)
    }

    // 下载客服 sensitive_chat.txt
    fun downConsultFile(fileUrl:String, success:(percent:Int) -> Unit) {
        HttpRequest.downFile(fileUrl, AppConfig.appContext.filesDir.absolutePath, "sensitive_chat.txt", success)
    }
}
