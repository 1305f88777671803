/*
 * Gathers one tea party's detail fields into a single immutable data class. It nests Partner,
 * PartyInfo and PartyRoom values and a wheel_mike_data content type from the socketdata package.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent

/**
 * Only wheel_mike_data may be null. online_partners is List<Any>, so its elements must be cast
 * before use, while partners is typed. Times such as begin_time are Long, but created_at and
 * updated_at are String.
 */
data class TeapartyDetailDataResult(
    val admin_2_id: Long,
    val admin_id: Long,
    val attend_num: Int,
    val begin_time: Long,
    val created_at: String,
    val desc: String,
    val dot: Int,
    val dot_show: String,
    val end_time: Long,
    val end_time_expect: Long,
    val id: Int,
    val identity: Int,
    val is_debar: Boolean,
    val is_me: Boolean,
    val max_limit: Int,
    val min_limit: Int,
    val online_num: Int,
    val online_partner_num: Int,
    val online_partners: List<Any>,
    val online_watcher_num: Int,
    val origin_dot: String,
    val origin_dot_show: String,
    val partners: List<Partner>,
    val party_info: PartyInfo,
    val party_info_id: Int,
    val party_room: PartyRoom,
    val party_room_id: Int,
    val pay_num: Int,
    val reservation: Int,
    val status: Int,
    val sub_title: String,
    val title: String,
    val updated_at: String,
    val version: Int,
    val watch_num: Int,
    val wheel_mike_data: VoiceOrderSocketDataDataContent?
)
