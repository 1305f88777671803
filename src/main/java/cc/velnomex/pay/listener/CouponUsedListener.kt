/*
 * Receives a non-null list of coupon details that can be used.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.CouponDetailBean

interface CouponUsedListener {
    fun onGetCanUseCoupon(datas: List<CouponDetailBean>)
}
