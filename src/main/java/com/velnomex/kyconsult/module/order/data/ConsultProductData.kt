/*
 * Wraps the list of consult products with a status string as one response.
 */
package com.velnomex.kyconsult.module.order.data

data class ConsultProductData(
    val status: String,
    val result: List<ConsultProduct>
)
