/*
 * Bundles a title, tag items and a room list; every field is non-null and has no default.
 */
package com.live.chat.bean

data class VoiceRoomInfoBean(
    val title: String,
    val tags: List<TagItem>,
    val room_list: List<RoomBean>
)
