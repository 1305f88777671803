/*
 * Typed chat payload addressed by room id, with a required uuid and an anonymous flag.
 */
package com.dalnotra.kotlin.websocket.bean.chat

data class ChatPopBaseMessage<T>(
    val room_id:Long,
    val channel:Int,
    val type:Int,
    val anonymous:Boolean,
    val uuid:String,
    val content:T

)
