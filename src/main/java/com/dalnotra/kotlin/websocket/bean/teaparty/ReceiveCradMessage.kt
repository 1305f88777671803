package com.dalnotra.kotlin.websocket.bean.teaparty

/**
 * 茶党真实牌
 */

data class ReceiveCradMessage(
        var room_id: Int,
        var card: Card

)
