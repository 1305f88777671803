/*
 * Pairs a reply string with a card layout string, both required.
 */
package com.velnomex.imchat.bean

data class AIReplyBean(
    val reply: String,
    val cardLayout: String
)
