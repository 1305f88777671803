/*
 * Outermost wrapper: the ConsultSocketEventData plus a protocol string and integer version.
 */
package com.velnomex.kyconsult.common.data

data class ConsultSocketEventMsg(
    val data: ConsultSocketEventData,
    val protocol: String,
    val version: Int
)
