package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.websocket.bean.chat.Room

/**
 * Every property is non-null, so content and room must always be supplied.
 */
data class ConsultOfflineMessageData (
	val channel:Int,
	val chat_id:Int,
	val content:ConsultOfflineMessageContent,
	val create_time:Long,
	val friend_id:Long,
	val from_user_id:Long,
	val id:Int,
	val to_user_id:Long,
	val type: Int,
	val uuid:String,
	val room:Room
)
