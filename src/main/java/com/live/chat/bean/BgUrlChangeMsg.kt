package com.live.chat.bean

/**
 * @param backgroundImage 背景图片地址
 * @param roomId 房间id
 */
data class BgUrlChangeMsg(val backgroundImage: String, val roomId: String)
