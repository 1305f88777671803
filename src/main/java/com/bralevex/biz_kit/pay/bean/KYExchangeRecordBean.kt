/*
 * Links a user_id to a Coupon and a CouponExchange, with their ids, its own id and timestamps.
 */
package com.bralevex.biz_kit.pay.bean

data class KYExchangeRecordBean(
    val coupon: Coupon,
    val coupon_exchange_id: Int,
    val coupon_id: Int,
    val created_at: String,
    val id: Int,
    val updated_at: String,
    val user_id: Long,
    val couponExchange: CouponExchange
)
