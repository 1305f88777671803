/*
 * Wraps the V2TIM SDK message manager for one-to-one and group sending, local-only inserts and
 * read receipts, and passes send results on to registered listeners. A send method creates an SDK
 * message, sets its cloud custom data and read-receipt flag, and calls sendMessage with a
 * callback. It then calls the pre-send dispatch with a MsgBean converted from the created message.
 * The callback's success, error and progress handlers convert a message again and call the
 * matching dispatch method. Dispatch notifies only listeners whose anotherIMID equals the bean's
 * receiverUserId. The listener list and the single insert listener are process-wide state, so a
 * listener must be added before a send to hear about it.
 */
package com.message.im.util

import com.google.gson.Gson
import com.kotlin.tools.log.LogUtil
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.enums.MsgSendStatus
import com.message.im.listener.IMInsertLocalMsgListener
import com.message.im.listener.IMSendMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * A Kotlin object, so the listener state below is one instance shared by every caller in the
 * process.
 */
object IMSendUtils {

    /**
     * Each listener appears at most once. Every dispatch walks the whole list and filters by
     * receiver ID.
     */
    private val imSendMsgListeners = mutableListOf<IMSendMsgListener>()

    /**
     * Only one insert listener is held: setting a new one replaces the old one, and null stops
     * insert notifications.
     */
    private var imInsertLocalMsgListener: IMInsertLocalMsgListener ?= null

    fun setIMInsertLocalMsgListener(imInsertLocalMsgListener: IMInsertLocalMsgListener?) {
        this.imInsertLocalMsgListener = imInsertLocalMsgListener
    }

    /**
     * Creates a text message and stores it only in the local one-to-one conversation, with no
     * network send. On success the stored message is converted and handed to the insert listener,
     * if one is set.
     */
    fun insertLocalTextMsg(msgText:String,sendUserImId:String,receiverUserImId:String) {
        //消息对象
        val msg = V2TIMManager.getMessageManager().createTextMessage(msgText)
        // receiverUserImId is passed as the conversation's user and sendUserImId as the sender, so
        // an inserted message can appear to come from either side.
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg,receiverUserImId,sendUserImId,object :V2TIMValueCallback<V2TIMMessage>{
            override fun onSuccess(msg: V2TIMMessage?) {
                // A null result is dropped, so the insert listener hears only about messages that
                // came back stored.
                if (msg != null) {
                    imInsertLocalMsgListener?.onInsertCompleted(IMMsgConvert.convertToMsgBean(msg))
                }
            }

            override fun onError(code: Int, desc: String) {

            }

        })
    }

    /**
     * @description  消息结构体
     * @param isExcludedFromLastMessage 是否计入会话的最后一条消息
     */
    fun insertLocalCustomMsg(customData:String,sendUserImId:String,receiverUserImId:String,isExcludedFromLastMessage:Boolean = false) {
        // Kotlin's toByteArray defaults to UTF-8, so the custom payload is stored as the string's
        // UTF-8 bytes.
        val msg = V2TIMManager.getMessageManager().createCustomMessage(customData.toByteArray())
        msg.isExcludedFromLastMessage = isExcludedFromLastMessage
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg,receiverUserImId,sendUserImId,object :V2TIMValueCallback<V2TIMMessage>{
            override fun onSuccess(msg: V2TIMMessage?) {
                if (msg != null) {
                    imInsertLocalMsgListener?.onInsertCompleted(IMMsgConvert.convertToMsgBean(msg))
                }
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.e("code=$code desc=$desc")
            }

        })
    }

    /**
     * @description  IM 消息已读回执
     */
    fun sendMsgReadReceipt(msgBean: MsgBean) {
        // A bean without an SDK message adds nothing, and the empty list is still passed to
        // sendMessageReadReceipts.
        val msgList = mutableListOf<V2TIMMessage>()

        msgBean.sdkImMsg?.let {
            msgList.add(it)
        }

        // The outcome is only logged; no listener in this object is told whether the receipt went
        // out.
        V2TIMManager.getMessageManager().sendMessageReadReceipts(msgList, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("sendMsgReadReceipt onSuccess")
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.e("sendMsgReadReceipt code $code desc $desc")
            }

        })
    }

    /**
     * Compares the bean's receiverUserId with each listener's anotherIMID, so a listener tied to
     * one conversation ignores sends to any other.
     */
    private fun runImPreSendListener(msgBean:MsgBean) {
        for (listener in imSendMsgListeners) {
            if (msgBean.receiverUserId == listener.anotherIMID) {
                listener.onPreSend(msgBean)
            }
        }
    }

    /**
     * Internal, so other classes in the module can report successes through the same receiver
     * filter.
     */
    internal fun runImSendSuccessListeners(msgBean: MsgBean) {
        for (listener in imSendMsgListeners) {
            if (msgBean.receiverUserId == listener.anotherIMID) {
                listener.onSuccess(msgBean)
            }
        }
    }

    /**
     * Same receiver filter as the other dispatch methods. Each matching listener gets the same
     * bean instance.
     */
    internal fun runImSendErrorListeners(msgBean: MsgBean) {
        for (listener in imSendMsgListeners) {
            if (msgBean.receiverUserId == listener.anotherIMID) {
                listener.onError(msgBean)
            }
        }
    }

    /**
     * Progress is forwarded unchanged together with the bean. No range is checked here.
     */
    internal fun runImSendOnProgressListeners(progress:Int,msgBean: MsgBean){
        for (listener in imSendMsgListeners) {
            if (msgBean.receiverUserId == listener.anotherIMID) {
                listener.onProgress(progress,msgBean)
            }
        }
    }


    /**
     * A second add of the same listener is ignored, so each event reaches a listener once.
     */
    fun addIMSendMsgListener(imSendMsgListener: IMSendMsgListener) {
        if (imSendMsgListeners.contains(imSendMsgListener)) {
            return
        }
        imSendMsgListeners.add(imSendMsgListener)
    }

    /**
     * Removing a listener that was never added returns without changing the list.
     */
    fun removeIMSendMsgListener(imSendMsgListener: IMSendMsgListener) {
        if (!imSendMsgListeners.contains(imSendMsgListener)) {
            return
        }
        imSendMsgListeners.remove(imSendMsgListener)
    }

    /**
     * Drops every send listener at once, including those registered by other callers.
     */
    fun releaseIMSendMsgListener() {
        imSendMsgListeners.clear()
    }

    /**
     * @param cloudCustomDataJson  云端存储推送配置
     */
    fun sendC2CText(msgText:String,receiverUserId:String,cloudCustomDataJson: String? = null):String {
        // Returns the ID that sendMessage gives for the created text message.
        val message = V2TIMManager.getMessageManager().createTextMessage(msgText)
        message.cloudCustomData = cloudCustomDataJson
        // Read receipts are always requested for one-to-one text, image and voice sends; the group
        // methods take this as a parameter.
        message.isNeedReadReceipt = true
        // Arguments are the receiver user, no group, priority 2, false for the online-only flag,
        // no offline push info, and the callback. The false flag lets receivers who are offline
        // still get the message.
        val msgID = V2TIMManager.getMessageManager().sendMessage(message, receiverUserId,
            null,  2,
            false, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    // Success converts the message object the SDK returns, while error and
                    // progress convert the message created here. Success listeners therefore see
                    // the SDK's object and the others see the local one.
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    runImSendErrorListeners(IMMsgConvert.convertToMsgBean(message))
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    runImSendOnProgressListeners(progress,IMMsgConvert.convertToMsgBean(message))
                }
            })

        // Pre-send listeners run after sendMessage has returned, not before it is called.
        runImPreSendListener(IMMsgConvert.convertToMsgBean(message))

        return msgID
    }

    /**
     * @param cloudCustomDataJson  云端存储推送配置
     */
    fun sendC2CImage(imagePath:String,receiverUserId:String,cloudCustomDataJson: String? = null) {
        // Builds the image message from the local file path; the path is passed to the SDK
        // unchecked.
        val message = V2TIMManager.getMessageManager().createImageMessage(imagePath)
        message.cloudCustomData = cloudCustomDataJson
        message.isNeedReadReceipt = true
        V2TIMManager.getMessageManager().sendMessage(message, receiverUserId,
            null,  2,
            false, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    // Image beans are converted with the local imagePath as well, in the success,
                    // error, progress and pre-send paths alike.
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg,imagePath))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    runImSendErrorListeners(IMMsgConvert.convertToMsgBean(message,imagePath))
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    runImSendOnProgressListeners(progress,IMMsgConvert.convertToMsgBean(message,imagePath))
                }
            })

        runImPreSendListener(IMMsgConvert.convertToMsgBean(message,imagePath))
    }

    /**
     * @param cloudCustomDataJson  云端存储推送配置
     */
    fun sendC2CVoice(voicePath:String,receiverUserId:String,soundDurationSecend:Int,cloudCustomDataJson: String? = null) {
        // soundDurationSecend goes straight to the SDK as the clip length. Its value is not
        // checked here.
        val message = V2TIMManager.getMessageManager().createSoundMessage(voicePath, soundDurationSecend)
        message.cloudCustomData = cloudCustomDataJson
        message.isNeedReadReceipt = true
        V2TIMManager.getMessageManager().sendMessage(message, receiverUserId,
            null,  2,
            false, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    runImSendErrorListeners(IMMsgConvert.convertToMsgBean(message))
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    runImSendOnProgressListeners(progress,IMMsgConvert.convertToMsgBean(message))
                }
            })
        runImPreSendListener(IMMsgConvert.convertToMsgBean(message))
    }

    /**
     * Sends the bean's existing SDK message again and changes the sendStatus of that same bean, so
     * anyone holding the bean sees the status change.
     */
    fun reSendMsg(msgBean: MsgBean,receiverUserId: String) {
        // Status is set before sendMessage so onPreSend listeners see the resend as in progress.
        msgBean.sendStatus = MsgSendStatus.MSG_STATUS_SENDING
        V2TIMManager.getMessageManager().sendMessage(msgBean.sdkImMsg, receiverUserId,
            null,  2,
            false, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    // Success builds a new bean from the returned message instead of updating
                    // msgBean. msgBean itself therefore keeps MSG_STATUS_SENDING, and listeners
                    // get the fresh bean.
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    // The original bean is marked failed before dispatch, so error listeners
                    // receive it already in the failed state.
                    msgBean.sendStatus = MsgSendStatus.MSG_STATUS_SEND_FAILED
                    runImSendErrorListeners(msgBean)
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    // Each progress tick sets SENDING again before dispatch.
                    msgBean.sendStatus = MsgSendStatus.MSG_STATUS_SENDING
                    runImSendOnProgressListeners(progress,msgBean)
                }
            })

        runImPreSendListener(msgBean)
    }

    /**
     * @param isNeedReadReceipt 是否需要已读回执
     * @param onlineUserOnly  true 表示仅在线用户才能收到，如果接收用户不在线，则本条消息将会被直接丢弃掉
     * @param cloudCustomDataJson  云端存储推送配置
     */
    fun sendGroupText(msgText:String,groupId:String,cloudCustomDataJson: String? = null,isNeedReadReceipt:Boolean = false,onlineUserOnly:Boolean = true):String {
        // Group text send that returns the message ID. Read receipts are off by default and
        // online-only is on by default.
        val message = V2TIMManager.getMessageManager().createTextMessage(msgText)
        message.cloudCustomData = cloudCustomDataJson
        message.isNeedReadReceipt = isNeedReadReceipt
        // A null receiver together with a groupId sends the message to the group. onlineUserOnly
        // is passed as the fifth argument.
        val msgID = V2TIMManager.getMessageManager().sendMessage(message, null,groupId,
             2,
            onlineUserOnly, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    runImSendErrorListeners(IMMsgConvert.convertToMsgBean(message))
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    runImSendOnProgressListeners(progress,IMMsgConvert.convertToMsgBean(message))
                }
            })

        runImPreSendListener(IMMsgConvert.convertToMsgBean(message))

        return msgID
    }

    /**
     * @param isNeedReadReceipt 是否需要已读回执
     * @param onlineUserOnly  true 表示仅在线用户才能收到，如果接收用户不在线，则本条消息将会被直接丢弃掉
     * @param cloudCustomDataJson  云端存储推送配置
     */
    fun sendGroupImage(imagePath:String,groupId:String,cloudCustomDataJson: String? = null,isNeedReadReceipt:Boolean = false,onlineUserOnly:Boolean = true) {
        // Unlike sendC2CImage, these beans are converted without imagePath.
        val message = V2TIMManager.getMessageManager().createImageMessage(imagePath)
        message.cloudCustomData = cloudCustomDataJson
        message.isNeedReadReceipt = isNeedReadReceipt
        V2TIMManager.getMessageManager().sendMessage(message, null,groupId,
            2,
            onlineUserOnly, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    runImSendErrorListeners(IMMsgConvert.convertToMsgBean(message))
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    runImSendOnProgressListeners(progress,IMMsgConvert.convertToMsgBean(message))
                }
            })

        runImPreSendListener(IMMsgConvert.convertToMsgBean(message))
    }

    /**
     * @param isNeedReadReceipt 是否需要已读回执
     * @param onlineUserOnly  true 表示仅在线用户才能收到，如果接收用户不在线，则本条消息将会被直接丢弃掉
     * @param cloudCustomDataJson  云端存储推送配置
     */
    fun sendGroupVoice(voicePath:String,groupId:String,soundDurationSecend:Int,cloudCustomDataJson: String? = null,isNeedReadReceipt:Boolean = false,onlineUserOnly:Boolean = true) {
        // Same flow as sendGroupText, with a sound message built from the path and the duration.
        val message = V2TIMManager.getMessageManager().createSoundMessage(voicePath, soundDurationSecend)
        message.cloudCustomData = cloudCustomDataJson
        message.isNeedReadReceipt = isNeedReadReceipt
        V2TIMManager.getMessageManager().sendMessage(message, null,groupId,
             2,
            onlineUserOnly, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    runImSendErrorListeners(IMMsgConvert.convertToMsgBean(message))
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    runImSendOnProgressListeners(progress,IMMsgConvert.convertToMsgBean(message))
                }
            })

        runImPreSendListener(IMMsgConvert.convertToMsgBean(message))
    }

    /**
     * @description  输入中自定义系统消息
     */
    fun sendIMEditText(receiverUserId:String) {
        // Typing indicator: a custom message with null data and the TEXT_EDIT_ING type value,
        // serialized to JSON by Gson.
        val imCustomDataBean = IMCustomDataBean<Any?>(null, IMMsgType.TEXT_EDIT_ING.value)
        val messageData = Gson().toJson(imCustomDataBean)
        val customMessage = V2TIMManager.getMessageManager().createCustomMessage(messageData.toByteArray())
        // With no callback and online-only set to true, no listener here is notified and offline
        // receivers do not get it. No read receipt is requested.
        V2TIMManager.getMessageManager().sendMessage(customMessage,receiverUserId,null,
             2,
            true, null, null)
    }

    /**
     * @description 语音录制中自定义系统消息
     */
    fun sendIMRecordVoice(receiverUserId:String) {
        // Recording indicator that works exactly like sendIMEditText but uses the SOUND_EDIT_ING
        // type value.
        val imCustomDataBean = IMCustomDataBean<Any?>(null, IMMsgType.SOUND_EDIT_ING.value)
        val messageData = Gson().toJson(imCustomDataBean)
        val customMessage = V2TIMManager.getMessageManager().createCustomMessage(messageData.toByteArray())
        V2TIMManager.getMessageManager().sendMessage(customMessage,receiverUserId,null,
             2,
            true, null, null)
    }

    /**
     * @description 自定义系统消息(无Bean类)
     */
    fun sendIMCustomEvent(receiverUserId:String, eventId:Int) {
        // Same fire-and-forget path as the two indicators, with the caller's eventId and no data.
        val imCustomDataBean = IMCustomDataBean<Any?>(null, eventId)
        val messageData = Gson().toJson(imCustomDataBean)
        val customMessage = V2TIMManager.getMessageManager().createCustomMessage(messageData.toByteArray())
        V2TIMManager.getMessageManager().sendMessage(customMessage,receiverUserId,null,
             2,
            true, null, null)
    }

    /**
     * @description 自定义系统消息(有Bean类)
     */
    fun<T> sendIMCustomEvent(receiverUserId:String, eventId:Int,event:T, needSave:Boolean, cloudCustomDataJson:String? = null) {
        // The generic event is wrapped with its eventId and serialized by Gson, so T must be a
        // type Gson can write as JSON.
        val imCustomDataBean = IMCustomDataBean<T>(event, eventId)
        val messageData = Gson().toJson(imCustomDataBean)
        val customMessage = V2TIMManager.getMessageManager().createCustomMessage(messageData.toByteArray())
        customMessage.cloudCustomData = cloudCustomDataJson
        // needSave is inverted into the online-only flag. needSave = false sends online only, and
        // needSave = true lets offline receivers get it too.
        V2TIMManager.getMessageManager().sendMessage(customMessage,receiverUserId,null,
             2,
            !needSave, null, object :V2TIMSendCallback<V2TIMMessage>{
                override fun onSuccess(imMsg: V2TIMMessage) {
                    LogUtil.e("sendMsgListener onSuccess")
                    runImSendSuccessListeners(IMMsgConvert.convertToMsgBean(imMsg))
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code=$code desc=$desc")
                    runImSendErrorListeners(IMMsgConvert.convertToMsgBean(customMessage))
                }

                override fun onProgress(progress: Int) {
                    LogUtil.e("sendMsgListener onProgress :$progress")
                    runImSendOnProgressListeners(progress,IMMsgConvert.convertToMsgBean(customMessage))
                }
            })

        // Unlike the no-data overload, this one runs the pre-send, success, error and progress
        // dispatches like the ordinary sends.
        runImPreSendListener(IMMsgConvert.convertToMsgBean(customMessage))
    }

}
