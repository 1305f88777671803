/*
 * Wraps one image URL string in an immutable value class.
 */
package com.live.chat.bean

data class ImageCheckBean(
    val imageUrl: String
)
