/*
 * Describes a POST call to mike/admin/private-status/setting that sends privateStatus for a room
 * and, optionally, the users it applies to.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

class HttpPrivateChatImpl(
        val privateStatus: Int,
        val roomId: String,
        val userIdList: Array<String>?
) : HttpChatRoomApi {
    override fun obtainMethod() = HttpMethod.POST

    override fun obtainHttpParam(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["privateStatus"] = privateStatus
        params["roomId"] = roomId
        // userIdList is added only when it is non-null and has at least one entry, so both null
        // and an empty array give a map with just privateStatus and roomId.
        userIdList?.let {
            if (it.isNotEmpty()) {
                params["userIdList"] = userIdList
            }
        }
        return params
    }

    override fun apiName() = "mike/admin/private-status/setting"

}
