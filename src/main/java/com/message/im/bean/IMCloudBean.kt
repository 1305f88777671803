/*
 * Carries chat session settings, user display fields and optional order and product data, which
 * are turned into JSON on request.
 */
package com.message.im.bean

import com.google.gson.Gson

class IMCloudBean(
    val appKey: String,
    val avatar: String?,
    val nickName: String?,
    val appItemKey: String,//appid
    val privateChat: Boolean = false,//私聊
    val orderId: String?= null,//orderId
    val ref: RefBean? = null,//商品信息: 需要是单独的商品参数
    val remarkName: String? = null,
) {
    /**
     * 转json
     */
    fun toJonString(): String {
        // Gson's default settings leave null fields, such as orderId or ref, out of the output.
        return Gson().toJson(this)
    }
}
