/*
 * Pairs a display text with a pagelink string; both are required and non-null.
 */
package com.live.chat.bean

data class TagItem(
    val text: String,
    val pagelink: String
)
