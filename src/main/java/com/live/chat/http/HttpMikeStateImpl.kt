/*
 * Describes one POST call to the mike/admin/speak-status/setting endpoint for HttpChatRoomApi,
 * turning the constructor values into the parameter map the network layer sends.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 麦位启用 停用
 */
class HttpMikeStateImpl(private val userId: String?, private val isAll: Boolean, private val speakStatus: Int, private val roomId: String) : HttpChatRoomApi {
    override fun obtainMethod() = HttpMethod.POST
    override fun obtainHttpParam(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        // A null userId is left out of the map entirely, because the map only holds non-null Any
        // values; isAll, roomId and speakStatus are always sent.
        userId?.let {
            params["userId"] = userId
        }
        params["isAll"] = isAll
        params["roomId"] = roomId
        params["speakStatus"] = speakStatus
        return params
    }

    override fun apiName() = "mike/admin/speak-status/setting"

}
