/*
 * Immutable holder of five fields; level is an Int, the rest Strings.
 */
package com.velnomex.kyconsult.history.bean

data class Vip(
    val icon: String,
    val level: Int,
    val level_show: String,
    val summary: String,
    val title: String
)
