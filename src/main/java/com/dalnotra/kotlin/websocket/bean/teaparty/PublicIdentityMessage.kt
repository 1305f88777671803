/*
 * Pairs an integer room_id with a nested User, with value equality and copy.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class PublicIdentityMessage(
        var room_id: Int,
        var user: User
)
