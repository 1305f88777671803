/*
 * Read-only record of room_id, a Long user_id, an integer ban and a Long seconds.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class SilenceMessage(
        val room_id: Int,
        val user_id: Long,
        val ban: Int,
        val seconds: Long
)
