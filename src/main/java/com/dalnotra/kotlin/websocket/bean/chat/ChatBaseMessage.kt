package com.dalnotra.kotlin.websocket.bean.chat

//消息父类
data class ChatBaseMessage<T>(
    val friend_id:Long,
    val channel:Int,
    val type:Int,
    val uuid:String?,
    val content:T

)
