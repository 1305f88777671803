/*
 * Pairs an order id with a room id, both Long.
 */
package com.velnomex.kyconsult.module.chat.data

data class Rooms(
    var order_id: Long,
    var room_id: Long
)
