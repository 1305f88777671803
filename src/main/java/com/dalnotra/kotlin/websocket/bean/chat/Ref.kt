/*
 * Holds a quoted message's optional content, its type code and an identifier.
 */
package com.dalnotra.kotlin.websocket.bean.chat

import com.dalnotra.kotlin.utils.Utils

/**
 * Type defaults to 0, and uuid defaults to Utils.getUUID() at construction.
 */
data class Ref(
    val content: ContentX?,
    val type: Int = 0,
    val uuid: String? = Utils.getUUID()
)
