/*
 * Maps the "result" object of a successful reply to an instance of T with Gson and hands it to the
 * typed onRequestSuccess. A missing or non-object result, or a Gson failure, goes to the failure
 * listener instead.
 */
package com.kotlin.net.callback

import android.app.Dialog
import com.kotlin.net.HttpConfig
import org.json.JSONObject

abstract class HttpCallBackWithType<T>(private val t : Class<T>, loadDialog : Dialog? = HttpConfig.currentLoading()) : HttpCallBack(loadDialog){
    override fun onRequestSuccess(json: String?) {
        try {
            val jsonObject = JSONObject(json)
            val result = jsonObject.getJSONObject("result").toString()
            if (result.startsWith("{")) {
                onRequestSuccess(gson.fromJson(result, t))
            }
        }catch (e: Exception) {
            e.printStackTrace()
            HttpConfig.requestFailListener?.onRequestError(e)
        }
    }

    abstract fun onRequestSuccess(result : T)
}
