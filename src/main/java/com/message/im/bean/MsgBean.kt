/*
 * Holds one chat message's data, with a few mutable fields for status that changes after creation
 * (send status, read flags, voice-to-text result). It also turns its raw JSON strings into typed
 * beans with Gson on demand, giving null for empty or malformed input. The voice URL is fetched
 * asynchronously through the attached SDK message and reported to a listener.
 */
package com.message.im.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kotlin.tools.log.LogUtil
import com.message.im.enums.IMMsgType
import com.message.im.enums.MsgSendStatus
import com.message.im.enums.SoundTranslateStatus
import com.message.im.listener.IMSoundUrlListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 消息实体类
 */

data class MsgBean(
    val msgId: String = "",                     //消息的唯一标识
    val senderUserId: String,                   //发送者用户id
    val senderNickName: String = "",            //发送者昵称
    val senderFaceURL: String = "",             //发送者头像url
    val isGroupMsg: Boolean = false,            //是否是群消息
    val textMsgContent: String? = null,         //文本消息的内容
    val imgFilePath: String? = null,            //图片路径
    val imageMsgOriginURL: String? = null,      //图片的原图url
    val imageMsgLagerURL: String? = null,       //图片的高清图url
    val imageMsgThumURL: String? = null,        //图片的缩略图url
    val soundMsgPath: String? = null,           //语音消息的路径
    val soundMsgUUID: String? = null,           //语音消息的UUID
    val soundDuration: Int? = 0,                //语音时长
    val customData: String? = null,             //自定义消息结构
    val isSelfSend: Boolean,                    //是否是自己发的消息
    val timestamp: Long = System.currentTimeMillis(),  //消息的时间
    val cloudCustomJson: String? = null,               //云服务自定义消息
    val needReadReceipt: Boolean = true,                 // 是否需要消息已读功能
    var isAnotherRead: Boolean = false,                  //对方是否已读

    val msgType: IMMsgType,                              //消息的类型
    var sendStatus: MsgSendStatus = MsgSendStatus.MSG_STATUS_SENDING,
    val sdkImMsg: V2TIMMessage? = null,
    var soundTranslate: String? = null,         //消息转为文字
    var isRead : Boolean = false,                 //是否消息已读
    var soundTranslateStatus: SoundTranslateStatus = SoundTranslateStatus.unstart,
    val receiverUserId : String? = "",            //接收者ID
    val conversationID: String = "",              //会话ID
) {

    // Inline and reified so T is still known when the TypeToken is built; without this the generic
    // payload type would be erased and Gson could not produce T.
    inline fun <reified T> parseCustomData(): IMCustomDataBean<T>? {
        return if (TextUtils.isEmpty(customData)) {
            null
        } else try {
            val gson = Gson()
            // The anonymous TypeToken subclass captures the full generic type IMCustomDataBean<T>
            // for Gson.
            gson.fromJson(customData, object : TypeToken<IMCustomDataBean<T>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    // Same pattern as parseCustomData but for a fixed type, so no reified parameter is needed.
    fun parseCloudCustomJson(): IMCloudBean? {
        if (TextUtils.isEmpty(cloudCustomJson)) {
            return null
        }
        // Logs the raw JSON at error level before every parse attempt.
        LogUtil.e(cloudCustomJson)
        return try {
            Gson().fromJson(cloudCustomJson,object :TypeToken<IMCloudBean>(){}.type)
        }catch (e : Exception){
            null
        }
    }

    fun getSoundUrl(iMSoundUrlListener: IMSoundUrlListener) {
        // Reports null right away for messages without an SDK object or without a sound element,
        // such as text messages.
        if (sdkImMsg == null || sdkImMsg?.soundElem == null) {
            iMSoundUrlListener.onGetUrl(null)
            return
        }
        // The URL arrives later through the SDK callback, so the listener may be called after this
        // method returns.
        sdkImMsg?.soundElem?.getUrl(object : V2TIMValueCallback<String> {

            override fun onSuccess(url: String?) {
                LogUtil.e("getSoundUrl = $url")
                iMSoundUrlListener.onGetUrl(url)
            }

            // A failure is also reported as null, the same as a missing sound element.
            override fun onError(errorCode: Int, desc: String?) {
                iMSoundUrlListener.onGetUrl(null)
                LogUtil.e("getSoundUrl errorCode = $errorCode desc = $desc")
            }
        })
    }
}
