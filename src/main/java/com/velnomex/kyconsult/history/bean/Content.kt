/*
 * Immutable record holding a message, its source, its duration and the event linked to it.
 */
package com.velnomex.kyconsult.history.bean

data class Content(
    val duration: Long,
    val event: Event,
    val event_id: Int,
    val extra: ExtraXX,
    val message: String,
    val src: String
)
