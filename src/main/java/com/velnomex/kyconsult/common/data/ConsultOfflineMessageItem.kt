package com.velnomex.kyconsult.common.data

/**
 * All properties are var, and copy() is shallow, so copies share one message.
 */
data class ConsultOfflineMessageItem(
	var room_id:Int,
	var unread_count:Int,
	var message:ConsultOfflineMessage
)
