/*
 * Turns the "result" array of a successful reply into a list of T, converting each element with
 * Gson, and passes the list to the typed onRequestSuccess.
 */
package com.kotlin.net.callback

import android.app.Dialog
import com.google.gson.JsonParser
import com.kotlin.net.HttpConfig
import org.json.JSONObject

abstract class HttpCallBackWithArray<T>(private val t : Class<T>, loadDialog : Dialog? = HttpConfig.currentLoading()) : HttpCallBack(loadDialog){
    override fun onRequestSuccess(json: String?) {
        try {
            val jsonObject = JSONObject(json)
            // getJSONArray throws if "result" is missing or is not an array. The failure listener
            // then gets the exception, and the typed callback is not called.
            val result = jsonObject.getJSONArray("result").toString()

            if (result.startsWith("[")) {
                val jsonArray = JsonParser.parseString(result).asJsonArray
                val datas = ArrayList<T>()
                jsonArray.forEach {
                    datas.add(gson.fromJson(it, t))
                }
                // An empty array still arrives here, as an empty list.
                onRequestSuccess(datas)
            }
        }catch (e: Exception) {
            e.printStackTrace()
            HttpConfig.requestFailListener?.onRequestError(e)
        }
    }

    abstract fun onRequestSuccess(datas : List<T>)
}
