/*
 * Carries a single dot amount for a coupon exchange.
 */
package com.bralevex.biz_kit.pay.bean

data class CouponExchange(val dot:Long)
