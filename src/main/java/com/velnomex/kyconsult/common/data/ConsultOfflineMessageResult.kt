package com.velnomex.kyconsult.common.data

/**
 * count and unread_count are stored as given and never derived from list.
 */
data class ConsultOfflineMessageResult(
	var count:Int,
	var unread_count:Int,
	var list:List<ConsultOfflineMessageItem>
)
