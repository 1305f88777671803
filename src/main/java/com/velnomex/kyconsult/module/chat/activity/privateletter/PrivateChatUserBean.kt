/*
 * Holds one user's profile as a flat Kotlin data class. Most fields are read-only, but is_black,
 * is_stars and is_fans are vars, so callers can change them on an existing instance without
 * copying it.
 */
package com.velnomex.kyconsult.module.chat.activity.privateletter

import com.dalnotra.kotlin.commom.bean.Company
import com.dalnotra.kotlin.commom.bean.Doctor
import com.dalnotra.kotlin.commom.bean.Extra
import com.dalnotra.kotlin.commom.bean.Home
import com.dalnotra.kotlin.commom.bean.Medal
import com.dalnotra.kotlin.commom.bean.VipBean

/**
 * Equality, hashCode and copy cover every constructor property, so changing is_black, is_stars or
 * is_fans on an instance held in a hash-based collection changes its hash. Only extra is nullable,
 * and is_self is false when a caller leaves it out. sub_vip is declared as List<Any>, so its
 * elements have no specific type.
 */
data class PrivateChatUserBean(
    val area_code: Int,
    val area_name: String,
    val avatar: String,
    val ban_left_time: Long,
    val birthday: String,
    val bottle_status: Int,
    val country_code: String,
    val create_time: Long,
    val doctor: Doctor,
    val email: String,
    val extra: Extra?,
    val fans_count: Int,
    val first_login_days: Int,
    val first_login_time: Long,
    val home: Home,
    val id: String,
    val is_ban: Int,
    val is_ban_in_space: Int,
    var is_black: Boolean,
    val is_star_space_category: Boolean,
    var is_stars: Int,
    var is_fans: Int,
    val learn_days: Int,
    val learn_seconds: Int,
    val lesson_count: Int,
    val medal: Medal,
    val mobile: String,
    val nickname: String,
    val picture_frame: String,
    val qr_code: String,
    val realname: String,
    val reply_count: Int,
    val sex: Int,
    val sexual_orientation: Int,
    val signature: String,
    val star_space_count: Int,
    val star_subject_count: Int,
    val star_user_count: Int,
    val stars_count: Int,
    val status: Int,
    val sub_vip: List<Any>,
    val system: Int,
    val topic_count: Int,
    val type: Int,
    val update_time: Long,
    val vip: VipBean,
    val wx_name: String,
    val zan_count: Int,
    val company: Company,
    val is_self:Boolean = false,
)
