/*
 * Immutable pairing of a Content with an Int type; both are required.
 */
package com.message.im.bean

data class RefBean(
    val content: Content,
    val type: Int
)
