package com.velnomex.kyconsult.module.chat.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData

/**
 * 咨询订单：状态、到期时间、剩余可回复条数，以及房间与聊愈师信息
 */
data class ConsultOrderData(
    var id: String,
    var status: Int,//1 服务中
    var consult_status: Int,
    var end_time: Long,//到期时间（秒）
    var not_used_chat_count: Int,//剩余可回复条数
    var not_used_user_count: Int,//总可回复条数
    var unread_map: Map<*, *>,
    var extra: Extra,
    var doctor: ConsultDoctorData,
    var remark: Remark? = null
)
