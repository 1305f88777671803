/*
 * Payload inside BaseSocketData; event is the number that EventSocketCallBack and filterEvent
 * match on.
 */
package com.velnomex.lib_base.socket

data class Data<T>(
    val channel: Int,
    val content: T,
    val event: Int,
    val uuid: String
)
