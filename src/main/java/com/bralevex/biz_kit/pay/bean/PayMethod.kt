/*
 * Maps each payment option to the integer code kept in value.
 */
package com.bralevex.biz_kit.pay.bean

enum class PayMethod(val value: Int) {
    WECHAT(12),
    ALI(20),
    MOONCOIN(0)
}
