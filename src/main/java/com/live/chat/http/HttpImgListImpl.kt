/*
 * Supplies HttpChatRoomApi with the room/images name and a map of roomId, offset and limit; limit
 * defaults to 100, and obtainMethod keeps its inherited default.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

/**
 * Desc: 获取房间内的图片
 */
class HttpImgListImpl(val roomId: String, val offset: Int, val limit: Int = 100) :
    HttpChatRoomApi {

    override fun apiName(): String {
        return "room/images"
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        val param = mutableMapOf<String, Any?>()
        param["roomId"] = roomId
        param["offset"] = offset
        param["limit"] = limit
        return param
    }
}
