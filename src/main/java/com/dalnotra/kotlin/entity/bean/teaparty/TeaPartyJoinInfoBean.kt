package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

/**
 * 加入房间信息
 * @param order 订单
 */
data class TeaPartyJoinInfoBean(
    val chat_id: Int,
    val room_id: Long,
    val join_id: String,
    val channel_id: String,
    val token: String,
    val party_id: Int,
    val order: TeaPartyOrder,
    val begin_time: Long,
    val user_identity: Int
) : BaseBean()
