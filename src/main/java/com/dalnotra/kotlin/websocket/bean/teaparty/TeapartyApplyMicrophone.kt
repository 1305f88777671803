/*
 * Holds a join_status flag, an integer room_id and a User, all mutable.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class TeapartyApplyMicrophone(
        var join_status: Boolean,
        var room_id: Int,
        var user: User
)
