package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.AIItemType

/* ---------- 具体业务 Bean ---------- */
data class AIQuestionBean(
    val question: String?,
    val success: Boolean,
    val errCode: Int = 0,
    override val timestamp: Long = System.currentTimeMillis(),
    val needTime: Boolean = false
) : AIBean(AIItemType.QUESTION, timestamp)
