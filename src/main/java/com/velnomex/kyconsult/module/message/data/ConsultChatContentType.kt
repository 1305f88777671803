package com.velnomex.kyconsult.module.message.data

/**
 * 消息发送标记
 */
enum class ConsultChatContentType(var num: Int) {
    /**
     * 文字
     */
    TEXT(0),
    /**
     * 图片
     */
    IMAGE(1),
    /**
     * 语音
     */
    VOICE(2),
    /**
     * 卡片
     */
    CARD(3),
    /**
     * 图片文字
     */
    TEXTIMAGE(4),
}
