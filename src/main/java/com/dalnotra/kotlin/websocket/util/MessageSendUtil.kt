/*
 * Builds outgoing chat, popup, announcement and action messages as nested objects, serializes each
 * one to JSON with GsonUtil and pushes the string through SocketUtils.send. Each payload is first
 * wrapped in an envelope that carries a uuid: ChatBaseMessage, ChatPopBaseMessage,
 * ChatRetryBaseMessage or EventBaseMessage. That envelope is then wrapped in a BaseMessage that
 * carries the protocol name. Several single-chat senders pass the same JSON string and the
 * envelope uuid to DbUtils.saveChatMsg, so the stored record matches what went over the socket;
 * the other senders store nothing. The get* builders return a finished message without sending it.
 */
package com.dalnotra.kotlin.websocket.util

import android.text.TextUtils

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.dao.DbUtils
import com.dalnotra.kotlin.utils.Utils
import com.dalnotra.kotlin.utils.chat.MessageChat
import com.dalnotra.kotlin.websocket.bean.base.BaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ChatBaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ChatPopBaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ChatRetryBaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ImageMessage
import com.dalnotra.kotlin.websocket.bean.chat.ImageTextMessage
import com.dalnotra.kotlin.websocket.bean.chat.RefMsgBean
import com.dalnotra.kotlin.websocket.bean.chat.TextMessage
import com.dalnotra.kotlin.websocket.bean.chat.VoiceMessage
import com.dalnotra.kotlin.websocket.bean.event.EventBaseMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.ActionMessage
import com.dalnotra.kotlin.websocket.bean.teaparty.Content
import com.dalnotra.kotlin.websocket.bean.teaparty.Extra
import com.dalnotra.kotlin.websocket.bean.teaparty.ExtraX
import com.dalnotra.kotlin.websocket.bean.teaparty.GroupAnnMessage
import com.velnomex.lib_base.socket.SocketUtils

import java.util.UUID

import org.greenrobot.eventbus.EventBus

/**
 * Holds no fields, so calls share no state; each call generates its own uuid unless the caller
 * passes one in.
 */
object MessageSendUtil {

    /**
     * 单聊文本消息发送
     */
    fun sendTextMessage(friendId: Long, message: String, extra: RefMsgBean?, avator: String, nickname: String) {
        val protocal = "message.send"
        // Uses channel 1 with the sender's avatar and nickname in the payload; unlike the
        // two-argument overload below, it neither stores the message locally nor returns it.
        val chatBaseMessage = getChatBaseMessage(friendId, 1, 0, getTextMessage(message, extra, avator, nickname))
        val baseMessage = getBaseMessage(protocal, chatBaseMessage)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
    }

    /**
     * 弹幕文本消息发送
     */
    fun sendPopTextMessage(room_id: Long, message: String, extra: RefMsgBean?, avator: String, nickname: String, anonymous: Boolean) {
        val protocal = "popup_message.send"
        // Addresses a room id rather than a friend id and passes the anonymous flag through to
        // ChatPopBaseMessage; nothing is stored or returned.
        val chatBaseMessage =
            getPopChatBaseMessage(room_id, 1, 0, anonymous, getTextMessage(message, extra, avator, nickname))
        val baseMessage = getBaseMessage(protocal, chatBaseMessage)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
    }

    /**
     * 单聊文本消息发送
     */
    fun sendTextMessage(friendId: Long, message: String): BaseMessage<ChatBaseMessage<TextMessage>> {
        val protocal = "message.send"
        // Channel 0 and type 0, with no avatar or nickname, so those payload fields are null.
        val chatBaseMessage = getChatBaseMessage(friendId, 0, 0, getTextMessage(message, null, null, null))
        val baseMessage = getBaseMessage(protocal, chatBaseMessage)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
        // The saved string is the exact JSON just sent, keyed by the friend id as text and by the
        // envelope uuid generated in getChatBaseMessage.
        DbUtils.saveChatMsg(true, str, friendId.toString(), chatBaseMessage.uuid, MessageChat.MessageDirection.SEND.value, false, true)
        return baseMessage
    }

    fun sendTextMessage2(friendId: Long, message: String, extra: RefMsgBean?): BaseMessage<ChatBaseMessage<TextMessage>> {
        val protocal = "message.send"
        // Same as the two-argument overload above except that the quoted message reference is
        // carried in the payload.
        val chatBaseMessage = getChatBaseMessage(friendId, 0, 0, getTextMessage(message, extra, null, null))
        val baseMessage = getBaseMessage(protocal, chatBaseMessage)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
        DbUtils.saveChatMsg(true, str, friendId.toString(), chatBaseMessage.uuid, MessageChat.MessageDirection.SEND.value, false, true)
        return baseMessage
    }

    fun sendTextMessage3(friendId: Long, message: String, extra: RefMsgBean?): BaseMessage<ChatBaseMessage<TextMessage>> {
        val protocal = "message.send"
        // Differs from sendTextMessage2 only in the message type, 7 instead of 0.
        val chatBaseMessage = getChatBaseMessage(friendId, 0, 7, getTextMessage(message, extra, null, null))
        val baseMessage = getBaseMessage(protocal, chatBaseMessage)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
        DbUtils.saveChatMsg(true, str, friendId.toString(), chatBaseMessage.uuid, MessageChat.MessageDirection.SEND.value, false, true)
        return baseMessage
    }

    /**
     * 单聊文本消息重发
     */
    fun sendTextRetryMessage(friendId: Long, message: String, uuid: String): BaseMessage<ChatRetryBaseMessage<TextMessage>> {
        val protocal = "message.send"
        // The caller's uuid is reused instead of a new one, and ChatRetryBaseMessage is built with
        // its retry flag set to true, so the resend carries the same uuid as the earlier attempt.
        val chatBaseMessage = getChatRetryBaseMessage(friendId, 0, 0, uuid, getTextMessage(message, null, null, null))
        val baseMessage = getBaseMessage(protocal, chatBaseMessage)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
        DbUtils.saveChatMsg(true, str, friendId.toString(), chatBaseMessage.uuid, MessageChat.MessageDirection.SEND.value, false, true)
        return baseMessage
    }

    fun sendSingleImageMessage(friendId: Long, image: String): BaseMessage<ChatBaseMessage<ImageMessage>> {
        // Passing an empty uuid makes getSingleImageMessage generate a fresh one; this overload
        // does not store the message locally.
        val baseMessage = getSingleImageMessage(friendId, image, "")
        SocketUtils.send(GsonUtil.objectToString(baseMessage))
        return baseMessage
    }

    fun sendSingleImageMessage(friendId: Long, image: String, uuid: String): BaseMessage<ChatBaseMessage<ImageMessage>> {
        val baseMessage = getSingleImageMessage(friendId, image, uuid)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
        // Reads the uuid back from baseMessage.data because the envelope is built inside
        // getSingleImageMessage; when the caller passed an empty uuid, this is the generated one
        // that was actually sent.
        DbUtils.saveChatMsg(true, str, friendId.toString(), baseMessage.data.uuid, MessageChat.MessageDirection.SEND.value, false, true)
        return baseMessage
    }

    fun sendSingleImageTextMessage(
        friendId: Long,
        image: String,
        uuid: String,
        url: String,
        summary: String
    ): BaseMessage<ChatBaseMessage<ImageTextMessage>> {
        // The builder chooses the uuid the same way as for images: an empty uuid gets a fresh one,
        // a non-empty uuid is kept.
        val baseMessage = getSingleImageTextMessage(friendId, image, uuid, url, summary)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
        DbUtils.saveChatMsg(true, str, friendId.toString(), baseMessage.data.uuid, MessageChat.MessageDirection.SEND.value, false, true)
        return baseMessage
    }

    fun getSingleImageMessage(friendId: Long, image: String, uuid: String): BaseMessage<ChatBaseMessage<ImageMessage>> {
        val protocal = "message.send"
        // TextUtils.isEmpty treats both null and "" as empty. For example, uuid "" leads to a new
        // Utils.getUUID value, while uuid "abc" is kept as is. Both branches use channel 0 and
        // type 1.
        val baseMessage = getBaseMessage(
            protocal,
            if (TextUtils.isEmpty(uuid)) getChatBaseMessage(friendId, 0, 1, getImageMessage(image, null, null, null)) else getChatBaseMessage(
                friendId, 0, 1, uuid, getImageMessage(image, null, null, null)
            )
        )
        return baseMessage
    }

    fun getSingleImageTextMessage(
        friendId: Long,
        image: String,
        uuid: String,
        url: String,
        summary: String
    ): BaseMessage<ChatBaseMessage<ImageTextMessage>> {
        val protocal = "message.send"
        // Type 4; note the argument order to getImageTextMessage: url, then summary as the text,
        // then image.
        val baseMessage = getBaseMessage(
            protocal,
            if (TextUtils.isEmpty(uuid)) getChatBaseMessage(friendId, 0, 4, getImageTextMessage(url, summary, image, null, null)) else getChatBaseMessage(friendId, 0, 4, uuid, getImageTextMessage(url, summary, image, null, null))
        )
        return baseMessage
    }

    fun getSingleImageMessage(friendId: Long, image: String): BaseMessage<ChatBaseMessage<ImageMessage>> {
        val protocal = "message.send"
        // Always generates a fresh uuid, which matches calling the three-argument overload with an
        // empty uuid.
        val baseMessage = getBaseMessage(
            protocal,
            getChatBaseMessage(friendId, 0, 1, getImageMessage(image, null, null, null))
        )
        return baseMessage
    }

    fun getSingleImageRetryMessage(friendId: Long, image: String, uuid: String): BaseMessage<ChatRetryBaseMessage<ImageMessage>> {
        val protocal = "message.send"
        // Unlike the non-retry builders, this one does not check the uuid for emptiness; it passes
        // it straight into the retry envelope.
        val baseMessage = getBaseMessage(
            protocal,
            getChatRetryBaseMessage(friendId, 0, 1, uuid, getImageMessage(image, null, null, null))
        )
        return baseMessage
    }

    fun getSingleVoiceMessage(friendId: Long, url: String, duration: Int, uuid: String): BaseMessage<ChatBaseMessage<VoiceMessage>> {
        val protocal = "message.send"
        // Type 2 for voice, with the same empty-uuid rule as the image builder.
        val baseMessage = getBaseMessage(
            protocal,
            if (TextUtils.isEmpty(uuid)) getChatBaseMessage(friendId, 0, 2, getVoiceMessage(url, duration, null, null, null)) else getChatBaseMessage(
                friendId, 0, 2, uuid, getVoiceMessage(url, duration, null, null, null)
            )
        )
        return baseMessage
    }

    fun getSingleVoiceRetryMessage(
        friendId: Long,
        url: String,
        duration: Int,
        uuid: String
    ): BaseMessage<ChatRetryBaseMessage<VoiceMessage>> {
        val protocal = "message.send"
        // Always reuses the given uuid and marks the envelope as a retry.
        val baseMessage = getBaseMessage(
            protocal,
            getChatRetryBaseMessage(friendId, 0, 2, uuid, getVoiceMessage(url, duration, null, null, null))
        )
        return baseMessage
    }

    fun sendSingleVoiceMessage(friendId: Long, src: String, uuid: String, duration: Int): BaseMessage<ChatBaseMessage<VoiceMessage>> {
        // The parameter order here is src, uuid, duration, while the builder takes url, duration,
        // uuid; the arguments are reordered by position, so change either signature with care.
        val baseMessage = getSingleVoiceMessage(friendId, src, duration, uuid)
        val str = GsonUtil.objectToString(baseMessage)
        SocketUtils.send(str)
        DbUtils.saveChatMsg(true, str, friendId.toString(), baseMessage.data.uuid, MessageChat.MessageDirection.SEND.value, false, true)
        return baseMessage
    }

    fun sendImageMessage(friendId: Long, image: String, extra: Any?, avator: String, nickname: String) {
        val protocal = "message.send"
        // Channel 1 and type 1, with avatar and nickname, like the first text overload; the
        // message is neither stored nor returned.
        val chatBaseMessage = getChatBaseMessage(friendId, 1, 1, getImageMessage(image, extra, avator, nickname))
        val baseMessage = getBaseMessage(protocal, chatBaseMessage)
        SocketUtils.send(GsonUtil.objectToString(baseMessage))
    }

    // 群公告消息发送
    fun sendAnnMessage(message: String, roomId: Int) {
        val protocal = "event"
        val annMessage = GroupAnnMessage(message)
        // Uses java.util.UUID directly rather than Utils.getUUID.
        val uuid = UUID.randomUUID().toString()
        // The event envelope gets 1 and 5 as its leading values, the room id, the uuid, 0L in the
        // sender position, and the announcement payload.
        val baseMessage = getBaseMessage(
            protocal, EventBaseMessage(
                1, 5, roomId, uuid,
                0L, annMessage
            )
        )
        SocketUtils.send(GsonUtil.objectToString(baseMessage))
    }

    /**
     * 回复消息扩展属性：
     * usedMsgNick：被回复用户昵称
     * usedMsgUserId：被回复用户ID
     */
    fun sendActionMessage(
        action: String,
        roomId: Int,
        friendId: Long,
        msgWhoSendNick: String?,
        msgWhoId: Long,
        usedMsgNick: String?,
        usedMsgUserId: Long?,
        message: String?
    ) {
        val protocal = "event"
        //被回复消息用户
        val extra = Extra(usedMsgNick, usedMsgUserId)
        val content = Content(extra, message)
        val senderExtra = ExtraX(msgWhoSendNick, msgWhoId)
        // Two separate ids are generated here. msgId goes inside the action payload and uuid
        // identifies the event envelope, so the two are independent values.
        val msgId = Utils.getUUID()
        val actionMessage = ActionMessage(action, content, senderExtra, msgId)
        val uuid = Utils.getUUID()
        // Event type 22, with msgWhoId as the sender and friendId as an extra trailing argument;
        // the announcement event passes 0L for the sender and no friend id.
        val baseMessage = getBaseMessage(
            protocal, EventBaseMessage(
                1, 22, roomId, uuid,
                msgWhoId, actionMessage, friendId
            )
        )
        SocketUtils.send(GsonUtil.objectToString(baseMessage))
    }

    private fun <T> sendEventNoticfication(tea: Event.TeaPartyChat<T>?) {
        EventBus.getDefault().post(tea)
    }

    private fun <T> getBaseMessage(protocal: String, t: T): BaseMessage<T> {
        // Every outgoing message gets the literal 1 as its second field, whatever the protocol.
        return BaseMessage(protocal, 1, t)
    }

    private fun <T> getChatBaseMessage(friendId: Long, channel: Int, type: Int, t: T): ChatBaseMessage<T> {
        // A new uuid on every call, so building the same content twice yields two different ids.
        val uuid = Utils.getUUID()
        return ChatBaseMessage(friendId, channel, type, uuid, t)
    }

    private fun <T> getPopChatBaseMessage(
        roomId: Long,
        channel: Int,
        type: Int,
        anonymous: Boolean,
        t: T
    ): ChatPopBaseMessage<T> {
        // Generates its own uuid, just like getChatBaseMessage; popup messages have no variant
        // that takes a caller uuid.
        val uuid = Utils.getUUID()
        return ChatPopBaseMessage(roomId, channel, type, anonymous, uuid, t)
    }

    /**
     * The uuid is nullable here, but callers in this object reach this overload only after
     * checking that the uuid is not empty.
     */
    private fun <T> getChatBaseMessage(friendId: Long, channel: Int, type: Int, uuid: String?, t: T): ChatBaseMessage<T> {
        return ChatBaseMessage(friendId, channel, type, uuid, t)
    }

    private fun <T> getChatRetryBaseMessage(
        friendId: Long,
        channel: Int,
        type: Int,
        uuid: String,
        t: T
    ): ChatRetryBaseMessage<T> {
        // The retry flag is always true, so every envelope built here is marked as a resend.
        return ChatRetryBaseMessage(friendId, channel, type, uuid, true, t)
    }

    private fun getTextMessage(message: String, extra: RefMsgBean?, avator: String?, nickname: String?): TextMessage {
        return TextMessage(message, extra, avator, nickname)
    }

    private fun getImageMessage(image: String, extra: Any?, avator: String?, nickname: String?): ImageMessage {
        return ImageMessage(image, extra, avator, nickname)
    }

    private fun getVoiceMessage(url: String, duration: Int, extra: Any?, avator: String?, nickname: String?): VoiceMessage {
        return VoiceMessage(url, duration, extra, avator, nickname)
    }

    private fun getImageTextMessage(url: String, text: String, image: String, avator: String?, nickname: String?): ImageTextMessage {
        return ImageTextMessage(url, text, image, avator, nickname)
    }

    private fun getVoiceMessage2(url: String, duration: Int, extra: Any?, avator: String?, nickname: String?): VoiceMessage {
        return VoiceMessage(url, duration, extra, avator, nickname)
    }

}
