/*
 * Holds a Data payload alongside a protocol string and version number.
 */
package com.velnomex.kyconsult.history.bean

data class LatestMessage(
    val `data`: Data,
    val protocol: String,
    val version: Int
)
