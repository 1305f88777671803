package com.velnomex.kyconsult.module.chat.data

/**
 * 订单/房间的附加信息
 */
data class Extra(
    var room_id: Long,//房间id
    var doctor_id: Int//聊愈师id
)
