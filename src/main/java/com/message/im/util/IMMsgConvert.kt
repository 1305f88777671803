/*
 * Turns Tencent IM SDK V2TIMMessage objects into the app's MsgBean UI model. convertToMsgBean
 * copies content and status, derives type, receiver and conversation ID, and keeps the SDK message
 * in sdkImMsg. convertToMsgBeans applies it to a list, and createDefaultMsgBean builds a bare bean
 * without any SDK message.
 */
package com.message.im.util

import android.text.TextUtils
import com.google.gson.Gson
import com.kotlin.tools.log.LogUtil
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.enums.MsgSendStatus
import com.tencent.imsdk.v2.V2TIMMessage

object IMMsgConvert {

    /**
     * IMSDK [V2TIMMessage] 类转为自定义的消息data ui bean
     */
    fun convertToMsgBean(msg:V2TIMMessage, imgFilePath: String?=null):MsgBean {

        // A non-empty imgFilePath overrides the image element's path. Image URLs are read by
        // position 0, 1 and 2 in imageList and are null when the list is shorter. A non-empty
        // groupID marks a group message and also chooses receiverUserId and the "group_" or "c2c_"
        // conversationID prefix. timestamp is scaled by 1000.
        val bean = MsgBean(
            msgId = msg.msgID,
            senderUserId = msg.sender,
            senderNickName = msg.nickName,
            senderFaceURL = msg.faceUrl,
            isGroupMsg = !TextUtils.isEmpty(msg.groupID),
            textMsgContent = msg.textElem?.text,
            imgFilePath = if (TextUtils.isEmpty(imgFilePath)) msg.imageElem?.path else imgFilePath,
            imageMsgOriginURL = msg.imageElem?.imageList?.getOrNull(0)?.url,
            imageMsgThumURL = msg.imageElem?.imageList?.getOrNull(1)?.url,
            imageMsgLagerURL = msg.imageElem?.imageList?.getOrNull(2)?.url,
            soundMsgPath = msg.soundElem?.path,
            soundMsgUUID = msg.soundElem?.uuid,
            soundDuration = msg.soundElem?.duration,
            customData = msg.customElem?.data?.decodeToString(),
            isSelfSend = msg.isSelf,
            timestamp = msg.timestamp * 1000,
            cloudCustomJson = msg.cloudCustomData,
            needReadReceipt = msg.isNeedReadReceipt,
            isAnotherRead = msg.isPeerRead,
            sendStatus = when{
                // Codes are compared with each MsgSendStatus value in turn, and any other code
                // becomes MSG_STATUS_SEND_FAILED.
                msg.status == MsgSendStatus.MSG_STATUS_SENDING.value -> MsgSendStatus.MSG_STATUS_SENDING
                msg.status == MsgSendStatus.MSG_STATUS_SUCCESS.value -> MsgSendStatus.MSG_STATUS_SUCCESS
                msg.status == MsgSendStatus.MSG_STATUS_DELETED.value -> MsgSendStatus.MSG_STATUS_DELETED
                msg.status == MsgSendStatus.MSG_STATUS_LOCAL_IMPORTED.value -> MsgSendStatus.MSG_STATUS_LOCAL_IMPORTED
                msg.status == MsgSendStatus.MSG_STATUS_REVOKED.value -> MsgSendStatus.MSG_STATUS_REVOKED
                else -> MsgSendStatus.MSG_STATUS_SEND_FAILED
            },
            msgType = when(msg.elemType){
                // Any other element type is UNKNOWN.
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> IMMsgType.TEXT
                // The custom payload bytes are decoded and parsed into IMCustomDataBean. The first
                // IMMsgType whose value equals eventId is chosen, and an eventId with no match
                // gives UNKNOWN.
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> try {
                    Gson().fromJson(msg.customElem?.data?.decodeToString(),IMCustomDataBean::class.java).run {
                        IMMsgType.values().firstOrNull { it.value == eventId }?: IMMsgType.UNKNOWN
                    }
                }catch (e:Exception){
                    // Parse errors are logged with the raw payload and fall back to UNKNOWN rather
                    // than aborting the conversion.
                    LogUtil.e(e)
                    LogUtil.e(msg.customElem?.data?.decodeToString())
                    IMMsgType.UNKNOWN
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> IMMsgType.IMAGE
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> IMMsgType.SOUND
                else -> IMMsgType.UNKNOWN
            },
            // 已读
            isRead = msg.isRead,
            sdkImMsg = msg,
            receiverUserId = if (!TextUtils.isEmpty(msg.groupID))msg.groupID else msg.userID,
            conversationID = if (!TextUtils.isEmpty(msg.groupID))"group_${msg.groupID}" else "c2c_${msg.userID}"
        )


        LogUtil.w(bean )
        return bean
    }

    fun convertToMsgBeans(msgs:List<V2TIMMessage>):List<MsgBean>{
        // Order is preserved, and no imgFilePath is passed.
        val newMsgs = arrayListOf<MsgBean>()
        msgs.forEach {
            newMsgs.add(convertToMsgBean(it))
        }
        return newMsgs
    }

    /**
     * 初始化获取默认的msg bean（仅类型，发送者和是否自己发送）
     */
    fun createDefaultMsgBean(senderUserId:String, isSelfSend:Boolean, msgType:IMMsgType):MsgBean{
        // All other fields keep MsgBean's constructor defaults.
        return MsgBean(
            senderUserId = senderUserId,
            isSelfSend = isSelfSend,
            msgType = msgType
        )
    }
}
