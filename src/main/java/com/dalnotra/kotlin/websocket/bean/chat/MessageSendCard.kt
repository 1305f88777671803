/*
 * Card nested in send content; unlike its holders, every field is mutable.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class MessageSendCard(
    var summary: String,
    var title: String,
    var url: String,
    var image: String
)
