/*
 * Maps order states to their server codes; only Paid is 1.
 */
package com.bralevex.biz_kit.pay.bean

/**
 * 订单状态
 */
enum class OrderStatus(val value: Int) {
    Paid(1)
}
