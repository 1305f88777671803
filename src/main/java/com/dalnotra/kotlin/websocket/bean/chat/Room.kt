/*
 * Pairs a room's numeric id with an integer type code.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class Room(
    val id: Long,
    val type: Int
)
