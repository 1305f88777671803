package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.commom.bean.EventData

/**
 * event_id and event are var and can be reassigned after construction; other fields are fixed.
 */
data class ConsultOfflineMessageContent(
	val message:String,
	val avatar:String,
	val image:String,
	val nickname:String,
	val src:String,
	val duration: Int,
	val summary:String,
	val url:String,
	val uuid:String,
	val extra:Any,
	var event_id:Int,
	var event:EventData
)
