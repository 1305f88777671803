/*
 * Pairs a Coupon and its coupon_id with a dot count and its display string, flags, sort order,
 * status, admin details and timestamps.
 */
package com.bralevex.biz_kit.pay.bean

data class KYExchangeCounponBean(
    val admin_id: Int,
    val admin_name: String,
    val coupon: Coupon,
    val coupon_id: Int,
    val created_at: String,
    val dot: Int,
    val dot_show: String,
    val id: Long,
    val is_exchange: Int,
    val is_user_receive: Boolean,
    val sort: Int,
    val status: Int,
    val updated_at: String
)
