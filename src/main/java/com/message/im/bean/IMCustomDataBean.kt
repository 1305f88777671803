/*
 * Pairs an event payload of any type with its numeric event id.
 */
package com.message.im.bean

data class IMCustomDataBean<T>(
    val event: T,
    val eventId: Int
)
