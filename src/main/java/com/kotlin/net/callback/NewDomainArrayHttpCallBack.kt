/*
 * Handles a JSON envelope with code, message, domain and data fields, and turns an array-valued
 * data field into a list of dataClazz objects for the abstract list callback. A code of 0 sends
 * the data text to onRequestSuccess(String?), which parses it. Any other code goes to both
 * onRequestError overloads and to the global request-fail listener. The request ends with
 * completeRequest(null) after a handled response, or with the caught exception if any step threw.
 */
package com.kotlin.net.callback

import android.app.Dialog
import android.text.TextUtils

import com.google.gson.JsonParser
import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast
import com.kotlin.net.RequestErrorException
import com.kotlin.tools.log.LogUtil
import com.lzy.okgo.OkGo

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

abstract class NewDomainArrayHttpCallBack<T>(
    private val dataClazz: Class<T>,
    override val loading: Dialog? = HttpConfig.currentLoading()
) : HttpCallBack(loading) {
    /**
     * Only 0 counts as success; every other code, including the -1 fallback below, takes the error
     * branch.
     */
    private var STATUS_SUCCESS = 0

    override fun onResponse(bodyJson: String?, urls: String, params: Map<String, *>?, api: String) {
        try {
            LogUtil.w("$api URL: => $urls")
            LogUtil.i("$api header: => ${OkGo.getInstance().commonHeaders.toJSONString()}")
            LogUtil.w("$api params: => ${gson.toJson(params)}")
            LogUtil.e("$api bodyJson: => $bodyJson")

            // A null body throws here, and the outer catch then reports it as a failure.
            val rootObj = JSONObject(bodyJson!!)

            // A missing or non-integer "code" becomes -1, so the response is handled as a server
            // error rather than aborting.
            val status = try {
                rootObj.getInt("code")
            } catch (e: Exception) {
                e.message.toString()
                -1
            }

            if (STATUS_SUCCESS != status) {
                // If "message" or "domain" is absent, getString throws before either error
                // callback runs, and control jumps to the outer catch.
                val errorMsg = rootObj.getString("message")
                val domain = rootObj.getString("domain")
                onRequestError(status, errorMsg)
                onRequestError(status, errorMsg, domain)
                // The exception is handed to the listener, never thrown, and carries a timestamp,
                // the api, the serialized params and the raw body.
                val exception =
                    RequestErrorException(
                        " " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) +
                                " request fail, api is $api , params is ${gson.toJson(params)}, result is " +
                                "$bodyJson"
                    )
                HttpConfig.getRequestFailListener()?.onRequestError(exception)
            } else {
                // getString gives the data value as text, so an array such as [{"a":1}] arrives as
                // its JSON string.
                onRequestSuccess(rootObj.getString("data"))
            }
            completeRequest(null)
        } catch (e: Exception) {
            // Failures thrown by subclass callbacks also land here, and each one is toasted,
            // logged and forwarded to the global listener.
            completeRequest(e)
            NetToast.showToast("$api:error=>${e.message}")
            LogUtil.e("$api:error=>${e.message}")
            HttpConfig.getRequestFailListener()?.onRequestError(e)
        }
    }

    override fun onRequestSuccess(json: String?) {
        try {
            // Null or empty data, or data not starting with "[" such as "{}", returns without
            // calling the list callback.
            if (TextUtils.isEmpty(json)) {
                return
            }
            if (json!!.startsWith("[")) {
                val datas = ArrayList<T>()
                // Each element is deserialized on its own; "[{..},{..}]" yields a two-item list
                // and "[]" yields an empty one.
                val jsonArray = JsonParser.parseString(json).asJsonArray
                jsonArray.forEach {
                    datas.add(gson.fromJson(it, dataClazz))
                }
                onRequestSuccess(datas)
            }
        } catch (e: Exception) {
            // Rethrown so the catch in onResponse completes the request with this exception.
            e.printStackTrace()
            throw e
        }
    }

    abstract fun onRequestSuccess(datas: List<T>)

    /**
     * Passing newDomain = true means code 700 is ignored instead of resetting the token.
     */
    override fun onRequestError(errorCode: Int, errorMsg: String) {
        errorHandler.handleMessage(errorCode, errorMsg, true)
    }

}
