/*
 * Builds consultation chat messages and room events, turns them into JSON with GsonUtil and sends
 * them over SocketUtils. Sent messages are also stored as local rows through KYConsultDBUtil. Each
 * chat payload is wrapped twice: getChatBaseMessage or getWrapperMessageBean puts the content in a
 * ChatBaseMessage with the room id, channel, type and uuid, and getBaseMessage puts that under a
 * protocol name, "message.send" or "event". Image and voice messages are first stored with a local
 * path. The retry methods upload first when the stored path holds no "http", and otherwise resend
 * under the row's existing uuid.
 */
package com.velnomex.kyconsult.common.util

import android.app.Activity

import com.dalnotra.kotlin.commom.bean.ConsultContentX
import com.dalnotra.kotlin.commom.bean.ConsultExtraBean
import com.dalnotra.kotlin.commom.bean.ConsultRef
import com.dalnotra.kotlin.dao.db.ConsultChatDB
import com.dalnotra.kotlin.utils.Utils
import com.dalnotra.kotlin.websocket.bean.base.BaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ChatBaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ImageMessage
import com.dalnotra.kotlin.websocket.bean.chat.VoiceMessage
import com.dalnotra.kotlin.websocket.bean.event.EventBaseMessage
import com.dalnotra.kotlin.websocket.util.GsonUtil
import com.velnomex.kyconsult.common.data.ConsultMessageDirection
import com.velnomex.kyconsult.common.data.ConsultSendType
import com.velnomex.kyconsult.module.chat.KYChatVoiceUploadManager
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.lib_base.socket.SocketUtils
import com.kotlin.login.AppCache
import com.kotlin.ui.widget.voice.bean.CommonChatQuoteBean

import java.util.UUID

/**
 * 消息发送
 */

object KYConsultMessageSendUtil {

    /**
     * Content body of a text message, placed with type 0 inside the ChatBaseMessage by
     * sendTextMessage and retrySendMessage.
     */
    data class ConsultTextMessage(
        var message: String,
        var extra: ConsultExtraBean?,
        var avatar: String?,
        var nickname: String?,
    )

    /**
     * 消息已读回执
     */
    fun sendReadEvent(roomId: Long) {
        /**
         * Events go out only when a user id is cached, because userId.toLong() below throws
         * NumberFormatException on an empty string.
         */
        if (AppCache.getInstance().userId.isNotEmpty()) {
            // The read-receipt body carries nothing but the room id.
            val messageRoomId = ConsultBaseMessage(roomId)
            // Each call gets a fresh random UUID, so repeated receipts for one room are separate
            // events. roomId.toInt() keeps only the low 32 bits, so an id above 2147483647 arrives
            // in that argument as a different, possibly negative number, while the last argument
            // keeps the full Long.
            val json =
                EventBaseMessage(
                    1,
                    50,
                    roomId.toInt(),
                    UUID.randomUUID().toString(),
                    AppCache.getInstance().userId.toLong(),
                    messageRoomId,
                    roomId
                )
            // Sent under the "event" protocol straight away; nothing is written to the local
            // database for events.
            val baseMessage = getBaseMessage("event", json)
            SocketUtils.send(GsonUtil.objectToString(baseMessage))
        }
    }

    /**
     * 发送正在输入消息
     */
    fun sendInputingEvent(roomId: Long, type: Boolean) {
        if (AppCache.getInstance().userId.isNotEmpty()) {
            val messageRoomId = InputingMessage(roomId)
            // The caller's flag goes into is_write; apart from this body and its second argument,
            // the event is built like the read receipt.
            messageRoomId.is_write = type
            val json =
                EventBaseMessage(
                    1,
                    49,
                    roomId.toInt(),
                    UUID.randomUUID().toString(),
                    AppCache.getInstance().userId.toLong(),
                    messageRoomId,
                    roomId
                )
            val baseMessage = getBaseMessage("event", json)
            SocketUtils.send(GsonUtil.objectToString(baseMessage))
        }
    }

    /**
     * 发送正在说话或者停止说话的事件消息
     */
    fun sendVoiceEvent(roomId: Long, type: Boolean) {
        val messageRoomId = VoicingMessage(roomId)
        // The caller's flag goes into is_talking; this method has no cached-user-id check before
        // userId.toLong().
        messageRoomId.is_talking = type
        val json =
            EventBaseMessage(
                1,
                59,
                roomId.toInt(),
                UUID.randomUUID().toString(),
                AppCache.getInstance().userId.toLong(),
                messageRoomId,
                roomId
            )
        val baseMessage = getBaseMessage("event", json)
        SocketUtils.send(GsonUtil.objectToString(baseMessage))
    }

    /**
     * 发送修改用户备注消息
     */
    fun sendUpdateUserRemarkEvent(remark: String, toUserId: Long) {
        // The body names both sides, the sender's own id and the target user id, plus the new
        // remark text.
        val content = UpdateUserRemark(
            AppCache.getInstance().userId.toLong(),
            remark,
            toUserId
        )
        // This event is not tied to a room: the first and third arguments are 0, and the last
        // argument is the sender's own id instead of a room id.
        val json =
            EventBaseMessage<UpdateUserRemark>(
                0,
                66,
                0,
                UUID.randomUUID().toString(),
                AppCache.getInstance().userId.toLong(),
                content,
                AppCache.getInstance().userId.toLong()
            )
        val baseMessage = getBaseMessage("event", json)
        SocketUtils.send(GsonUtil.objectToString(baseMessage))
    }

    /**
     * 发送文本消息
     * @param roomId 会话 ID
     * @param message 消息内容
     * @param quoteBean 回复消息
     * @param isQuickWord 是否是快捷咨询
     */
    fun sendTextMessage(
        roomId: Long,
        message: String,
        quoteBean: CommonChatQuoteBean?,
        isQuickWord: Boolean
    ): ConsultChatDB {

        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        // extra.nickname takes the second element of the pair helper, while the content nickname
        // below takes the third, so the two nickname fields can hold different values.
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        // 设置快捷咨询标识
        if (isQuickWord) {
            extra.convenient = true
        }
        // 处理引用消息
        var quoteVoiceUrl = quoteBean?.quoteVoiceUrl ?: ""
        val quoteImage = quoteBean?.quoteImg ?: ""
        val quoteText = quoteBean?.quoteText ?: ""
        val name = quoteBean?.name ?: ""
        val quoteVoiceDuration = quoteBean?.quoteVoiceDuration
        // A quote is attached only when it has a non-empty name; a quote with an empty name adds
        // no ref at all.
        if (name.isNotEmpty()) {
            val ref = ConsultContentX(
                quoteVoiceUrl,
                quoteVoiceDuration,
                quoteImage,
                quoteText,
                name
            )
            // Image is checked before voice. For example, a quote with both an image and a voice
            // url gets type 1, one with only a voice url gets 2, and a text-only quote gets 0.
            val refType = if (quoteImage.isNotEmpty()) 1 else if (quoteVoiceUrl.isNotEmpty()) 2 else 0
            extra.ref = ConsultRef(ref, refType)
        }
        // getChatBaseMessage puts roomId into friend_id and draws a new uuid; that uuid also keys
        // the saved row below.
        val contentMess = getChatBaseMessage(
            roomId,
            1,
            0,
            getTextMessage(
                message,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                KYConsultUtil.getUserPhotoAndNickname().third
            )
        )
        val base = getBaseMessage("message.send", contentMess)
        // The same JSON string is sent and stored, so the saved row holds exactly what went over
        // the socket.
        val content = GsonUtil.objectToString(base)

        // The send happens before the row is saved, and the saved row is what the caller gets
        // back.
        SocketUtils.send(content)

        // 保存消息
         return KYConsultDBUtil.saveSendChatDB(
             roomId.toString(),
             content,
             contentMess.uuid,
            ChatMessageType.Text.value,
             ConsultMessageDirection.send,
             false,
             System.currentTimeMillis(),
            KYConsultModule.currentFriendId,
             message
        )
    }

    /**
     * 已发送 - 自己
     */
    fun sendImageMessage(
        act: Activity,
        roomId: Long,
        image: String,
        nickname: String = ""
    ): ConsultChatDB {
        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        // Type 1 marks an image message; the nickname parameter is not read, and the content
        // nickname comes from the pair helper's third element.
        val contentMess = getChatBaseMessage(
            roomId,
            1,
            1,
            getImageMessage(
                image,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                KYConsultUtil.getUserPhotoAndNickname().third
            )
        )
        val base = getBaseMessage("message.send", contentMess)
        // This string is taken before the upload, so the stored row keeps the local image path.
        // The callback re-serializes base after changing content.image.
        val content = GsonUtil.objectToString(base)
        // 上传图片，完成后发送消息
        KYConsultChatUtil.uploadImage(image, act) {
            // The socket send runs only inside the upload callback, with the uploaded address in
            // place of the local path. The row below is saved at once with LOADING and returned
            // without waiting. If the callback never runs, nothing is sent and the row keeps LOADING.
            contentMess.content.image = it
            SocketUtils.send(GsonUtil.objectToString(base))
        }
        // 保存消息
        return KYConsultDBUtil.saveMsgToDB(
            roomId.toString(),
            content,
            contentMess.uuid,
            ChatMessageType.Img.value,
            ConsultMessageDirection.send,
            false,
            System.currentTimeMillis(),
            KYConsultModule.currentFriendId,
            null,
            ConsultSendType.LOADING
        )!!
    }

    /**
     * 预发送图片消息
     */
    fun preSendImageMessage(
        roomId: Long,
        image: String,
        nickname: String = ""
    ): ConsultChatDB {
        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        // Only builds and stores the image message with its local path and LOADING status; nothing
        // goes over the socket here.
        val contentMess = getChatBaseMessage(
            roomId,
            1,
            1,
            getImageMessage(
                image,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                KYConsultUtil.getUserPhotoAndNickname().third
            )
        )
        val base = getBaseMessage("message.send", contentMess)
        val content = GsonUtil.objectToString(base)
        // 保存消息
        return KYConsultDBUtil.saveMsgToDB(
            roomId.toString(),
            content,
            contentMess.uuid,
            ChatMessageType.Img.value,
            ConsultMessageDirection.send,
            false,
            System.currentTimeMillis(),
            KYConsultModule.currentFriendId,
            null,
            ConsultSendType.LOADING
        )!!
    }

    /**
     * 预发送语音消息
     */
    fun preSendVoiceMessage(
        roomId: Long,
        localFileUrl: String,
        duration: Int,
        nickname: String
    ): ConsultChatDB {
        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        // Type 2 marks a voice message; the local file path goes into src, and nothing is sent
        // here.
        val contentMess = getChatBaseMessage(
            roomId,
            1,
            2,
            getVoiceMessage(
                localFileUrl,
                duration,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                KYConsultUtil.getUserPhotoAndNickname().third
            )
        )
        val base = getBaseMessage("message.send", contentMess)
        val content = GsonUtil.objectToString(base)
        // 保存消息
        return KYConsultDBUtil.saveMsgToDB(
            roomId.toString(),
            content,
            contentMess.uuid,
            ChatMessageType.Voice.value,
            ConsultMessageDirection.send,
            false,
            System.currentTimeMillis(),
            KYConsultModule.currentFriendId,
            null,
            ConsultSendType.LOADING
        )!!
    }

    /**
     * 发送语音消息（仅保存到数据库）
     * @param sendServer 是否发送服务器，决定保存的发送状态
     */
    fun sendVoiceMessage(
        roomId: Long,
        voiceUrl: String,
        duration: Int,
        nickname: String,
        sendServer: Boolean = true
    ): ConsultChatDB {
        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        // Unlike the other builders, the content nickname here comes from the caller's nickname
        // parameter instead of the pair helper.
        val contentMess = getChatBaseMessage(
            roomId,
            1,
            2,
            getVoiceMessage(
                voiceUrl,
                duration,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                nickname,
            )
        )
        val base = getBaseMessage("message.send", contentMess)
        // Nothing is sent over the socket. sendServer=false stores status 2 and the default true
        // stores 0, both as raw ints.
        val content = GsonUtil.objectToString(base)
        // 保存消息
        return KYConsultDBUtil.saveMsgToDB(
            roomId.toString(),
            content,
            contentMess.uuid,
            ChatMessageType.Voice.value,
            ConsultMessageDirection.send,
            false,
            System.currentTimeMillis(),
            KYConsultModule.currentFriendId,
            null,
            if (!sendServer) 2 else 0
        )!!


    }

    /**
     * 发送语音消息
     */
    private fun retrySendVoiceMessageSend(bean: ConsultChatBean, roomId: Long) {
        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        // getWrapperMessageBean reuses the stored bean.uuid, so the resent message and the
        // existing row share one id.
        val contentMess = getWrapperMessageBean(
            roomId,
            1,
            2,
            bean.uuid,
            getVoiceMessage(
                bean.voiceUrl,
                bean.voiceDuration,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                KYConsultUtil.getUserPhotoAndNickname().third
            )
        )
        val message = getBaseMessage("message.send", contentMess)
        val content = GsonUtil.objectToString(message)
        SocketUtils.send(content)
        // After sending, the row's stored JSON is replaced with the new one under the same uuid.
        KYConsultDBUtil.updateContent(bean.uuid, content)
    }

    /**
     * 重新发送语音消息
     */
    fun retrySendVoiceMessage(
        act: Activity,
        roomId: Long,
        chatBean: ConsultChatBean
    ) {
        // 判断是否已上传（远程地址）
        if (!chatBean.voiceUrl.contains("http")) {
            KYChatVoiceUploadManager.getInstance()
                .uploadVoice(act, chatBean, chatBean.voiceUrl)
        } else {
            retrySendVoiceMessageSend(chatBean, roomId)
        }
    }

    /**
     * 重试发送图片消息 - 发送
     */
    private fun retrySendImageMessageSend(bean: ConsultChatBean, roomId: Long) {
        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        // Same flow as the voice retry, with type 1 and the stored imagePath as the image.
        val contentMess = getWrapperMessageBean(
            roomId,
            1,
            1,
            bean.uuid,
            getImageMessage(
                bean.imagePath,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                KYConsultUtil.getUserPhotoAndNickname().third
            )
        )
        val message = getBaseMessage("message.send", contentMess)
        val content = GsonUtil.objectToString(message)
        SocketUtils.send(content)
        KYConsultDBUtil.updateContent(bean.uuid, content)
    }

    /**
     * 重试发送图片消息
     */
    fun retrySendImageMessage(
        act: Activity,
        roomId: Long,
        chatBean: ConsultChatBean
    ) {
        // 判断是否已上传（远程地址）
        if (!chatBean.imagePath.contains("http")) {
            // Image uploads also go through KYChatVoiceUploadManager, keyed by the chat bean.
            KYChatVoiceUploadManager.getInstance()
                .uploadImage(act, chatBean, chatBean.imagePath)
        } else {
            retrySendImageMessageSend(chatBean, roomId)
        }
    }

    /**
     * 重新发送消息
     */
    fun retrySendMessage(chatBean: ConsultChatBean) {
        // If chatBean.extra is not a ConsultExtraBean, extra becomes null and the text is resent
        // with no extra and no quote.
        val extra = chatBean.extra as? ConsultExtraBean
        val message = extra?.ref?.content?.message ?: ""
        val image = extra?.ref?.content?.image ?: ""
        val nickname = extra?.ref?.content?.nickname ?: ""
        val voice = extra?.ref?.content?.voice ?: ""
        val duration = extra?.ref?.content?.duration
        // The ref is rebuilt from its own content and refType is worked out again, image before
        // voice, so any previously stored refType is replaced.
        if (nickname.isNotEmpty()) {
            val ref = ConsultContentX(
                voice,
                duration,
                image,
                message,
                nickname
            )
            val refType = if (image.isNotEmpty()) 1 else if (voice.isNotEmpty()) 2 else 0
            extra?.ref = ConsultRef(ref, refType)
        }
        // Avatar and nickname are read again at retry time, so they reflect the current profile
        // rather than the values at first send.
        val contentMess = getTextMessage(
            chatBean.text,
            extra,
            KYConsultUtil.getUserPhotoAndNickname().first,
            KYConsultUtil.getUserPhotoAndNickname().third
        )
        // Reuses chatBean.roomId and chatBean.uuid. Unlike the image and voice retries, the stored
        // row's content is not updated afterwards.
        val base = getBaseMessage(
            "message.send",
            getWrapperMessageBean(
                chatBean.roomId,
                1,
                0,
                chatBean.uuid,
                contentMess
            )
        )
        val content = GsonUtil.objectToString(base)
        SocketUtils.send(content)
    }

    /**
     * Returns the fully wrapped image message without sending or saving it, with a fresh uuid on
     * each call. The caller's nickname, default empty, becomes the content nickname.
     */
    fun getImageMessage(
        roomId: Long,
        image: String,
        nickname: String = ""
    ): BaseMessage<ChatBaseMessage<ImageMessage>> {
        val extra = ConsultExtraBean()
        extra.avatar = KYConsultUtil.getUserPhotoAndNickname().first
        extra.nickname = KYConsultUtil.getUserPhotoAndNickname().second
        return getBaseMessage("message.send", getChatBaseMessage(
            roomId,
            1,
            1,
            getImageMessage(
                image,
                extra,
                KYConsultUtil.getUserPhotoAndNickname().first,
                nickname
            )
        ))
    }

    /**
     * The extra may be null here, since retrySendMessage passes its cast result straight through.
     */
    private fun getTextMessage(
        message: String,
        extra: ConsultExtraBean?,
        avator: String?,
        nickname: String?
    ): ConsultTextMessage {
        return ConsultTextMessage(
            message = message,
            extra = extra,
            avatar = avator,
            nickname = nickname
        )

    }

    /**
     * extra is typed Any? for image and voice content, while text content takes ConsultExtraBean?.
     */
    private fun getImageMessage(
        image: String,
        extra: Any?,
        avator: String?,
        nickname: String?
    ): ImageMessage {
        return ImageMessage(
            image = image,
            extra = extra,
            avatar = avator,
            nickname = nickname
        )
    }

    private fun getVoiceMessage(
        url: String,
        duration: Int,
        extra: Any?,
        avator: String?,
        nickname: String?
    ): VoiceMessage {
        return VoiceMessage(
            src = url,
            duration = duration,
            extra = extra,
            avatar = avator,
            nickname = nickname
        )
    }

    /**
     * 发送消息包装类的消息体
     */
    private fun <T> getChatBaseMessage(
        friendId: Long, channel: Int, type: Int,
        message: T
    ): ChatBaseMessage<T> {
        // Utils.getUUID supplies the message uuid, separate from the java.util.UUID used for
        // events; every call yields a new id.
        return ChatBaseMessage(
            friend_id = friendId,
            channel = channel,
            type = type,
            uuid = Utils.getUUID(),
            content = message
        )
    }

    /**
     * 包装到最外层的消息体
     */
    private fun <T> getBaseMessage(protocol: String, payload: T): BaseMessage<T> {
        // The second argument is the constant 1 for every message and event built here.
        return BaseMessage<T>(protocol, 1, payload)
    }

    private fun <T> getWrapperMessageBean(
        friendIdLong: Long,
        channelInt: Int,
        messageTypeInt: Int,

        uuidStr: String,
        messageBean: T
    ): ChatBaseMessage<T> {
        // Same shape as getChatBaseMessage, but the uuid comes from the caller, so retries keep
        // the original message id.
        return ChatBaseMessage<T>(
            friend_id = friendIdLong, channel = channelInt, type = messageTypeInt,
            uuid = uuidStr, content = messageBean
        )
    }


}
