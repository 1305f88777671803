/*
 * Text message body: the text, an optional quoted message, and the sender's avatar and nickname.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class TextMessage(
    var message: String,
    var extra: RefMsgBean?,
    var avatar: String?, //头像URL
    var nickname: String? //昵称
)
