/*
 * Builds the JSON request text for the message.history protocol for one friend id and uuid.
 */
@file:JvmName("KYConsultChatUtilKt")

package com.velnomex.kyconsult.common.util

/**
 * 咨询历史聊天记录协议
 */

fun consultHistoryMessage(id: String,uuid: String) : String{
    // The id is inserted without quotes, so it must be numeric for the JSON to parse.
    return """{
    "protocol": "message.history",
    "version": 1,
    "data": {
        "channel": 1,
        "friend_id": $id,
        "uuid": "$uuid",
        "page": "consult"     }
}
"""
}
