/*
 * Builds MessageChat beans for the chat screen from websocket message data. setMsgBean and
 * setMsgBean2 turn a received MessageSendData into a bean, picking the content class from a
 * numeric type code. The two differ only in what a text message's extra holds. The set...SendBean
 * methods build SEND-direction beans for messages being sent or retried, and stamp them with the
 * local clock. Every method copies uuid into uId and friend_id, as a string, into targetId.
 */
package com.dalnotra.kotlin.utils

import android.net.Uri
import android.text.TextUtils

import com.dalnotra.kotlin.utils.chat.Conversation
import com.dalnotra.kotlin.utils.chat.ImageMessage
import com.dalnotra.kotlin.utils.chat.MessageChat
import com.dalnotra.kotlin.utils.chat.NoticeMessage
import com.dalnotra.kotlin.utils.chat.RCGraphicMessage
import com.dalnotra.kotlin.utils.chat.TextMessage
import com.dalnotra.kotlin.utils.chat.VoiceMessage
import com.dalnotra.kotlin.websocket.bean.base.BaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ChatBaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ChatRetryBaseMessage
import com.dalnotra.kotlin.websocket.bean.chat.ContentX
import com.dalnotra.kotlin.websocket.bean.chat.ImageTextMessage
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendCard
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendData
import com.dalnotra.kotlin.websocket.bean.chat.Ref
import com.dalnotra.kotlin.websocket.bean.chat.RefMsgBean

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class ChatMsgUtils {
    /**
     * 聊天界面  把接到的消息，转换成融云消息
     *
     * @param data            服务器发送过来的消息bean
     * @param msgDirection    消息方向
     * @param type            消息类型
     */
    fun setMsgBean(
        data: MessageSendData,
        msgDirection: MessageChat.MessageDirection,
        type: Int
    ): MessageChat {
        val bean = MessageChat()

        // When content is null, the bean comes back with nothing set: no uId, no direction, no
        // target.
        val content = data.content ?: return bean
        bean.uId = data.uuid
        // Sent time is the server's create_time. The send builders use the local clock instead.
        bean.sentTime = data.create_time
        // Ids are turned into strings: from_user_id 42 becomes "42".
        bean.senderUserId = data.from_user_id.toString() + ""
        bean.messageDirection = msgDirection
        bean.targetId = data.friend_id.toString() + ""
        // Type codes: 0 text, 1 image, 2 voice, 3 notice card, 4 graphic, 6 hint. Any other code,
        // 5 included, leaves content null.
        when (type) {
            0 -> {
                //文本消息
                if (!TextUtils.isEmpty(content.message)) {
                    val messageContent = TextMessage.obtain(content.message)
                    if (content.extra != null) {
                        // The whole extra object is serialized to JSON with the shared Gson, so
                        // readers get a JSON string, not plain text.
                        messageContent.extra = GsonUtils.getInstance().gson()
                            .toJson(content.extra)
                    }
                    bean.content = messageContent
                }
            }
            1 -> if (!TextUtils.isEmpty(content.image)) {
                //图片消息
                bean.content = ImageMessage.obtain(
                    Uri.parse(content.image),
                    Uri.parse(content.image)
                )
            }
            2 -> if (!TextUtils.isEmpty(content.src)) {
                //语音消息
                bean.content = VoiceMessage.obtain(
                    Uri.parse(content.src),
                    content.duration
                )
            }
            3 -> {
                //公告消息
                val card: MessageSendCard = content.card
                bean.content = NoticeMessage.obtain(
                    card.title, card.summary,
                    card.url, card.image
                )
            }
            4 ->                 //富文本消息
                bean.content = RCGraphicMessage.obtain(
                    content.summary,
                    content.url, content.image
                )
            6 -> if (!TextUtils.isEmpty(content.message)) {
                //文字提示消息
                bean.content = TextMessage.obtain(content.message)
                // A hint keeps the TextMessage content class. Only conversationType BILK_HINT sets
                // it apart from a normal text message.
                bean.conversationType = Conversation.ConversationType.BILK_HINT
            }
        }
        return bean
    }

    /**
     * Matches setMsgBean except in type 0, where extra holds only the quoted message's text and
     * not JSON.
     */
    fun setMsgBean2(
        data: MessageSendData,
        msgDirection: MessageChat.MessageDirection,
        type: Int
    ): MessageChat {
        val bean = MessageChat()

        val content = data.content ?: return bean

        bean.uId = data.uuid
        bean.sentTime = data.create_time
        bean.senderUserId = data.from_user_id.toString() + ""
        bean.messageDirection = msgDirection
        bean.targetId = data.friend_id.toString() + ""
        when (type) {
            0 -> {
                //文本消息
                if (!TextUtils.isEmpty(content.message)) {
                    val messageContent = TextMessage.obtain(content.message)
                    bean.content = messageContent

                    // 引用消息的文本放入 extra
                    val extra: RefMsgBean? = content.extra
                    // If ref or its content is missing, extra stays unset.
                    if (extra != null && extra.ref != null) {
                        // The null check just above makes this non-null assertion hold.
                        val ref: Ref = extra.ref!!
                        val refContent: ContentX? = ref.content
                        if (refContent != null) {
                            messageContent.extra = refContent.message
                        }
                    }
                }
            }
            1 -> if (!TextUtils.isEmpty(content.image)) {
                //图片消息
                bean.content = ImageMessage.obtain(
                    Uri.parse(content.image),
                    Uri.parse(content.image)
                )
            }
            2 -> if (!TextUtils.isEmpty(content.src)) {
                //语音消息
                bean.content = VoiceMessage.obtain(
                    Uri.parse(content.src),
                    content.duration
                )
            }
            3 -> {
                //公告消息
                val card: MessageSendCard = content.card
                bean.content = NoticeMessage.obtain(
                    card.title, card.summary,
                    card.url, card.image
                )
            }
            4 ->                 //富文本消息
                bean.content = RCGraphicMessage.obtain(
                    content.summary,
                    content.url, content.image
                )
            6 -> if (!TextUtils.isEmpty(content.message)) {
                //文字提示消息
                bean.content = TextMessage.obtain(content.message)
                bean.conversationType = Conversation.ConversationType.BILK_HINT
            }
        }

        return bean
    }

    /**
     * 把发送的文本消息转换成聊天消息
     */
    fun setTextMsgSendBean(msg: BaseMessage<ChatBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.TextMessage>>): MessageChat {
        // Builds the bean for a text message being sent, using the text from the outgoing payload.
        val bean = MessageChat()
        val data = msg.data
        val content = data.content
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        // Both senderUserId and targetId are taken from friend_id.
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        bean.content = TextMessage.obtain(content.message)
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }

    /**
     * Like setTextMsgSendBean, but a non-null ref is stored as the text message's extra. That is
     * the same place setMsgBean2 puts a received quote's text.
     */
    fun setTextMsgSendBean2(
        msg: BaseMessage<ChatBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.TextMessage>>,
        ref:String?
    ): MessageChat {
        val bean = MessageChat()
        val data = msg.data
        val content = data.content
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        val textMessage:TextMessage = TextMessage.obtain(content.message)
        ref?.let {
            textMessage.setExtra(ref)
        }
        bean.content = textMessage
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }

    /**
     * Same fields as setTextMsgSendBean, but read from the retry payload type.
     */
    fun setTextMsgRetrySendBean(msg: BaseMessage<ChatRetryBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.TextMessage>>): MessageChat {
        val bean = MessageChat()
        val data = msg.data
        val content = data.content
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        bean.content = TextMessage.obtain(content.message)
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }

    /**
     * Passes the remote URI from the payload first and the local file path second to
     * ImageMessage.obtain.
     */
    fun setImgMsgSendBean(
        msg: BaseMessage<ChatBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.ImageMessage>>,
        localPic: String
    ): MessageChat {
        val bean = MessageChat()
        val data = msg.data
        val content = data.content
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        bean.content = ImageMessage.obtain(Uri.parse(content.image), Uri.parse(localPic))
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }

    /**
     * Same as setImgMsgSendBean, but for the retry payload type.
     */
    fun setImgRetryMsgSendBean(
        msg: BaseMessage<ChatRetryBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.ImageMessage>>,
        localPic: String
    ): MessageChat {
        val bean = MessageChat()
        val data = msg.data
        val content = data.content
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        bean.content = ImageMessage.obtain(Uri.parse(content.image), Uri.parse(localPic))
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }

    /**
     * The payload's content is not read. The URI comes from the caller's localPath and the length
     * from duration.
     */
    fun setVoiceMsgSendBean(
        msg: BaseMessage<ChatBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.VoiceMessage>>,
        localPath: String,
        duration: Int
    ): MessageChat {
        val bean = MessageChat()
        val data = msg.data
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        bean.content = VoiceMessage.obtain(
            Uri.parse(localPath),
            duration
        )
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }

    /**
     * Same as setVoiceMsgSendBean, but for the retry payload type.
     */
    fun setVoiceRetryMsgSendBean(
        msg: BaseMessage<ChatRetryBaseMessage<com.dalnotra.kotlin.websocket.bean.chat.VoiceMessage>>,
        localPath: String,
        duration: Int
    ): MessageChat {
        val bean = MessageChat()
        val data = msg.data
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        bean.content = VoiceMessage.obtain(
            Uri.parse(localPath),
            duration
        )
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }

    /**
     * 发送图文消息
     */
    fun setImgTxtMsgSendBean(msg: BaseMessage<ChatBaseMessage<ImageTextMessage>>): MessageChat {
        val bean = MessageChat()
        val data = msg.data
        val content = data.content
        bean.uId = data.uuid
        bean.sentTime = System.currentTimeMillis()
        bean.senderUserId = data.friend_id.toString() + ""
        bean.messageDirection = MessageChat.MessageDirection.SEND
        bean.content = RCGraphicMessage.obtain(
            content.summary,
            content.url, content.image
        )
        bean.targetId = data.friend_id.toString() + ""
        return bean
    }
}
