/*
 * Carries the body of one offline consult message; every field is non-null with no default, so all
 * must be supplied.
 */
package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.commom.bean.EventData
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendCard
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendLimit

/**
 * Only event_id and event are var, so they can be reassigned after construction.
 */
data class ConsultMessageOfflineContent(
    val message:String,
    val avatar:String,
    val image:String,
    val nickname:String,
    val src:String,
    val duration:Int,
    val card:MessageSendCard,
    val limit:MessageSendLimit,
    val summary:String,
    val url:String,
    val uuid:String,
    val extra:Any,
    var event_id: Int,
    var event: EventData
)
