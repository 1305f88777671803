/*
 * Describes one offline consult message record, with its sender, recipient, channel, type,
 * creation time and room, and its body held in content.
 */
package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.websocket.bean.chat.Room

data class ConsultMessageOfflineItem(
    val channel:Int,
    val chat_id:Int,
    val content:ConsultMessageOfflineContent,
    val create_time:Long,
    val friend_id:Long,
    val from_user_id:Long,
    val id:Int,
    val to_user_id:Long,
    val type:Int,
    val uuid:String,
    val room:Room
)
