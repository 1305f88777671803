/*
 * Chat content with optional image, message and nickname, plus mutable voice and duration.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class ContentX(
    val image: String?,
    val message: String?,
    val nickname: String?
) {
    /**
     * These are declared in the body, not the constructor, so the data class's equals, hashCode,
     * toString and copy ignore voice and duration.
     */
    var voice: String?=""
    var duration: Int?=0
}
