/*
 * Receives a single coupon detail, which may be null.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.CouponDetailBean

/**
 * 最优的优惠券
 */
interface MaxCouponListener {
    fun onGetMaxCoupon(detail: CouponDetailBean?)
}
