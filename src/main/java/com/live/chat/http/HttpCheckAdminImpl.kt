/*
 * Describes a POST request to voice-room/check-admin. It sets no parameters of its own, so the
 * interface defaults apply.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 房主或房间管理员检查
 */
class HttpCheckAdminImpl:HttpChatRoomApi{

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "voice-room/check-admin"
    }
}
