/*
 * Immutable set of numeric and text values for one product; dot and words_dot are Floats and
 * user_id is the only Long.
 */
package com.velnomex.kyconsult.history.bean

data class Product(
    val consult_seconds: Int,
    val consult_type: Int,
    val doctor_id: Int,
    val dot: Float,
    val dot_show: String,
    val flags: Int,
    val id: Int,
    val recommend: Int,
    val sku_id: Int,
    val title: String,
    val type: Int,
    val user_id: Long,
    val vb_id: Int,
    val words_dot: Float,
    val words_limit: Int,
    val words_number: Int
)
