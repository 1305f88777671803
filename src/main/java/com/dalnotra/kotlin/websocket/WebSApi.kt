/*
 * Builds the JSON text frames sent over the chat websocket, with each function returning one
 * message as a raw string template. Every frame names a "protocol", most add "version": 1, and an
 * "event" or "type" number in "data" picks the action. Chat content fields pass through
 * jsonEscape, while ids and numbers are inserted bare and must already be valid JSON literals.
 * UUIDs come from the caller, from Utils.getUUID(), or, for call events, from the value read under
 * CALL_UUID.
 */
package com.dalnotra.kotlin.websocket

import com.blankj.utilcode.util.AppUtils
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.Utils

private fun jsonEscape(value: String): String {
    val sb = StringBuilder(value.length)
    for (c in value) {
        when (c) {
            '"' -> sb.append("\\\"")
            '\\' -> sb.append("\\\\")
            '\n' -> sb.append("\\n")
            '\r' -> sb.append("\\r")
            '\t' -> sb.append("\\t")
            else -> if (c < ' ') sb.append(String.format("\\u%04x", c - '\u0000')) else sb.append(c)
        }
    }
    return sb.toString()
}

/**
 * Sends the app's version name from AppUtils, and writes "system" as the bare number 2.
 */
fun userInit():String {
    return """{
    "protocol": "user.init",
    "version": 1,
    "data": {
        "system": ${"2"},
        "version": "${AppUtils.getAppVersionName()}",
        "last_room_message_uuid": ""
    }
}
"""
}

/**
 * 快速选人接口
 * */
fun matchHotLine(userId: String, uuid: String):String {
    // Sends event 6 on channel 0, with userId inserted unquoted.
    return """{
    "protocol": "event",
    "version": 1,
    "data": {
        "user_id": $userId,
        "channel": 0,
        "event": 6,
        "uuid": "$uuid"
    }
}
"""
}

/**
 * Sends a type 0 text message with a fresh UUID on each call; escaping msg keeps the frame valid
 * when the text holds quotes or line breaks.
 */
fun sendSingleMsg(friendId: String, msg: String): String{
    return """{
    "protocol": "message.send",
    "data": {
        "friend_id": $friendId,
        "channel": 0,
        "type": 0,
        "uuid": "${Utils.getUUID()}",
        "content": {
            "message": "${jsonEscape(msg)}"
        }
    }
}
"""
}

fun sendPic(friendId: String, picUrl: String): String {
    return """"{
"protocol": "message.send",
"data": {
    "friend_id": $friendId,
    "type": 1,
    "uuid": "${Utils.getUUID()}",
    "content": {
        "image": "${jsonEscape(picUrl)}"
    }
}
}
""""
}

/**
 * Sends a type 2 message, with the picUrl argument written to content.src.
 */
fun sendAudio(friendId: String, picUrl: String): String {
    return """{
    "protocol": "message.send",
    "data": {
        "friend_id": $friendId,
        "type": 2,
        "uuid": "${Utils.getUUID()}",
        "content": {
            "src": "${jsonEscape(picUrl)}"
        }
    }
}
"""
}

/**
 * Acknowledges one message by its uuid. The list and room variants differ only in protocol name,
 * plus a numeric room_id for rooms.
 */
fun messageSuccess(uuid: String): String {
    return """{
    "protocol": "message.ack",
    "version": 1,
    "data": {
        "uuid": "$uuid"
    }
}
"""
}

fun messageListSuccess(uuid: String): String {
    return """{
    "protocol": "message.ack.list",
    "version": 1,
    "data": {
        "uuid": "$uuid"
    }
}
"""
}

fun messageRoomSuccess(roomId: Long, uuid: String): String {
    return """{
    "protocol": "message.ack.room",
    "version": 1,
    "data": {
        "room_id":$roomId,
        "uuid": "$uuid"
    }
}
"""
}

fun messageHistory(id: String, uuid: String): String {
    return """{
    "protocol": "message.history",
    "version": 1,
    "data": {
        "channel": 0,
        "friend_id": $id,
        "uuid": "$uuid"
    }
}
"""
}

/**
 * Sends the same request as messageHistory, but on channel 1.
 */
fun messageTeaPartyHistory(id: String, uuid: String): String {
    return """{
    "protocol": "message.history",
    "version": 1,
    "data": {
        "channel": 1,
        "friend_id": $id,
        "uuid": "$uuid"
    }
}
"""
}

/**
 * Sends event 47 on channel 1 with the caller's uuid.
 */
fun messageTeaPartyMusicEnd(roomId: String, uuid: String): String {
    return """{
    "protocol": "event",
    "version": 1,
    "data": {
        "channel": 1,
        "event": 47,
        "uuid": "$uuid",
    }
}
"""
}

/**
 * Sends a type 4 link card addressed by chat_id rather than friend_id, with url, summary and image
 * escaped.
 */
fun sendTextImageMsg(id: String, url: String, summary: String, image: String, uuid: String): String {
    return  """{
    "protocol": "message.send",
    "data": {
    "chat_id": $id,
    "type": 4,
    "uuid": "$uuid",
    "content": {
    "url": "${jsonEscape(url)}",
    "summary": "${jsonEscape(summary)}",
    "image": "${jsonEscape(image)}"
}
}
}"""
}

/**
 * Sends event 18; unlike the other events, it puts user_id, uuid and heart inside content, and
 * praise must be a JSON literal.
 */
fun praise(userId: String, uuid: String, praise: String): String{
    return """{
    "protocol": "event",
    "version": 1,
    "data": {
        "event": 18,
        "content": {
            "user_id": $userId,
            "uuid": "$uuid",
            "heart": $praise
        }
    }
}
"""
}

/**
 * Starts a call with event 26 and a freshly generated uuid.
 */
fun callSend(friendId: String): String {
    return """{
    "protocol": "event",
    "version": 1,
    "data": {
        "channel": 0,
        "friend_id": $friendId,
        "event": 26,
        "uuid": "${Utils.getUUID()}"
    }
}"""
}

//接听/拒绝 status 0 拒绝 1 接受
fun callReceive(callId: String, friendId: String, status: Int): String {
    // Reads the uuid stored under CALL_UUID, so replies to a call reuse one id; a new UUID is
    // passed as the default.
    return  """{
    "protocol": "event",
    "version": 1,
    "data": {
        "channel": 0,
        "event": 27,
        "uuid": "${SPUtils.getString("CALL_UUID", Utils.getUUID())}",
        "friend_id": $friendId,
        "content": {
            "call_id": $callId,
            "status": $status
        }
    }
}"""
}

//挂断
fun callHangUp(callId: String, duration: Long): String {
    // Sends event 28, with duration written as a bare number.
    return """{
    "protocol": "event",
    "version": 1,
    "data": {
        "channel": 0,
        "event": 28,
        "uuid": "${SPUtils.getString("CALL_UUID",Utils.getUUID())}",
        "content": {
            "call_id": $callId,
            "duration": $duration
        }
    }
}"""
}

/**
 * Sends event 27 with status fixed at 1, as an accepting callReceive does, and adds an agora
 * object; joinId is inserted unquoted.
 */
fun callJoin(callId: String, token: String, channelId: String, joinId: String): String {
    return """{
    "protocol": "event",
    "version": 1,
    "data": {
        "channel": 0,
        "event": 27,
        "uuid": "${SPUtils.getString("CALL_UUID",Utils.getUUID())}",
        "content": {
            "call_id": $callId,
            "status": 1,
            "agora": {
                "token": "$token",
                "channel_id": "$channelId",
                "join_id": $joinId
            }
        }
    }
}"""
}

/**
 * Sends only the protocol and version, with no data object.
 */
fun heart():String {
    return """{
    "protocol": "heartbeat",
    "version": 1
}
"""
}
