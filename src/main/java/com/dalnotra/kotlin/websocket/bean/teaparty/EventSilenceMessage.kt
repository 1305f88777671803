/*
 * Holds mutable room and user ids plus a read-only ban value.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class EventSilenceMessage (
    var room_id:Int,
    var user_id:Long,
    val ban:Int
)
