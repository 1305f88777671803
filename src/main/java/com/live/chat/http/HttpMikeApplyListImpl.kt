/*
 * Supplies HttpChatRoomApi with a POST to mike/admin/apply/list; obtainHttpParam uses apply to
 * build and return a one-entry map holding roomId.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * Desc: 获取申请上麦列表
 */
class HttpMikeApplyListImpl(private val roomId: String) : HttpChatRoomApi {

    override fun apiName(): String {
        return "mike/admin/apply/list"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): MutableMap<String, *> {

        return mutableMapOf<String, String>().apply {
            put("roomId", roomId)
        }
    }
}
