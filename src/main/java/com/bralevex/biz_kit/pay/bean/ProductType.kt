/*
 * Maps each product kind to the integer code kept in value.
 */
package com.bralevex.biz_kit.pay.bean

enum class ProductType(val value: Int) {
    CONSULT_ORDER(12),
    CONSULT_ADDTIME(13),
    PYSCHO(11)
}
