package com.dalnotra.kotlin.websocket.bean.teaparty

/**
 *  功能描述:开启申请连麦
 */

data class EventMicrophone(
    val ask_token: String,
    val end_time: Int,
    val party_id: Int,
    val type: String,
    val invalid: Boolean = true
)
