/*
 * Carries a join_status flag, an integer room_id and a nested User, all mutable.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class TeaPartyJoinLeaveMessage(
        var join_status: Boolean,
        var room_id: Int,
        var user: User
)
