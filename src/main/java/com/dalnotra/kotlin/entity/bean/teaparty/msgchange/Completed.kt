/*
 * Immutable holder for one user record, used as the element type of the completed list in
 * MsgChangeUserInfoBean.
 */
package com.dalnotra.kotlin.entity.bean.teaparty.msgchange

data class Completed(
    val admin_ban: Int,
    val avatar: String,
    val ban: Int,
    val card: Boolean,
    val cur_global_ban_status: Int,
    val id: Long,
    val identity: Int,
    val is_change: Boolean,
    val is_public: Boolean,
    val nickname: String
)
