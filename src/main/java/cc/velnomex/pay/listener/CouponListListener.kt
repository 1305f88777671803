/*
 * Receives a list of coupon details, which may be null.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.CouponDetailBean

interface CouponListListener {
    fun onGetCoupons(datas: List<CouponDetailBean>?)
}
