/*
 * Immutable record of a doctor's flags, counters, status codes, limits and tags, with nested user
 * data; as a data class, its equality and copy cover all twenty fields.
 */
package com.velnomex.kyconsult.history.bean

data class Doctor(
    val allowed_flags: Int,
    val allowed_flags_v1: Int,
    val call_status: Int,
    val chat_count: Int,
    val end_time: Long,
    val flags: Int,
    val flags_v1: Int,
    val id: Long,
    val identity: Int,
    val letter_count: Int,
    val max_receive_limit: Int,
    val order_status: Int,
    val punish_count: Int,
    val realname: String,
    val room_id: Int,
    val service_count: Int,
    val tag: List<String>,
    val to_user_id: Long,
    val user_data: UserData,
    val user_id: Long
)
