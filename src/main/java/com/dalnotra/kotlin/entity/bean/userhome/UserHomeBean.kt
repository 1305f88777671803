/*
 * Holds a user's home profile as one immutable record that extends BaseBean and nests UserHome and
 * UserVip values beside the plain fields.
 */
package com.dalnotra.kotlin.entity.bean.userhome

import com.dalnotra.kotlin.base.BaseBean

/**
 * Every property is a non-null val with no default, so each must be given at construction and
 * changed only through copy; only id is a Long.
 */
data class UserHomeBean(
    val area_code: Int,
    val area_name: String,
    val avatar: String,
    val ban_left_time: Int,
    val birthday: String,
    val bottle_status: Int,
    val country_code: String,
    val create_time: Int,
    val email: String,
    val fans_count: Int,
    val first_login_days: Int,
    val first_login_time: Int,
    val home: UserHome,
    val id: Long,
    val is_ban: Int,
    val learn_days: Int,
    val learn_seconds: Int,
    val lesson_count: Int,
    val mobile: String,
    val nickname: String,
    val picture_frame: String,
    val qr_code: String,
    val realname: String,
    val reply_count: Int,
    val sex: Int,
    val sexual_orientation: Int,
    val signature: String,
    val stars_count: Int,
    val status: Int,
    val system: Int,
    val topic_count: Int,
    val type: Int,
    val update_time: Int,
    val vip: UserVip,
    val wx_name: String,
    val zan_count: Int,
    val is_stars:Int
    ) : BaseBean()
