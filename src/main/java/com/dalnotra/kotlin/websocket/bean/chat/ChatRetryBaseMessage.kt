/*
 * Typed chat payload addressed by friend id, with a required uuid and a retry flag.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class ChatRetryBaseMessage<T>(
    val friend_id:Long,
    val channel:Int,
    val type:Int,
    val uuid:String,
    val retry:Boolean,
    val content:T

)
