package com.message.im.bean

/**
 * 扩展消息bean
 */
data class Content(
    /**
     *     "duration": 时长，秒
     */
    val duration:Int,
    /**
     *   "image": 图片地址
     */
    val image: String?,
    /**
     *    "message": 消息文本
     */
    val message: String?,
    /**
     *    "nickname": 昵称
     */
    val nickname: String?,
    /**
     *    "voice": 语音地址
     */
    val voice: String?
)
