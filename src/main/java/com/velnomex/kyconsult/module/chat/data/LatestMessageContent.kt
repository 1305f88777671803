package com.velnomex.kyconsult.module.chat.data

/**
 * 最近一条信息的内容
 */
data class LatestMessageContent(
    var message: String?
)
