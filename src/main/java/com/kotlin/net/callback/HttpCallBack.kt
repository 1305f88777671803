/*
 * Base callback that sets shared request headers before a call and sorts out the raw JSON reply
 * after it. beforeRequest shows the loading dialog, then writes Authorization, x-timestamp and
 * x-sig into OkGo's global commonHeaders, so every later request carries them until they are
 * overwritten. onResponse logs the reply and treats a top-level status of "error" as a server
 * error and anything else as success. It then calls completeRequest, which dismisses the dialog.
 * Subclasses must supply onRequestSuccess and may override the error, failure and completion
 * hooks.
 */
package com.kotlin.net.callback

import android.app.Dialog
import android.util.Log
import com.google.gson.Gson
import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast
import com.kotlin.net.NewDomainSignUtils
import com.kotlin.net.RequestErrorException
import com.kotlin.net.bean.BaseDataBean
import com.kotlin.net.handle.ErrorHandler
import com.kotlin.tools.log.LogUtil
import com.lzy.okgo.OkGo
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 回调
 */
abstract class HttpCallBack(open val loading : Dialog? = HttpConfig.currentLoading()) {

    val errorHandler : ErrorHandler = ErrorHandler()
    val STATUS_ERROR = "error"
    val TAG = "HttpResponse:"
    val gson = Gson()

     @Throws(JSONException::class)
     abstract fun onRequestSuccess(json: String?)

    /**
     * Call this before sending, because the headers are written into shared state rather than into
     * the single request.
     */
    fun beforeRequest(api : String, method : String, params : Map<String, *>?){
        showLoading()
        addAuthorizationHeader(api, method)

        //针对新域名添加x-sig和x-timestamp
        val requestTime = System.currentTimeMillis()
        // Only GET signs its params; other methods sign with null params. Both signatures use the
        // same requestTime that is sent as x-timestamp.
        addNewDomainHeader(requestTime, if (method == "GET") NewDomainSignUtils.createSignStr(requestTime, params) else NewDomainSignUtils.createSignStr(requestTime, null))
    }

    /**
     * 请求新域名
     */

    private fun addNewDomainHeader(requestTime : Long, newDomainSignStr : String){
        OkGo.getInstance().commonHeaders.put("x-timestamp", requestTime.toString())
        OkGo.getInstance().commonHeaders.put("x-sig", newDomainSignStr)
    }

    /**
     * 请求Loading
     */
    fun  showLoading(){
        // Errors from showing the dialog are swallowed, so a dialog that cannot be shown never
        // blocks the request.
        try {
            loading?.apply {
                if (!isShowing) show()
            }

        } catch (exception : Exception){

        }
    }

    fun dismissLoading(){
        try {
            loading?.dismiss()

        } catch (exception : Exception){

        }

    }

    /**
     * The default handling passes false as the third argument of handleMessage.
     */
    open fun onRequestError(errorCode : Int, errorMsg : String){
        errorHandler.handleMessage(errorCode, errorMsg, false)
    }

    open fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
        errorHandler.handleMessage(errorCode, errorMsg, domain)
    }

    open fun onRequestFail(t: Throwable?){
        HttpConfig.requestFailListener?.onRequestError(t)
    }

    open fun completeRequest(e: Throwable?){
        dismissLoading()
    }

    open fun onResponse(bodyJson : String?, urls:String, params: Map<String, *>?, api : String){
        try {
            LogUtil.i("$api header: => ${OkGo.getInstance().commonHeaders.toJSONString()}")
            LogUtil.w("$api params: => ${gson.toJson(params)}")
            LogUtil.e("$api bodyJson: => $bodyJson")
            // A null body throws here. The catch below reports it through completeRequest(e), a
            // toast and the failure listener.
            val jsonObject = JSONObject(bodyJson!!)
            // 没有status字段时按非错误处理
            var status: Any? = null
            // get throws when the key is absent. status then stays null, and the reply goes down
            // the success path.
            try {
                status = jsonObject.get("status")
            } catch (e: Exception) {

            }
            // Only the exact string "error" counts as an error. For example, "ok" or the number 0
            // both reach onRequestSuccess.
            if (STATUS_ERROR == status){
                val baseBean = gson.fromJson(bodyJson, BaseDataBean::class.java)
                onRequestError(baseBean.result.error_code, baseBean.result.error_msg)
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val curTime = sdf.format(Date())
                val exception = RequestErrorException(" $curTime request fail, api is $api , params is ${gson.toJson(params)}, result is $bodyJson")
                // After the error hook runs, the failure listener also gets an exception that
                // carries the time, the api, the params and the body.
                HttpConfig.requestFailListener?.onRequestError(exception)
            }else{
                onRequestSuccess(bodyJson)
            }

            // This is reached only when neither branch threw. If one did, the catch calls
            // completeRequest(e) instead, so the dialog is dismissed either way.
            completeRequest(null)
        }catch (e: Exception){
            completeRequest(e)
            val errorMsg = "$api:error=>${e.message}"
            NetToast.showToast(errorMsg)
            val stackTraceErrorMsg = "$api:error=>${Log.getStackTraceString(e)}"
            LogUtil.e(stackTraceErrorMsg)

            HttpConfig.requestFailListener?.onRequestError(e)
        }
    }

    private fun addAuthorizationHeader(api : String, method : String){

        OkGo.getInstance().commonHeaders.put("Authorization", HttpConfig.obtainAuthorization(method, api))
    }
}
