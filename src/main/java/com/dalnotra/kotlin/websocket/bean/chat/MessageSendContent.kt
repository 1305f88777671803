/*
 * Message body carried inside send data, nesting a card, a limit and an optional reference
 * message.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class MessageSendContent(
    val message: String,
    val avatar: String,
    val image: String,
    val nickname: String,
    val src: String,
    val duration: Int,
    val card: MessageSendCard,
    val sendTime: Long,
    val limit: MessageSendLimit,
    val summary: String,
    val url: String,
    val uuid: String,
    val extra: RefMsgBean?
)
