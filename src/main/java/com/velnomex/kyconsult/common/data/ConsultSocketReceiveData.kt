/*
 * Holds a received socket message; content is its only nullable field, so readers must check it,
 * while room is non-nullable.
 */
package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.commom.bean.ConsultSocketReceiveContent

data class ConsultSocketReceiveData(
    val content: ConsultSocketReceiveContent?,
    val channel: Int,
    val create_time: Long,
    val friend_id: Int,
    val from_user_id: Long,
    val event_id: Int,
    val room_id: Int,
    val type: Int,
    val uuid: String,
    val room: Room
)
