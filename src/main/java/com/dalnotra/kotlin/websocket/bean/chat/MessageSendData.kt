/*
 * Per-message payload inside the envelope, linking sender, recipient, chat and room to its
 * content.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class MessageSendData(
    val channel: Int,
    val chat_id: Int,
    val content: MessageSendContent,
    val create_time: Long,
    val friend_id: Long,
    val from_user_id: Long,
    val id: Int,
    val to_user_id: Long,
    val type: Int,
    val uuid: String,
    val room: Room
)
