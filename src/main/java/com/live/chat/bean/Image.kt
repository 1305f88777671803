/*
 * Immutable image record with capitalized field names for width, height, size, integer type and
 * URL.
 */
package com.live.chat.bean

data class Image(
    val Height: Int,
    val Size: Int,
    val Type: Int,
    val URL: String,
    val Width: Int
)
