/*
 * Sends GET and POST calls through OkGo to BASE_URL plus an API path, and turns each reply into
 * one KYRequestCallback.onFinish call. Every request goes through _request. It tags the request,
 * keeps the tag in mRequestTags until the request completes, and hands the body to handleResponse.
 * handleResponse either reports the server's error code or wraps the raw "result" JSON in a
 * ResponseData with code 0. Transport failures and unparseable bodies report -1000 with the
 * exception message. doRequest wraps the same path in a coroutine, and cancel stops in-flight
 * requests by tag.
 */
package com.bralevex.biz_kit.request

import android.content.Context
import com.dalnotra.kotlin.utils.ServerUtil
import com.google.gson.Gson
import com.bralevex.biz_kit.define.KYApiDefine
import com.kotlin.net.LogUtils
import com.kotlin.net.NetToast
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

object KYRequestUtil {
    /**
     * Chosen when the object is first used; since it is a var it can be reassigned, and later
     * requests then use the new value.
     */
    var BASE_URL = if (ServerUtil.isDebug()) KYApiDefine.requestURLTest else KYApiDefine.requestURLRelease

    var mCurrentLoadingView: RequestLoading? = null
    val POST = "POST"
    val GET = "GET"
    val AUTHORIZATION = "Authorization"

    val TAG = "HttpResponse:"
    val STATUS_ERROR = "error"

    /**
     * Tags of requests still in flight: _request adds one before executing and removes it on
     * success or error, and cancel removes those it cancels. Duplicate tags can coexist, and each
     * remove drops a single occurrence.
     */
    var mRequestTags = mutableListOf<String>()

    fun getRequestParams(): MutableMap<String, Any> {
        return mutableMapOf()
    }

    private val gson = Gson()
    /**
     * Turns a 1-based page into an offset: page 3 with limit 20 gives offset 40, and page 1 gives
     * 0.
     */
    fun getRequestListParams(page: Int, limit: Int = 20): Map<String, Any> {
        return mutableMapOf("offset" to (page - 1) * limit, "limit" to limit)
    }

    /**
     * 发起请求
     */
    fun get(api: String, callback: KYRequestCallback) {
        _request(GET, api, null, null, callback)
    }

    fun get(api: String, params: Map<String, *>?, callback: KYRequestCallback) {
        _request(GET, api, params, null, callback)
    }

    /**
     * 发起请求
     */
    fun get(api: String, params: Map<String, *>?, target: Any, callback: KYRequestCallback) {
        _request(GET, api, params, target, callback)
    }

    /**
     * 发起请求
     */

    fun post(api: String, params: Map<String, *>?, callback: KYRequestCallback) {
        _request(POST, api, params, null, callback)
    }

    fun post(api: String, params: Map<String, *>?, target: Any, callback: KYRequestCallback) {
        _request(POST, api, params, target, callback)
    }

    /**
     * Fetches a full URL without BASE_URL, the authorization step or a tag, so cancel cannot stop
     * it. The empty api means the logs use TAG alone.
     */
    fun requestForOtherUrl(url: String, callback: KYRequestCallback) {
        OkGo.get<String>(url).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                handleResponse(response?.body(), url, null, "", callback)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onFinish(-1000, response?.exception?.message.toString(), null);
            }

        })
    }

    /**
     *
     * 通知服务器
     */
    private fun _request(
        method: String,
        api: String,
        params: Map<String, *>?,
        target: Any?,
        callback: KYRequestCallback
    ) {
        // Runs before the request is built, with the same api and method.
        KYRequestConfig.addAuthorizationHeader(api, method)

        val urls = BASE_URL + api
        // With a target, its toString is prefixed: target "Home" and api "/list" give the tag
        // "Home/list", which cancel("Home") matches by substring.
        val requestTag = if (target != null) "$target$api" else api

        val request: Request<String, *> = if (method == GET) {
            val request = OkGo.get<String>(urls).tag(requestTag)
            if (params != null) {
                for ((key, value) in params) {
                    // Each value becomes query text via toString, so a null value is sent as
                    // "null".
                    request.params(key, value.toString())
                }
            }
            request;
        } else {
            // POST sends the whole params map as one JSON body rather than as form fields.
            OkGo.post<String>(urls).tag(requestTag).upJson(gson.toJson(params));
        }

        mRequestTags.add(requestTag)
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                mRequestTags.remove(requestTag)
                handleResponse(response?.body(), BASE_URL + api, params, api, callback)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mRequestTags.remove(requestTag)
                // The message is the exception's text, or "null" when there is none.
                callback.onFinish(-1000, response?.exception?.message.toString(), null);
            }
        });
    }

    fun handleResponse(
        bodyJson: String?,
        urls: String,
        params: Map<String, *>?,
        api: String,
        callback: KYRequestCallback
    ) {
        // Set just before the callback runs, so if the callback itself throws, the catch toasts
        // and logs but does not call onFinish a second time.
        var notified = false
        try {
            LogUtils.w("$TAG$api", "URL: => $urls")
            LogUtils.w("$TAG$api", "header: => ${OkGo.getInstance().commonHeaders.toJSONString()}")
            LogUtils.w("$TAG$api", "params: => ${gson.toJson(params)}")
            LogUtils.e("$TAG$api", "bodyJson: => $bodyJson")

            // A null or non-JSON body throws into the catch below, which toasts and logs. The
            // callback is then invoked with an error.
            val jsonObj = JSONObject(bodyJson!!)
            // A missing status key yields Unit, which never equals STATUS_ERROR, so such bodies
            // take the success branch.
            val statusField = try {
                jsonObj.get("status")
            } catch (e: Exception) {
                Unit
            }

            if (STATUS_ERROR == statusField) {
                //服务器出现了异常
                val data = gson.fromJson(bodyJson, HttpResponseData::class.java)
                val code = data.result.error_code
                notified = true
                callback.onFinish(code, data.result.error_msg, null);
            } else {
                //数据解析正常 view层自己解析
                val resultField = JSONObject(bodyJson);
                val responseData = ResponseData()
                // The result value is passed on as JSON text for the caller to parse; a body
                // without a "result" key throws and is reported as -1000.
                responseData.result = resultField.get("result").toString()
                notified = true
                callback.onFinish(0, null, responseData);
            }
        } catch (e: Exception) {
            NetToast.showToast(api + ":error=>" + e.message)
            LogUtils.e("$TAG$api", "ERROR: => ${e.message}")
            if (!notified) {
                callback.onFinish(-1000, e.message.toString(), null)
            }
        }
    }

    fun showLoading(context: Context) {
        // Dismissing the previous dialog first keeps repeated calls from stacking dialogs, since
        // only the newest one is tracked.
        mCurrentLoadingView?.dismiss()
        mCurrentLoadingView = RequestLoading(context)
        mCurrentLoadingView?.show()
    }

    fun dismissLoading() {
        mCurrentLoadingView?.dismiss()
        mCurrentLoadingView = null
    }

    fun cancel(tag: Any) {
        // 遍历副本，避免遍历时删除元素
        mRequestTags.toList().forEach {
            // Substring match: cancel("/list") also stops "Home/list" and any other tag containing
            // it.
            if (it.contains(tag.toString())) {
                OkGo.getInstance().cancelTag(it)
                mRequestTags.remove(it)
            }
        }
    }

    /**
     * 去掉通知的回调 只有请求结果
     */
    suspend fun doRequest(task: RequestTask): ResponseData = suspendCoroutine {
        // The coroutine always resumes with a ResponseData and never throws; a failure shows up as
        // a toast and a non-empty error.
        _request(task.method, task.api, task.params, task.target, object : KYRequestCallback {
            override fun onFinish(code: Int, errorMsg: String?, responseData: ResponseData?) {
                val result = ResponseData()
                // Success needs code 0 and data. The result is copied into a fresh object, so
                // error stays empty and isSuccess returns true.
                if (code == 0 && responseData != null) {
                    result.result = responseData.result
                    it.resume(result)
                } else {
                    if (errorMsg != null) {
                        NetToast.showToast(errorMsg)
                    }
                    // The server's code and message are dropped here; callers see only this fixed
                    // error text.
                    result.error = "服务器错误"
                    it.resume(result)
                }
            }
        })
    }
}
