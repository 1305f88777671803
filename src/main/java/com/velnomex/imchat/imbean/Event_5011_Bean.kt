package com.velnomex.imchat.imbean

/**
 * The 5011 system notice carries only the text shown in the conversation.
 */
data class Event_5011_Bean(
    val text: String?
)
