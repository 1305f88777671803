/*
 * Limit holder nested in send content, with one mutable integer.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class MessageSendLimit(var system: Int)
