package com.dalnotra.kotlin.websocket.bean.teaparty

/**
 *  功能描述:接受房间关闭类型
 */
data class EventEndTeparty (
    var room_id:Int,
    var user_id:String
)
