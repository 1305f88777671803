/*
 * Turns the callback-based HttpApi request into a suspending call that fills one HttpResponseData
 * and returns it. Subclasses describe the endpoint through the HttpApi overrides, and doRequest
 * passes an HttpCallBack to request. Each of the callback's three outcomes writes either a result
 * or an error and then resumes the waiting coroutine. downFile goes around this path and hands a
 * download straight to HttpRequest.
 */
package cc.velnomex.message.api

import cc.velnomex.message.base.KYAppConfig
import cc.velnomex.message.bean.HttpResponseData

import com.kotlin.net.HttpApi
import com.kotlin.net.HttpConfig
import com.kotlin.net.HttpRequest
import com.kotlin.net.callback.HttpCallBack

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

abstract class CoroutineHttpApi : HttpApi {

    /**
     * Every doRequest on this object returns this same instance, so a result the caller kept is
     * overwritten by the next request.
     */
    val responseData: HttpResponseData = HttpResponseData()


    suspend fun doRequest(showLoading: Boolean = false): HttpResponseData {
        // Suspends until a callback resumes it. Server and transport failures come back as an
        // error in responseData, not as exceptions. Each request starts with an empty result and
        // error, so an api object requested again reports only its latest answer.
        responseData.result = ""
        responseData.error = ""
        return suspendCoroutine { continuation ->
            request(object : HttpCallBack(
                if (showLoading) HttpConfig.currentLoading() else null
            ) {
                override fun onRequestSuccess(responseStr: String?) {
                    try {
                        responseStr?.let {
                            // Only the "result" field is kept, in its string form: a body of
                            // {"result":{"n":1}} gives "{"n":1}". A body that is not JSON, or has
                            // no "result", throws and becomes an error. A null body leaves both
                            // fields empty.
                            val result = JSONObject(it).get("result")

                            responseData.result = result.toString()
                        }
                    } catch (e: Exception) {
                        responseData.error = "服务器错误"
                    }
                    continuation.resume(responseData)
                }

                override fun onRequestFail(error: Throwable?) {
                    super.onRequestFail(error)
                    responseData.error = "服务器错误"
                    continuation.resume(responseData)
                }

                override fun onRequestError(errorCode: Int, errorMsg: String) {
                    super.onRequestError(errorCode, errorMsg)
                    // The server's own message is passed through, while transport failures above
                    // get a fixed text.
                    responseData.error = errorMsg
                    continuation.resume(responseData)
                }
            })
        }
    }

    /**
     * Saves the file into the app's internal files directory under a fixed name, and passes the
     * library's total to success.
     */
    fun downFile(fileUrl: String, success: (total: Int) -> Unit) {
        HttpRequest.downFile(
            fileUrl,
            KYAppConfig.appContext.filesDir.absolutePath,
            "sensitive.txt",
            success
        )
    }

}
