/*
 * Immutable record tying an order id to its room and extra data.
 */
package com.velnomex.kyconsult.history.bean

data class Event(
    val extra: ExtraX,
    val order_id: Long,
    val room: RoomX
)
