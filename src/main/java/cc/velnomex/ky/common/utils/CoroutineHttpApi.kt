/*
 * Wraps callback-based HttpApi requests as a suspend call that returns this instance's
 * HttpResponseData. Either the response's "result" field or an error message is filled in. A
 * separate helper downloads a URL into the app's internal files directory.
 */
package cc.velnomex.ky.common.utils

import cc.velnomex.ky.base.KYAppConfig
import cc.velnomex.ky.mvp.model.space.data.HttpResponseData
import com.kotlin.net.HttpApi
import com.kotlin.net.HttpConfig
import com.kotlin.net.HttpRequest
import com.kotlin.net.callback.HttpCallBack
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class CoroutineHttpApi : HttpApi {

    /**
     * Shared by every doRequest on this instance; each request empties its result and error first.
     */
    val responseData = HttpResponseData()

    /**
     * Suspends until one of the three callbacks resumes the continuation with responseData. A
     * loading indicator is taken from HttpConfig only when showLoading is true.
     */
    suspend fun doRequest(showLoading: Boolean = false) =
            suspendCoroutine<HttpResponseData> { continuation ->

                responseData.result = ""
                responseData.error = ""

                val loading = if (showLoading) HttpConfig.currentLoading() else null

                request(object : HttpCallBack(loading) {
                    override fun onRequestSuccess(json: String?) {

                        json?.let {
                            val obj = JSONObject(it)
                            // Only the "result" field is kept, and toString turns a nested object
                            // or array into its JSON text. JSONObject.get throws JSONException if
                            // the key is absent.
                            responseData.result = obj.get("result").toString()
                            continuation.resume(responseData)
                        }
                    }
                    override fun onRequestFail(t: Throwable?) {
                        super.onRequestFail(t)
                        responseData.error = "服务器错误"
                        continuation.resume(responseData)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        // The server's errorMsg becomes the error, and errorCode is not kept.
                        responseData.error = errorMsg
                        continuation.resume(responseData)
                    }
                })
            }

    /**
     * Saves under a fixed file name in filesDir and passes the caller's progress callback straight
     * through.
     */
    fun downFile(fileUrl: String, success: (progress:Int) -> Unit) {
        HttpRequest.downFile(fileUrl,
                KYAppConfig.appContext.filesDir.absolutePath,
                "sensitive.txt",
                success)
    }

}
