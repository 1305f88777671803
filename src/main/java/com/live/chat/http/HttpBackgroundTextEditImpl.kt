/*
 * Describes a POST to room/assistant/background-text-set that sets a room's background text,
 * sending roomId and then backgroundText in insertion order.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * @Description: 背景文字设置
 */
class HttpBackgroundTextEditImpl(val roomId: String, val backgroundText: String) : HttpChatRoomApi {

    /**
     * 访问方式
     */
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * 参数
     */
    override fun obtainHttpParam(): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["roomId"] = roomId
        // backgroundText is sent exactly as given; this class neither trims nor checks it.
        map["backgroundText"] = backgroundText
        return map
    }

    /**
     * 接口名称
     */
    override fun apiName(): String {
        return "room/assistant/background-text-set";
    }
}
