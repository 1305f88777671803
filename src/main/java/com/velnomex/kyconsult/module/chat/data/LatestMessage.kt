package com.velnomex.kyconsult.module.chat.data

/**
 * 最近一条信息
 */
data class LatestMessage(
    var data: LatestMessageData
)
