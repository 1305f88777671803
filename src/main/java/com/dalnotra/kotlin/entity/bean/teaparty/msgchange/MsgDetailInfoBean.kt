package com.dalnotra.kotlin.entity.bean.teaparty.msgchange

/**
 * 修改任务详情信息
 */
data class MsgDetailInfoBean(
    val content: String,
    val from: From,
    val nickname: String,
    val status: Int,
    val card_guide: String
)
