/*
 * Base payload that wraps the given room id in a Room on channel 1.
 */
package com.velnomex.kyconsult.common.util

import com.dalnotra.kotlin.websocket.bean.chat.Room

/**
 * {
    room:{
        id: 1,
        channel:1
    }
    }
 */

open class ConsultBaseMessage(room_id:Long) {
    var room :Room = Room(room_id, 1)
}
