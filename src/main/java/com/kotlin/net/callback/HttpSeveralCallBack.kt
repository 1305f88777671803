/*
 * Collects the replies of size grouped requests. Once size replies have arrived, it orders them by
 * apiIndex and passes their json strings to the listener together.
 */
package com.kotlin.net.callback

import com.kotlin.net.HttpSeveralApi

class HttpSeveralCallBack(val size : Int) {
    val responseDatas = mutableListOf<String?>()
    val cacheDatas = mutableListOf<SeveralResponseData>()

    fun addRequestData(jsonData: SeveralResponseData, listener: HttpSeveralApi.OnRequestCompleteListener){
        cacheDatas.add(jsonData)
        if (cacheDatas.size >= size) {
            if (cacheDatas.size > 1) {
                // Replies can be added in any order. For example, apiIndex values added as 2, 0, 1
                // are sorted to 0, 1, 2 before their json is copied out.
                cacheDatas.sortBy { seveData -> seveData.apiIndex }
            }

            cacheDatas.forEach {
                responseDatas.add(it.json)
            }

            listener.onComplete(responseDatas)
        }
    }
}
