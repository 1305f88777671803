/*
 * Maps chat message kinds to the integer codes that ConsultChatBean.messageType stores. Codes 0 to
 * 7 are plain private-chat messages, 48 to 64 are custom event messages, and 100 and up are
 * locally defined custom messages. Lookups must compare these integers, because messageType is
 * stored as a raw Int.
 */
package com.velnomex.kyconsult.module.chat.data

enum class ChatMessageType(val value: Int) {

    //私聊消息，发送和接收
    Text(0), //文本消息
    Img(1), //图片消息
    Voice(2), //语音消息
    System(7), //系统消息

    //自定义事件消息
    EventCloseOrder(48),
    EventRequestComment(51),
    EventCommentDetail(52),
    EventConsultNewLetter(53),
    EventOrderFinish(54),
    EventAddTime(55),
    EventReport(56),
    EventPaySuccess(57),
    EventChatOrder(57),
    EventMessageAutoReplyFirstMessage(60),
    EventMessageAutoReplyRest(61),
    EventMessageSenWords(64),

    //自定义消息
    CustomUserFirstChat(100), //发起首次聊天【咨询内部定义】
    CustomDocotorAutoReply(101), //医生自动发文字【咨询内部定义】
    CustomMatchDoctor(102), //系统：已为你匹配xx医生【咨询内部定义】
    CustomServeOther(103),//服务其他用户【咨询内部定义】
    CustomAlertAddTime(104), //弹出加时框
    CustomIntroduceDoctor(105),//自我介绍
    CustomServeringDoctorNotReply(106),
    CustomQuickReplyUser(107),
    CustomNoAllPermission(108),//角色类型是认证三无退服
    CustomHasSensitiveWords(109),//输入带有敏感词汇点击发送后，页面上方有弹窗提醒。
}
