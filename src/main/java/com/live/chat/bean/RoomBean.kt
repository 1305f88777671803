/*
 * Plain data holder for a room's id, title, avatar and type, all non-null strings.
 */
package com.live.chat.bean

data class RoomBean(
    val room_id: String,
    val room_title: String,
    val avatar: String,
    val room_type: String
) {

}
