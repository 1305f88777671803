/*
 * Handles the same code/message/domain/data envelope as the array variant, but deserializes the
 * whole data value into one dataClazz instance for the abstract single-object callback. Error
 * codes go to both onRequestError overloads and the global request-fail listener. Any exception
 * ends the request with completeRequest(e), a toast and a log. The string overload of
 * onRequestSuccess is empty, and onResponse never calls it.
 */
package com.kotlin.net.callback

import android.app.Dialog

import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast
import com.kotlin.net.RequestErrorException
import com.kotlin.tools.log.LogUtil
import com.lzy.okgo.OkGo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

abstract class NewDomainHttpCallBack<T>(private val dataClazz: Class<out T?>, override val loading: Dialog? = HttpConfig.currentLoading()) : HttpCallBack(loading) {
    /**
     * Only 0 counts as success; the -1 fallback below is reported as an error.
     */
    private var STATUS_SUCCESS = 0

    override fun onResponse(bodyJson: String?, urls: String, params: Map<String, *>?, api: String) {
        try {
            LogUtil.i("$api header: => ${OkGo.getInstance().commonHeaders.toJSONString()}")
            LogUtil.w("$api params: => ${gson.toJson(params)}")
            LogUtil.e("$api bodyJson: => $bodyJson")
            // A null body throws here and is handled by the outer catch.
            val rootObj = JSONObject(bodyJson!!)
            val status = try {
                rootObj.getInt("code")
            } catch (e: Exception) {
                -1
            }
            if (STATUS_SUCCESS != status) {
                // Missing "message" or "domain" throws before the error callbacks, which sends
                // control to the outer catch.
                val errorMsg = rootObj.getString("message")
                val domain = rootObj.getString("domain")
                onRequestError(status, errorMsg)
                onRequestError(status, errorMsg, domain)
                val exception = RequestErrorException(" " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()) + " request fail, api is $api , params is ${gson.toJson(params)}, result is " +
                        "$bodyJson")
                HttpConfig.getRequestFailListener()?.onRequestError(exception)
            } else {
                val json = rootObj.getString("data")
                // Exceptions from parsing or from the subclass callback reach the outer catch.
                onRequestSuccess(gson.fromJson(json, dataClazz) as T)
            }
            completeRequest(null)
        } catch (e: Exception) {
            completeRequest(e)
            NetToast.showToast("$api:error=>${e.message}")
            LogUtil.e("$api:error=>${e.message}")
            HttpConfig.getRequestFailListener()?.onRequestError(e)
        }
    }

    /**
     * Kept only to satisfy the abstract parent; onResponse above calls the typed overload instead.
     */
    @Deprecated("not run in this method", ReplaceWith(""))
    override fun onRequestSuccess(json: String?) {

    }

    abstract fun onRequestSuccess(data: T)

    /**
     * newDomain = true keeps code 700 from resetting the token.
     */
    override fun onRequestError(errorCode: Int, errorMsg: String) {
        errorHandler.handleMessage(errorCode, errorMsg, true)
    }
}
