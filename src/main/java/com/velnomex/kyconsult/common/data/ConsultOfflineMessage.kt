package com.velnomex.kyconsult.common.data

/**
 * description 离线消息
 */
class ConsultOfflineMessage(
    val data: ConsultOfflineMessageData,
    val protocol:String,
    val version:Int
)
