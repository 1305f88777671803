/*
 * Holds WeChat payment parameters, parsed as a nested payment object from a JSON result string
 * with Gson through toData.
 */
package com.velnomex.lib.pay

import com.google.gson.Gson
import com.velnomex.lib.pay.wetchat.WeChatPayParams

class PayInfo {

    var payment: WeChatPayParams? = null

    fun toJson() {
        val gson = Gson()
        val json = gson.toJson(this)
    }

    companion object {
        fun getPayParams(result: String): PayInfo {
            return result.toData(PayInfo::class.java)
        }
    }

}
