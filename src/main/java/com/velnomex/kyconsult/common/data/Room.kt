/*
 * Immutable room identity; two rooms are equal when both id and type match.
 */
package com.velnomex.kyconsult.common.data

data class Room(
    val id: Long,
    val type: Int
)
