package com.velnomex.kyconsult.module.chat.data

/**
 * 最近一条信息
 */
data class LatestMessageData(
    var type: Int,
    var content: LatestMessageContent?,
    var create_time: Long
)
