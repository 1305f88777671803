package com.velnomex.kyconsult.common.data

/**
 * This is a plain class, so equality is by reference and there is no copy().
 */
class ConsultOfflineRoomBean(
	val data:ConsultOfflineRoomData,
	val protocol:String,
	val version:Int
)
