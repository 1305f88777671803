/*
 * Wraps an optional quoted message, carried as a text message's extra data.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class RefMsgBean(
    val ref: Ref?
)
