/*
 * Immutable single-field holder; equality and copy come from the data class.
 */
package com.velnomex.kyconsult.history.bean

data class ExtraX(
    val type: Int
)
