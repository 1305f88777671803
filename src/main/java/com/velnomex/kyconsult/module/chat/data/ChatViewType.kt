package com.velnomex.kyconsult.module.chat.data

/**
 * Text, Img and Voice carry the same values as in ChatMessageType; the rest run on contiguously up
 * to 10.
 */
enum class ChatViewType(val value: Int) {
    Text(0), //文本消息
    Img(1), //图片消息
    Voice(2), //语音消息
    Notice(3), //(证联在线进线提示语)

    AddTime(4),
    CloseOrder(5), //结束订单
    RequestComment(6), //评论请求
    CommentDetail(7),
    Filter(8),
    Line(9),
    Call(10) //音视频聊天
}
