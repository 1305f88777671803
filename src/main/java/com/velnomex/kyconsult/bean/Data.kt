/*
 * Bundles an event with its id and name; url and button may be null.
 */
package com.velnomex.kyconsult.bean

data class Data(
    val event: Event,
    val eventId: Int,
    val eventName: String,
    val url: String?,
    val button: String?
)
