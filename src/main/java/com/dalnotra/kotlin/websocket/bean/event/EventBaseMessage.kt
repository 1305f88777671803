package com.dalnotra.kotlin.websocket.bean.event

/**
 * 基于event的接收数据封装
 * [T]
 * @property channel Int
 * @property event Int
 * @property room_id Int
 * @property uuid String
 * @property from_user_id Long
 * @property content T
 * @property friend_id Long
 */
data class EventBaseMessage<T>(
    var channel: Int,
    var event: Int,
    var room_id: Int,
    var uuid: String,
    var from_user_id: Long = -1L,
    var content: T,
    var friend_id: Long = -1L,
)
