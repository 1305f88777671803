/*
 * Wraps a list of MessageSendData entries so it can serve as one data payload.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class MessageOfflineData(
    val list: List<MessageSendData>
)
