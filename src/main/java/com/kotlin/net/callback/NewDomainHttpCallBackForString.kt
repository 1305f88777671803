/*
 * Hands the raw response body, without reading any code field, straight to
 * onRequestSuccess(String?), then completes the request with null.
 */
package com.kotlin.net.callback

import android.app.Dialog

import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast
import com.kotlin.tools.log.LogUtil
import com.lzy.okgo.OkGo

abstract class NewDomainHttpCallBackForString(override val loading: Dialog? = HttpConfig.currentLoading()) : HttpCallBack(loading) {
    private var STATUS_SUCCESS = 0

    override fun onResponse(bodyJson: String?, urls: String, params: Map<String, *>?, api: String) {
        LogUtil.i("$api header: => ${OkGo.getInstance().commonHeaders.toJSONString()}")
        LogUtil.w("$api params: => ${gson.toJson(params)}")
        LogUtil.e("$api bodyJson: => $bodyJson")
        // Only onRequestSuccess and completeRequest are guarded. A failure there completes the
        // request with the exception and shows a toast, with no log or global listener call.
        try {
            onRequestSuccess(bodyJson)
            completeRequest(null)
        } catch (e: Exception) {
            completeRequest(e)
            NetToast.showToast("$api:error=>${e.message}")
        }
    }

    override fun onRequestError(errorCode: Int, errorMsg: String) {
        errorHandler.handleMessage(errorCode, errorMsg, true)
    }
}
