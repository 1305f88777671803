/*
 * Wraps an Event_4001_Bean payload together with its integer event id.
 */
package com.velnomex.imchat.imbean

data class Event_4001_Send(
    val event: Event_4001_Bean,
    val eventId: Int
)
