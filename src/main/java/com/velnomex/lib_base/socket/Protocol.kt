/*
 * Wire names matched exactly against a message's top-level protocol field; SocketUtils sends
 * HEARTBEAT, and the callback classes filter on EVENT, MESSAGE_BROADCAST or any chosen set.
 */
package com.velnomex.lib_base.socket

enum class Protocol(val protocol:String) {
    HEARTBEAT("heartbeat"),
    USER_INIT("user.init"),
    EVENT("event"),
    MESSAGE_SEND("message.send"),
    MESSAGE_ACK("message.ack"),
    MESSAGE_ACK_LIST("message.ack.list"),
    MESSAGE_ACK_ROOM("message.ack.room"),
    MESSAGE_HISTORY("message.history"),
    USER_SILENCE("user.silence"),
    MESSAGE_OFFLINE_LIST("message.offline.list"),
    ROOM_UNACK_LIST("room.unack.list"),
    MESSAGE_BROADCAST("message.broadcast"),
    POPUP_MESSAGE("popup_message")
}
