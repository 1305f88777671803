package com.velnomex.kyconsult.common.data

/**
 * room_ids is a read-only List, and the type also allows it to be empty.
 */
data class ConsultOfflineRoomData(
	val room_ids: List<Int>
)
