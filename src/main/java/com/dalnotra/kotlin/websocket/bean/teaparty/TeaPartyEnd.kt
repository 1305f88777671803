/*
 * Read-only pair of an integer room_id and an integer user_id.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class TeaPartyEnd(
        val room_id: Int,
        val user_id: Int
)
