/*
 * Immutable holder of one record's values, nesting a Product; coupon and orders stay untyped.
 */
package com.velnomex.kyconsult.history.bean

data class Extra(
    val coupon: Any,
    val coupon_user_id: Int,
    val doctor_id: Int,
    val end_time: Long,
    val flag: Int,
    val orders: List<Any>,
    val product: Product,
    val room_id: Int,
    val vb_id: Int
)
