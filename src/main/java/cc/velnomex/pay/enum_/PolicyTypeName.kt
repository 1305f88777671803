package cc.velnomex.pay.enum_

/**
 * 营销类型
 */
enum class PolicyTypeName(val typeName: String) {
    //打折
    DISCOUNT("discount"),

    //优惠券
    COUPON("coupon")
}
