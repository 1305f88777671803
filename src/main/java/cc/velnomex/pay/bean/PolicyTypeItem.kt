/*
 * Holds optional activity, coupon and purchase-count fields, each defaulting to null so any may be
 * omitted.
 */
package cc.velnomex.pay.bean

data class PolicyTypeItem(
    val activityId: String? = null,
    val userCouponId: String? = null,
    /**
     * 优惠券码
     */
    val couponCode: String? = null,
    /**
     * 购买数量
     */
    val count: Int? = null,
    val isUsed: Int? = null,
)
