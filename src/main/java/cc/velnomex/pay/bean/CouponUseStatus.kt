package cc.velnomex.pay.bean

/**
 * value is the numeric status code: unknown is -1, the rest 0 through 5.
 */
enum class CouponUseStatus(val value: Int) {
    /** 优惠券状态异常 */
    unknown(-1),

    /** 优惠券可用 */
    available(0),

    /** 优惠券不在使用商品范围内 */
    notInUsescope(1),

    /** 优惠券尚未生效 */
    notEffect(2),

    /** 优惠券未达门槛 */
    notReachedThreshold(3),

    /** 已使用 */
    used(4),

    /** 已过期 */
    expired(5)
}
