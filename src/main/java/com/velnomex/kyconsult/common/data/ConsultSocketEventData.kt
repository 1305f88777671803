/*
 * Groups channel and event codes, ids and create_time around the ConsultSocketEventContent
 * payload.
 */
package com.velnomex.kyconsult.common.data

data class ConsultSocketEventData(
    val channel: Int,
    val event: Int,
    val content: ConsultSocketEventContent,
    val create_time: Long,
    val friend_id: Long,
    val from_user_id: Long,
    val uuid: String
)
