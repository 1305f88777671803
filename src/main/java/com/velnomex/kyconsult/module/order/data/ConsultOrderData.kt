/*
 * Records an order id with its current and original amounts, each as integer and float.
 */
package com.velnomex.kyconsult.module.order.data

data class ConsultOrderData(
    val id: String,
    val dot: Int,
    val dot_show: Float,
    val origin_dot: Int,
    val origin_dot_show: Float
)
