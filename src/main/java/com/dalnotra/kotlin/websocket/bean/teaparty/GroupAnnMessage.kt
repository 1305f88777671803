package com.dalnotra.kotlin.websocket.bean.teaparty

/**
 * A tea-party group announcement: its text.
 */
data class GroupAnnMessage(
        val message: String
)
