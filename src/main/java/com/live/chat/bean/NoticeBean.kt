package com.live.chat.bean

/**
 * The room notice as the notice api returns it; only its text is shown.
 */
data class NoticeBean(
    val content: String
)
