package com.dalnotra.kotlin.websocket.bean.teaparty

/**
 *  功能描述: 接受服务器申请结果
 */

data class EventMicrophoneResultBean(
    val ask: Boolean,
    val party_id: Int,
    val type: String,
    val user_id: String
)
