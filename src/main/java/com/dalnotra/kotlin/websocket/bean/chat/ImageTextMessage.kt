/*
 * Mutable record of a required url, summary and image, with optional avatar and nickname.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class ImageTextMessage(
    var url: String,
    var summary: String,
    var image: String,
    var avatar: String?,
    var nickname: String?
)
