/*
 * Mutable image message: required image string, an untyped extra value, and optional avatar and
 * nickname.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class ImageMessage(
    var image: String,
    var extra: Any?,
    var avatar: String?,
    var nickname: String?
)
