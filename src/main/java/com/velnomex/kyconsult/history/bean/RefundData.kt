/*
 * Immutable holder of four values with generated equality, copy and toString.
 */
package com.velnomex.kyconsult.history.bean

data class RefundData(
    val doctor_income_dot: Int,
    val dot: Float,
    val type: Int,
    val use_time: Long
)
