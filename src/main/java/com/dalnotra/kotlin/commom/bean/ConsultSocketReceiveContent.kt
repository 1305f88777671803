/*
 * Plain data holder: avatar, nickname and event can be reassigned, event alone may be null, and
 * equals, hashCode and copy cover every field.
 */
package com.dalnotra.kotlin.commom.bean

data class ConsultSocketReceiveContent(
        var avatar: String,
        val image: String,
        val src: String,
        val duration: Int,
        var nickname: String,
        val message: String,
        val event_id: Int,
        var event: EventData?,
        val extra: ConsultExtraBean
)
