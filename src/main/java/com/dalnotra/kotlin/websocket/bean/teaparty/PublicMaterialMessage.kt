/*
 * Pairs an integer room_id with an integer resource_id as one value object.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class PublicMaterialMessage(
        var room_id: Int,
        var resource_id: Int
)
