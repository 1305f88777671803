/*
 * Collects the codes the chat WebSocket protocol uses, which must stay equal to the server's
 * values. String event names label each frame's purpose, such as heartbeat, sending, broadcast,
 * history and offline lists. The integer groups cover chat kind, message content type, event type
 * and system-message kind.
 */
package com.dalnotra.kotlin.commom

object WebSocketConstant {

    //event
    const val protocolVersion = 1
    /**
     * This is the key under which a frame carries one of the event names below.
     */
    const val event = "event"
    const val heartbeat = "heartbeat"
    const val messageSend = "message.send"
    const val messageReceive = "message.broadcast"
    const val messageOfflineList = "message.offline.list"
    const val history = "message.history"
    const val popmessageSend = "popup_message.send"
    const val unackRoomList = "room.unack.list"
    const val userSilence = "user.silence"






    /**
     * Chat kind: 0 is a one-to-one chat and 1 is a group chat.
     */
    const val singleChat = 0
    const val groupChat = 1

    /**
     * Content-type codes are not contiguous; no constant uses 5, and messageBilkHint is 6.
     */
    const val messageTextType = 0
    const val messageImageType = 1
    const val messageVoiceType = 2
    const val messageCardType = 3
    const val messageTextImageType = 4
    const val messageBilkHint = 6
    const val messageCommentDetail = 7


    /**
     * Event codes are unordered and have gaps. They are matched by value only, so each must stay
     * unique within this group.
     */
    const val eventAction = 22
    const val eventForApplyMicroPhone = 23
    const val eventKickOut = 24
    const val eventNoticeChange = 25
    const val eventGroupAnn = 5
    const val eventJoinLeave = 7
    const val eventPublicIdentity = 8
    const val eventReceiveCard = 9
    const val eventPublicMaterial = 10
    const val eventMute = 11
    const val eventEndTeaParty = 12
    const val eventMicrophone = 14
    const val eventMicrophoneResult = 15
    const val eventRead = 50
    const val eventInputing = 49
    const val eventAddTime = 55
    const val eventPaySuccess = 57
    const val eventVoicing = 59
    const val eventUserViewDoctor = 67

    const val eventUserStatusChange = 21
    const val eventUpdateUserRemark = 66



    /**
     * System-message kinds sit in the 100001–100009 range, apart from the small event codes above.
     */
    const val groupAnnSystemMessage = 100002
    const val cardSystemMessage = 100003
    const val joinLeaveSystemMessage = 100004
    const val silenceSystemMessage = 100001
    const val tipsSystemMessage = 100005
    const val actionMessage = 100006
    const val timeStamp = 100007
    const val applyMicrophone = 100008
    const val kickOut = 100009


}
