/*
 * Has the same fields as BaseMessage, but its data is fixed to MessageOfflineData instead of a
 * type parameter.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class MessageOfflineListBean(
    val data: MessageOfflineData,
    val protocol: String,
    val version: Int
)
