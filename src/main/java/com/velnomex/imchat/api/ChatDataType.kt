/*
 * Holds the conversation payload that AITalkRequest sends as its chatData parameter.
 */
package com.velnomex.imchat.api

data class ChatDataType(
    var question: String? = null,
    var answer: String? = null,
    val tarotLayout: String? = null,
    val tarotInfo: Array<String>? = null
)
