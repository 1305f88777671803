/*
 * Holds an id and a type; equality compares both Int fields.
 */
package com.velnomex.kyconsult.history.bean

data class RoomX(
    val id: Int,
    val type: Int
)
