/*
 * Generic envelope pairing a protocol string and integer version with a typed data payload.
 */
package com.dalnotra.kotlin.websocket.bean.base

data class BaseMessage<T>(
    val protocol: String,
    val version: Int,
    val data: T
)
