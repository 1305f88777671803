/*
 * Immutable data holder: every property is val, so a changed value needs copy(), and equals,
 * hashCode and toString use all 35 constructor properties.
 */
package com.dalnotra.kotlin.commom.bean

/**
 * No property is nullable and none has a default, so each of the 35 arguments must be given. tag
 * is a read-only List. user_id and to_user_id are Long, while id is Int.
 */
data class Doctor(
        val allowed_flags: Int,
        val chat_count: Int,
        val chat_discount: Int,
        val commented_count: Int,
        val create_time: Long,
        val end_time: Long,
        val flags: Int,
        val full_letter_dt: String,
        val good_commented_count: Int,
        val id: Int,
        val identity: Int,
        val introduce: Introduce,
        val is_valid: Boolean,
        val letter_count: Int,
        val max_receive_limit: Int,
        val nearly_chat_count: Int,
        val nearly_letter_count: Int,
        val online_data: OnlineData,
        val order_status: Int,
        val punish_count: Int,
        val realname: String,
        val service_count: Int,
        val short_desc: String,
        val tag: List<String>,
        val to_user_id: Long,
        val today_letter_count: Int,
        val total_online_time: Long,
        val total_score: Int,
        val total_service_time: Long,
        val type: Int,
        val update_time: Long,
        val user_data: UserData,
        val user_id: Long,
        val user_report: Boolean,
        val weight: Int
)
