/*
 * Holds one recommended party entry with its times, limits, prices, images and a nested list of
 * UserInfoItem entries, and all fields are declared non-null.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

/**
 * biz_content is typed List<Any>, so its elements need a cast before use.
 */
data class RecommendPartyItem(
    val admin_id: Long,
    val attend_num: Int,
    val begin_time: Long,
    val biz_content: List<Any>,
    val card_guide: String,
    val created_at: String,
    val desc: String,
    val dot: Int,
    val dot_show: Int,
    val end_time: Int,
    val end_time_expect: Long,
    val head_image: String,
    val id: Int,
    val max_limit: Int,
    val min_limit: Int,
    val origin_dot: Int,
    val origin_dot_show: Int,
    val pay_num: Int,
    val square_image: String,
    val status: Int,
    val sub_title: String,
    val title: String,
    val updated_at: String,
    val user_info: List<UserInfoItem>
)
