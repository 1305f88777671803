package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

/**
 * 聚会通知
 */
data class TeapartyNoticeBean(
        val created_at: String,
        val id: Long,
        val notice_content: String,
        val party_id: Long,
        val sort: Long,
        val tips_content: String,
        val updated_at: String,
        val current_show: Int,
        val count: Int
) : BaseBean()
