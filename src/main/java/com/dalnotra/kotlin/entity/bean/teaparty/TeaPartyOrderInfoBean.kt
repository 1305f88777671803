package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

/**
 * 订单详情
 */
data class TeaPartyOrderInfoBean(
        val avatar: String,
        val comment_id: Int,
        val created_at: String,
        val dot: Int,
        val dot_show: String,
        val id: String,
        val identity: Int,
        val nickname: String,
        val party: Party,
        val party_id: Int,
        val party_status: Int,
        val status: Int,
        val system: Int,
        val user_id: Long,
        val user_status: Int
) : BaseBean()
