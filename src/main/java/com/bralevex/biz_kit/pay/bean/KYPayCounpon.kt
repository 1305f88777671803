/*
 * Payment coupon whose dot and sill amounts are stored in cents.
 */
package com.bralevex.biz_kit.pay.bean

/**
 * @param user_coupon_id  对应 id
 */
data class KYPayCounpon(
    var dot: Long,
    var user_coupon_id: Long,
    var sill: Long
) {
    fun getDotShow(): String {
        return "¥${dot / 100}"
    }

    /**
     * Integer division drops cents: sill 10050 and dot 1550 give 满100减15, and a sill of zero or
     * less means no threshold.
     */
    fun formatCounpInfo(): String {
        return if (sill <= 0) {
            "无门槛减${dot / 100}"
        } else "满${sill / 100}减${dot / 100}"
    }

    var isFirst: Boolean = true
}
