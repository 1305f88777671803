/*
 * Builds each API path from the module prefix, for example chat-room/ followed by apiName().
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

interface HttpChatRoomApi : HttpApi {

    /**
     * 接口所属模块路径
     */
    override fun obtainAPiModule(): String {
        return "chat-room/"
    }

    /**
     * 接口名称
     */
    fun apiName(): String

    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }
}
