/*
 * Holds one online user's profile and status values as immutable fields.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

/**
 * The data class's equality, hashCode and copy cover all thirteen fields.
 */
data class TeaPartyOnlineUserBean(
    val id: String,
    val nickname: String,
    val avatar: String,
    val identity: Int,
    val is_public: Boolean,
    val ban: Int,
    val admin_ban: Int,
    val card: Boolean,
    val is_change: Boolean,
    val join_id: Int,
    val number: Int,
    val cur_global_ban_status: Int,
    val is_submit: Boolean
) : BaseBean()
