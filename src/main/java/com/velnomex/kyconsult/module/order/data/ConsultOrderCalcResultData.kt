/*
 * Pairs a status string with one order calculation result, as a response wrapper.
 */
package com.velnomex.kyconsult.module.order.data

data class ConsultOrderCalcResultData(
    val status: String,
    val result: ConsultOrderCalcResult
)
