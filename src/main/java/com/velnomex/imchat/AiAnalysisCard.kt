/*
 * Pairs a talent id with a chat data type as one immutable value.
 */
package com.velnomex.imchat

import com.velnomex.imchat.api.ChatDataType

data class AiAnalysisCard(
    val talentId: String,
    val chatDataType: ChatDataType,
)
