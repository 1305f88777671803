/*
 * Sends GET and POST requests through OkGo and reports each result to an HttpCallBack. Every
 * request is tagged with its api path, so cancelRequest can stop it. POST turns the params map
 * into a JSON body with Gson. GET adds each entry as a string query parameter. The request,
 * requestBind* and *NewDomain entry points read the method, path, params and sometimes the base
 * URL from an HttpApi, then hand off to these builders. The Bind variants also record the path
 * under a Fragment or Activity in the HttpConfig maps. Failures go to the callback and then to
 * HttpConfig.requestFailListener as a timestamped RequestErrorException.
 */
package com.kotlin.net

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.kotlin.net.callback.HttpCallBack
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from the shared Gson instance. Per-request state lives in OkGo and in the
 * HttpConfig maps and listener.
 */
object HttpRequest {

    /**
     * Shared by every POST builder to serialize params. A null params map is serialized by Gson as
     * the text null, and that becomes the body.
     */
    val gson = Gson()

    /**
     * Read together with UNIT this is three minutes; no request builder here applies it.
     */
    val REQUEST_TIMEOUT = 3L//设置超时时间长度
    val UNIT = TimeUnit.MINUTES//设置超时单位

    /**
     * Passed to beforeRequest so the callback knows which verb is about to be sent; HttpApi
     * dispatch uses HttpMethod instead.
     */
    const val POST = "POST"
    const val GET = "GET"

    /**
     * post请求
     */
    fun post(api: String, params: Map<String, *>?, callback: HttpCallBack) {
        // beforeRequest runs on the calling thread before the request is queued, so it always sees
        // the call ahead of any response.
        callback.beforeRequest(api, POST, params)
        // Using the bare api path as the tag means every in-flight request to the same path shares
        // one tag, and cancelRequest(api) stops all of them.
        OkGo.post<String>(Urls.BASE_URL + api).tag(api)
            .upJson(gson.toJson(params))
            .execute(object : StringCallback() {
                // The callback gets the raw body string plus the full URL, the original params and
                // the path. A null response gives a null body.
                override fun onSuccess(response: Response<String>?) {
                    callback.onResponse(response?.body(), Urls.BASE_URL + api, params, api)
                }

                // On failure the order is onRequestFail, then completeRequest, then the global
                // failure listener through requestFail. All three receive data derived from the
                // same response, which may be null.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    callback.onRequestFail(response?.exception)
                    callback.completeRequest(response?.exception)
                    // Reports to the app-wide listener after the per-call callback has been
                    // notified.
                    requestFail(api, response?.message(), response?.code())
                }
            })
    }

    /**
     * post请求
     */
    fun post(api: String, params: Map<String, *>?, callback: HttpCallBack, baseUrl: String = Urls.BASE_URL) {
        // Same flow as the three-argument post but with a caller-chosen host. A call with exactly
        // three arguments resolves to the overload above, because Kotlin prefers the candidate
        // that needs no default values.
        callback.beforeRequest(api, POST, params)
        // Example: params {"id":5} becomes the body {"id":5}, and the URL is baseUrl followed by
        // api.
        val json = gson.toJson(params)
        OkGo.post<String>(baseUrl + api).tag(api)
            .upJson(json)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    callback.onResponse(response?.body(), baseUrl + api, params, api)
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    callback.onRequestFail(response?.exception)
                    callback.completeRequest(response?.exception)
                    requestFail(api, response?.message(), response?.code())
                }
            })
    }

    /**
     * get请求
     */
    fun get(api: String, params: Map<String, *>?, callback: HttpCallBack) {
        // Builds the query from params instead of a JSON body. Every value is sent as text.
        callback.beforeRequest(api, GET, params)
        val request = OkGo.get<String>(Urls.BASE_URL + api).tag(api)
        // With null params the request goes out with no query parameters at all.
        if (null != params) {
            for ((key, value) in params) {
                // Kotlin's toString on a null value yields the text null, so a null entry is sent
                // as key=null rather than being dropped.
                request.params(key, value.toString())
            }
        }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                callback.onResponse(response?.body(), Urls.BASE_URL + api, params, api)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onRequestFail(response?.exception)
                callback.completeRequest(response?.exception)
                requestFail(api, response?.message(), response?.code())
            }
        })
    }

    /**
     * Host-selectable GET used by requestNewDomain. Unlike the other GET builders, it also logs
     * the final URL on success.
     */
    fun get(api: String, params: Map<String, *>?, callback: HttpCallBack, baseUrl: String) {
        callback.beforeRequest(api, GET, params)
        val request = OkGo.get<String>(baseUrl + api).tag(api)
        if (null != params) {
            for ((key, value) in params) {
                request.params(key, value.toString())
            }
        }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                callback.onResponse(response?.body(), baseUrl + api, params, api)
                // Reads the URL from the underlying OkHttp request, so the log shows the query
                // string as actually sent. If the response is null the log prints null.
                val url = response?.rawResponse?.request?.url
                Log.e("getUrl", url.toString())
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onRequestFail(response?.exception)
                callback.completeRequest(response?.exception)
                requestFail(api, response?.message(), response?.code())
            }
        })
    }

    /**
     * Identical to post apart from recording the path against the fragment before the request is
     * executed.
     */
    fun postBindFragment(api: String, params: Map<String, *>?, callback: HttpCallBack, fragment: Fragment) {
        callback.beforeRequest(api, POST, params)
        val json = gson.toJson(params)
        OkGo.post<String>(Urls.BASE_URL + api).tag(api).upJson(json).apply {
            // Runs inside apply, so the path is recorded before execute queues the request.
            addRequest(fragment, api)
            execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    callback.onResponse(response?.body(), Urls.BASE_URL + api, params, api)
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    callback.onRequestFail(response?.exception)
                    callback.completeRequest(response?.exception)
                    requestFail(api, response?.message(), response?.code())
                }
            })
        }
    }

    fun getBindFragment(api: String, params: Map<String, *>?, callback: HttpCallBack, fragment: Fragment) {
        callback.beforeRequest(api, GET, params)
        // The path is recorded at build time, before the query parameters are attached.
        val request = OkGo.get<String>(Urls.BASE_URL + api).tag(api).apply {
            addRequest(fragment, api)
        }
        if (null != params) {
            for ((key, value) in params) {
                request.params(key, value.toString())
            }
        }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                callback.onResponse(response?.body(), Urls.BASE_URL + api, params, api)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onRequestFail(response?.exception)
                callback.completeRequest(response?.exception)
                requestFail(api, response?.message(), response?.code())
            }
        })
    }

    /**
     * Activity-bound counterpart of postBindFragment, recording the path in
     * HttpConfig.mapActivityRequest.
     */
    fun postBindActivity(api: String, params: Map<String, *>?, callback: HttpCallBack, activity: Activity) {
        callback.beforeRequest(api, POST, params)
        val json = gson.toJson(params)
        OkGo.post<String>(Urls.BASE_URL + api).tag(api).upJson(json)
            .apply {
                addRequest(activity, api)
                execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        callback.onResponse(response?.body(), Urls.BASE_URL + api, params, api)
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        callback.onRequestFail(response?.exception)
                        callback.completeRequest(response?.exception)
                        requestFail(api, response?.message(), response?.code())
                    }
                })
            }
    }

    /**
     * Activity-bound GET. Apart from the map it records into, it follows getBindFragment.
     */
    fun getBindActivity(api: String, params: Map<String, *>?, callback: HttpCallBack, activity: Activity) {
        callback.beforeRequest(api, GET, params)
        val request = OkGo.get<String>(Urls.BASE_URL + api).tag(api)
            .apply {
                addRequest(activity, api)
            }
        if (null != params) {
            for ((key, value) in params) {
                request.params(key, value.toString())
            }
        }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                callback.onResponse(response?.body(), Urls.BASE_URL + api, params, api)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onRequestFail(response?.exception)
                callback.completeRequest(response?.exception)
                requestFail(api, response?.message(), response?.code())
            }
        })
    }

    /**
     * Fetches the server clock and stores its offset from the device clock in HttpConfig.timeDiff.
     * This request has no HttpCallBack, and its tag is the timestamp URL rather than an api path.
     */
    fun checkServiceTimeStamp() {
        OkGo.get<String>(Urls.TIME_STAMP_URL).tag(Urls.TIME_STAMP_URL)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    try {
                        // The body must be a bare integer string; anything else throws
                        // NumberFormatException and is swallowed by the catch, leaving timeDiff
                        // unchanged.
                        val toLong = response?.body()?.toLong()
                        if (toLong != null) {
                            LogUtils.w("TIME_STAMP: => ", toLong.toString())
                            // Example: a server value of 1000500 against a local 1000000 stores
                            // 500, meaning the server runs 500 ms ahead. A negative value means it
                            // runs behind.
                            HttpConfig.timeDiff = toLong - System.currentTimeMillis()
                        }
                    } catch (e: Exception) {

                    }
                }

                // A failed timestamp fetch is ignored and timeDiff keeps its previous value.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    //  正常不处理
                }
            })
    }

    /**
     * Dispatches on HttpMethod to the default-host get or post. Any other method value sends
     * nothing, and the callback is never invoked, not even beforeRequest.
     */
    fun request(httpApi: HttpApi, httpCallBack: HttpCallBack) {
        val method = httpApi.obtainMethod()
        when (method) {
            HttpMethod.GET -> get(httpApi.obtainApi(), httpApi.obtainHttpParam(), httpCallBack)
            HttpMethod.POST -> post(httpApi.obtainApi(), httpApi.obtainHttpParam(), httpCallBack)
            else -> {}
        }

    }

    /**
     * Same dispatch as request, but through the fragment-bound builders so the path is recorded
     * for that fragment.
     */
    fun requestBindFragment(httpApi: HttpApi, httpCallBack: HttpCallBack, fragment: Fragment) {
        val method = httpApi.obtainMethod()
        when (method) {
            HttpMethod.GET -> getBindFragment(
                httpApi.obtainApi(),
                httpApi.obtainHttpParam(),
                httpCallBack,
                fragment
            )
            HttpMethod.POST -> postBindFragment(
                httpApi.obtainApi(),
                httpApi.obtainHttpParam(),
                httpCallBack,
                fragment
            )
            else -> {}
        }

    }

    /**
     * Activity-bound dispatch; non-GET/POST methods are silently ignored here too.
     */
    fun requestBindActivity(httpApi: HttpApi, httpCallBack: HttpCallBack, activity: Activity) {
        val method = httpApi.obtainMethod()
        when (method) {
            HttpMethod.GET -> getBindActivity(
                httpApi.obtainApi(), httpApi.obtainHttpParam(),
                httpCallBack, activity
            )
            HttpMethod.POST -> postBindActivity(
                httpApi.obtainApi(), httpApi.obtainHttpParam(),
                httpCallBack, activity
            )
            else -> {}
        }

    }

    /**
     * Cancels every request tagged with this path, including bound and unbound requests to the
     * same api.
     */
    fun cancelRequest(api: String) {
        OkGo.getInstance().cancelTag(api)
    }

    /**
     * Uses the same path as the request builders, so it matches the tag those builders set.
     */
    fun cancelRequest(httpApi: HttpApi) {
        OkGo.getInstance().cancelTag(httpApi.obtainApi())
    }

    /**
     * Uses a safe call, so the path is recorded only if the activity already has an entry in the
     * map. Otherwise nothing is stored and no error is raised.
     */
    private fun addRequest(activity: Activity, api: String) {
        HttpConfig.mapActivityRequest[activity]?.add(api)
    }

    /**
     * Same rule for fragments: an unregistered fragment records nothing.
     */
    private fun addRequest(fragment: Fragment, api: String) {
        HttpConfig.mapFragmentRequest[fragment]?.add(api)
    }

    /**
     * Downloads fileUrl into fileDir/fileName through OkGo's FileCallback. The outcome is reported
     * as a code: 0 on success, -1 on error.
     */
    fun downFile(fileUrl: String, fileDir: String, fileName: String, success: (code: Int) -> Unit) {
        // Tagged with the HttpRequest object itself rather than a path, so neither cancelRequest
        // overload matches downloads.
        OkGo.get<File>(fileUrl).tag(this).execute(
            object : FileCallback(fileDir, fileName) {
                override fun onSuccess(response: Response<File>?) {
                    // The written File in the response is not passed on; the caller only learns
                    // success through the code.
                    success(0)
                }

                override fun onError(response: Response<File>?) {
                    super.onError(response)
                    success(-1)
                }
            })

    }

    /**
     * 请求失败，通知失败监听
     */
    fun requestFail(api: String, msg: String?, code: Int?) {
        // A new formatter is built on each call, so concurrent failures from OkGo callbacks never
        // share one instance.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val e = RequestErrorException(
            " ${sdf.format(Date())} request fail, api is $api ," +
                    " message is $msg ,code is $code"
        )
        // With no listener registered, the exception is built and then discarded.
        HttpConfig.requestFailListener?.onRequestError(e)
    }

    /**
     * Unlike the bound NewDomain variants, the host comes from the HttpApi itself through
     * obtainBaseUrl, and no lifecycle owner is recorded.
     */
    fun requestNewDomain(httpApi: HttpApi, callBack: HttpCallBack) {
        when (httpApi.obtainMethod()) {
            HttpMethod.GET -> get(
                httpApi.obtainApi(), httpApi.obtainHttpParam(), callBack, httpApi.obtainBaseUrl()
            )
            HttpMethod.POST -> post(
                httpApi.obtainApi(), httpApi.obtainHttpParam(), callBack, httpApi.obtainBaseUrl()
            )
            else -> {}
        }


    }

    /**
     * Fragment-bound dispatch that always targets Urls.NEW_DOMAIN_BASE_URL, through the private
     * five-argument builders below.
     */
    fun requestBindFragmentNewDomain(
        httpApi: HttpApi, httpCallBack: HttpCallBack,
        fragment: Fragment
    ) {
        val method = httpApi.obtainMethod()
        when (method) {
            HttpMethod.GET -> getBindFragment(
                httpApi.obtainApi(), httpApi.obtainHttpParam(),
                httpCallBack, fragment, Urls.NEW_DOMAIN_BASE_URL
            )
            HttpMethod.POST -> postBindFragment(
                httpApi.obtainApi(), httpApi.obtainHttpParam(),
                httpCallBack, fragment, Urls.NEW_DOMAIN_BASE_URL
            )
            else -> {}
        }

    }

    /**
     * Private overload told apart from the public getBindFragment by its extra baseUrl parameter.
     * The host is simply prefixed to the path.
     */
    private fun getBindFragment(
        api: String, params: Map<String, *>?, callback: HttpCallBack,
        fragment: Fragment, baseUrl: String?
    ) {
        callback.beforeRequest(api, GET, params)
        // The recorded path is the bare api, so entries in mapFragmentRequest do not say which
        // host the request went to.
        val request = OkGo.get<String>(baseUrl + api).tag(api).apply {
            addRequest(fragment, api)
        }
        if (null != params) {
            for ((key, value) in params) {
                request.params(key, value.toString())
            }
        }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                callback.onResponse(response?.body(), baseUrl + api, params, api)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onRequestFail(response?.exception)
                callback.completeRequest(response?.exception)
                requestFail(api, response?.message(), response?.code())
            }
        })
    }

    /**
     * Fragment-bound POST against an explicit host; otherwise the same as the public
     * postBindFragment.
     */
    private fun postBindFragment(
        api: String, params: Map<String, *>?, callback: HttpCallBack,
        fragment: Fragment, baseUrl: String?
    ) {
        callback.beforeRequest(api, POST, params)
        val json = gson.toJson(params)
        OkGo.post<String>(baseUrl + api).tag(api).upJson(json).apply {
            addRequest(fragment, api)
            execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    callback.onResponse(response?.body(), baseUrl + api, params, api)
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    callback.onRequestFail(response?.exception)
                    callback.completeRequest(response?.exception)
                    requestFail(api, response?.message(), response?.code())
                }
            })
        }
    }

    /**
     * Activity-bound dispatch that always targets Urls.NEW_DOMAIN_BASE_URL.
     */
    fun requestBindActivityNewDomain(
        httpApi: HttpApi, httpCallBack: HttpCallBack,
        activity: Activity
    ) {
        val method = httpApi.obtainMethod()
        when (method) {
            HttpMethod.GET -> getBindActivity(
                httpApi.obtainApi(), httpApi.obtainHttpParam(),
                httpCallBack, activity, Urls.NEW_DOMAIN_BASE_URL
            )
            HttpMethod.POST -> postBindActivity(
                httpApi.obtainApi(), httpApi.obtainHttpParam(),
                httpCallBack, activity, Urls.NEW_DOMAIN_BASE_URL
            )
            else -> {}
        }

    }

    /**
     * Private activity-bound POST with an explicit host. Its baseUrl is non-null, unlike the
     * fragment variants.
     */
    private fun postBindActivity(
        api: String, params: Map<String, *>?, callback: HttpCallBack,
        activity: Activity, baseUrl: String
    ) {
        callback.beforeRequest(api, POST, params)
        val json = gson.toJson(params)
        OkGo.post<String>(baseUrl + api).tag(api).upJson(json)
            .apply {
                addRequest(activity, api)
                execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        callback.onResponse(response?.body(), baseUrl + api, params, api)
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        callback.onRequestFail(response?.exception)
                        callback.completeRequest(response?.exception)
                        requestFail(api, response?.message(), response?.code())
                    }
                })
            }
    }

    /**
     * Private activity-bound GET with an explicit host. Its parameter handling and callback order
     * match every other GET builder.
     */
    private fun getBindActivity(
        api: String, params: Map<String, *>?, callback: HttpCallBack,
        activity: Activity, baseUrl: String
    ) {
        callback.beforeRequest(api, GET, params)
        val request = OkGo.get<String>(baseUrl + api).tag(api)
            .apply {
                addRequest(activity, api)
            }
        if (null != params) {
            for ((key, value) in params) {
                request.params(key, value.toString())
            }
        }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                callback.onResponse(response?.body(), baseUrl + api, params, api)
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                callback.onRequestFail(response?.exception)
                callback.completeRequest(response?.exception)
                requestFail(api, response?.message(), response?.code())
            }
        })
    }

}
