package com.dalnotra.kotlin.websocket.bean.chat

/**
 * Voice payload; duration is whole seconds, and extra is untyped, unlike the RefMsgBean in
 * TextMessage.
 */
data class VoiceMessage(
    var src: String, //URL
    var duration: Int, //录音播放时间  秒
    var extra: Any?,
    var avatar: String?, //头像URL
    var nickname: String? //昵称
)
