/*
 * Envelope wrapping a send payload with a protocol name and integer version.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class MessageSendBean(
    val data: MessageSendData,
    val protocol: String,
    val version: Int
)
