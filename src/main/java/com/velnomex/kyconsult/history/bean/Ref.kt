/*
 * Pairs a ContentX value with a type kept as a String.
 */
package com.velnomex.kyconsult.history.bean

data class Ref(
    val content: ContentX,
    val type: String
)
