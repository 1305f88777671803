/*
 * Holds one received chat message, whose content type T is chosen by the caller, such as a text or
 * voice body.
 */
package com.dalnotra.kotlin.websocket.bean.chat

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 用户接收数据
 */
data class ReceiveMessage<T>(
    var room_id: Int,
    val friend_id: Int, // 用户ID或群ID
    val channel: Int, // 1-用户  2-群组
    var from_user_id: Long, // 发消息用户ID
    var type: Int, //消息类型
    var content: T,
    var create_time: Long = System.currentTimeMillis(),
    var uuid: String? = null //唯一ID
) : MultiItemEntity {
    /**
     * Returns the message type code unchanged, so the adapter picks each row's layout by message
     * type.
     */
    override fun getItemType(): Int {
        return type
    }

}
