/*
 * Turns incoming one-to-one IM messages into in-app push banners, dialogs, sounds and vibration.
 * onReceiveIMMsg drops group, stale, self-sent chat and other-app messages, and those from the
 * peer of the open chat. It then works out whose profile to show and fetches it over HTTP: doctor
 * info on the user side, user info on the consultant side. The first profile returned goes to
 * showPushWindow, which branches on message type. Two pieces of shared state steer this.
 * anotherConsultIMID, set through setCurrentIMConsultId, controls suppression. The notification
 * settings cached in KYConsultModule are loaded lazily by the sound helpers.
 */
package com.velnomex.kyconsult

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import com.app.component.AppKey
import com.app.component.constant.SpKeyConstant
import com.dalnotra.kotlin.account.MessagePushUtils
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.kyconsult.api.NewDomainDoctorInfoListApiImpl
import com.velnomex.kyconsult.api.NewDomainUserInfoListApiImpl
import com.velnomex.kyconsult.bean.ConsultUserInfoBean
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.module.chat.activity.ConsultChatActivity
import com.velnomex.kyconsult.module.chat.api.HttpCommunityApi
import com.velnomex.kyconsult.module.home.doctor.setting.NotificationSettingBean
import com.kotlin.login.LoginModule
import com.kotlin.net.callback.HttpCallBackWithType
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.ui.widget.utils.VibratorUtil
import com.message.im.IMManager
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.IMCustomEvent
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.listener.IMConversationListener
import com.message.im.listener.IMReceiveMsgListener
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * The context is used to create MediaPlayer instances and, on the fetch path, the vibrator.
 */
class GlobalConsultIMReceiveMsgListener(private val context: Context) : IMReceiveMsgListener() {

    /**
     * IM id of the peer whose chat is treated as open. It is empty until setCurrentIMConsultId is
     * called and is compared only in needShowPush.
     */
    private var anotherConsultIMID = ""

    /**
     * The filters run in a fixed order, and any exception thrown inside the try ends handling
     * silently with no push. Profile lookups are asynchronous, so the push appears after this
     * method has returned.
     */
    override fun onReceiveIMMsg(msgBean: MsgBean) {
        try {
            // 不处理群消息
            if (msgBean.isGroupMsg) {
                return
            }
            // 超过30秒的消息不处理
            if (System.currentTimeMillis() - msgBean.timestamp > 30*1000) {
                return
            }
            // This is a var because doctor notices or paid-chat events may replace it below.
            // needShowPush on the next line still sees the raw sender id.
            var senderUserId = msgBean.senderUserId
           if (!needShowPush(senderUserId, msgBean.msgType)) {
               return
           }
            // 自己发送的 图片 文本 语音 不展示，不处理
            if (msgBean.isSelfSend) {
                // Self-sent messages of any other type, such as doctor notices, continue through
                // the remaining filters.
                if (msgBean.msgType == IMMsgType.TEXT || msgBean.msgType == IMMsgType.IMAGE || msgBean.msgType == IMMsgType.SOUND) {
                    return
                }
            }
            // 医生通知类消息，用事件中的 doctorAliasId 作为发送者
            if (msgBean.msgType == IMMsgType.DOCTOR_CAN_SERVICE_NOTICE || msgBean.msgType == IMMsgType.DOCTOR_ONLINE_NOTICE
                || msgBean.msgType == IMMsgType.DOCTOR_ONLINE_HOUR_NOTICE) {
                // For the three doctor notice types, the profile to show belongs to the doctor
                // named in the custom event, not the IM sender.
                var customBean: IMCustomDataBean<IMCustomEvent>? = null
                if (!TextUtils.isEmpty(msgBean.customData)) {
                    // Malformed customData yields null, which leaves senderUserId unchanged.
                    customBean = try {
                        Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(msgBean.customData, object :
                            TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }
                customBean?.let {
                    it.event?.let {
                        // A null doctorAliasId keeps the original sender id.
                        senderUserId = it.doctorAliasId ?: senderUserId
                    }
                }
            }
            // ========= 过滤其他appKey 消息start ========= //
            val cloudBean = msgBean.parseCloudCustomJson() ?: return
            if (cloudBean.appKey != AppKey.ly.value) {
                // 不属于本app端推送消息，直接不处理
                return
            }
            // ========= 过滤其他appKey 消息end ========= //
            //已登录状态才需要查询信息
            if (LoginModule.isLogin()) {
                if (!LoginModule.mIsConsult) {
                    // A single id is requested. Errors are ignored, and an empty result list shows
                    // nothing because only firstOrNull is used.
                    NewDomainDoctorInfoListApiImpl(arrayListOf(senderUserId)).requestNewDomain(object : NewDomainArrayHttpCallBack<ConsultUserInfoBean>(ConsultUserInfoBean::class.java) {
                        override fun onRequestError(errorCode: Int, errorMsg: String) {

                        }

                        override fun onRequestSuccess(datas: List<ConsultUserInfoBean>) {
                            datas.firstOrNull()?.let { showPushWindow(msgBean, senderUserId, it) }
                        }
                    })
                } else {
                    // Same parse as the doctor-notice block, repeated here because the consultant
                    // side needs the eventId.
                    var customBean: IMCustomDataBean<IMCustomEvent>? = null
                    if (!TextUtils.isEmpty(msgBean.customData)) {
                        customBean = try {
                            Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(msgBean.customData, object :
                                TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type)
                        } catch (e: Exception) {
                            null
                        }
                    }

                    customBean?.let {
                        if (it.eventId == IMMsgType.TEXT_CHAT_PAID.value) {
                            // For a paid text chat, the profile shown is the service user's. If
                            // event or serviceUserAliasId is null, the !! throws and the outer
                            // catch ends handling with no push.
                            senderUserId = it.event!!.serviceUserAliasId!!
                        }
                    }
                    //咨询师端查询用户信息
                    NewDomainUserInfoListApiImpl(arrayListOf(senderUserId)).requestNewDomain(object : NewDomainArrayHttpCallBack<ConsultUserInfoBean>(ConsultUserInfoBean::class.java) {
                        override fun onRequestError(errorCode: Int, errorMsg: String) {

                        }

                        // senderUserId is captured when the callback runs, so any replacement made
                        // above is the id passed on.
                        override fun onRequestSuccess(datas: List<ConsultUserInfoBean>) {
                            datas.firstOrNull()?.let { showPushWindow(msgBean, senderUserId, it) }
                        }
                    })
                }
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Chooses the name and avatar pair by role, then the message type decides between a chat
     * banner, a system banner, a dialog or nothing. Types outside the listed branches are ignored.
     */
    private fun showPushWindow(msgBean: MsgBean, senderUserId: String, consultUserInfoBean: ConsultUserInfoBean) {
        var nickName = ""
        var avatar = ""
        // The consultant role reads the ...ForDoctor fields and every other role reads the
        // ...ForUser fields.
        if (LoginModule.mIsConsult) {
            nickName = consultUserInfoBean.showNameForDoctor
            avatar = consultUserInfoBean.showAvatarForDoctor
        } else {
            nickName = consultUserInfoBean.showNameForUser
            avatar = consultUserInfoBean.showAvatarForUser
        }
        when (msgBean.msgType) {
            //文本消息
            IMMsgType.TEXT -> {
                // The conversation is looked up by the raw msgBean.senderUserId, while the banner
                // carries the possibly replaced senderUserId. A null conversation shows no banner,
                // but the sound below plays anyway. It plays immediately, before the lookup
                // returns.
                IMManager.getConversation(msgBean.senderUserId, object : IMConversationListener {
                    override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                        v2TIMConversation?.let {
                            // The unread count comes from the conversation. The last argument
                            // differs per branch: 4 for text, 5 for image and 6 for sound.
                            MessagePushUtils.getInstance().showMsgBeanComeIn(nickName,
                                msgBean.textMsgContent,
                                avatar,
                                v2TIMConversation.unreadCount.toLong(),
                                senderUserId,
                                4)
                        }
                    }
                })
                playMsgNoticeSound()
            }
            //图片消息
            IMMsgType.IMAGE -> {
                IMManager.getConversation(msgBean.senderUserId, object : IMConversationListener {
                    override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                        v2TIMConversation?.let {
                            // Image messages also pass textMsgContent as the banner text.
                            MessagePushUtils.getInstance().showMsgBeanComeIn(nickName,
                                msgBean.textMsgContent,
                                avatar,
                                v2TIMConversation.unreadCount.toLong(),
                                senderUserId,
                                5)
                        }
                    }
                })
                playMsgNoticeSound()
            }
            //语音消息
            IMMsgType.SOUND -> {
                IMManager.getConversation(msgBean.senderUserId, object : IMConversationListener {
                    override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                        v2TIMConversation?.let {
                            MessagePushUtils.getInstance().showMsgBeanComeIn(nickName,
                                msgBean.textMsgContent,
                                avatar,
                                v2TIMConversation.unreadCount.toLong(),
                                senderUserId,
                                6)
                        }
                    }
                })
                playMsgNoticeSound()
            }

            IMMsgType.DOCTOR_CAN_SERVICE_NOTICE -> {
                //清除该医生的可服务提醒记录
                SPUtils.clear(SpKeyConstant.SP_KEY_SERVICE_REMIND_PRE + senderUserId)
                playMsgNoticeSound()
                MessagePushUtils.getInstance().showSysMessage(nickName, avatar, senderUserId, MessagePushUtils.messageType_can_service)
            }

            IMMsgType.DOCTOR_ONLINE_NOTICE -> {
                playMsgNoticeSound()
                MessagePushUtils.getInstance().showSysMessage(nickName, avatar, senderUserId, MessagePushUtils.messageType_online)
            }

            IMMsgType.DOCTOR_ONLINE_HOUR_NOTICE -> { //连续在线提醒
                // Shows only a dialog on the current activity, with no sound or banner.
                showOnlineNotice()
            }

            IMMsgType.TEXT_CHAT_PAID -> {
                // On the user side a paid-chat event produces nothing.
                if (LoginModule.mIsConsult) {
                    onStartService(msgBean)
                    MessagePushUtils.getInstance().showSysMessage(nickName, avatar, senderUserId, MessagePushUtils.messageType_order)
                }
            }

            else -> {
            }
        }
    }

    /**
     * The only caller is the consultant-only paid-chat branch. isSelfDoctor returns that same
     * flag, so the order sound plays whenever this is reached.
     */
    private fun onStartService(msgBean: MsgBean) {
        if (isSelfDoctor()) {
            playStartOrderSound()
        }
    }

    private fun showOnlineNotice() {
        val activity = ActivityManager.getInstance().currentActivity()
        // The message tells the consultant they have been online for three hours in a row.
        DialogHelper.showIosSingleButtonDialog(activity, "连续在线提醒",
            "你已连续在线3小时，是否需要休息一下呀？", "知道了", null)
    }


    /**
     * On first use the notification settings are fetched and cached in KYConsultModule. Later
     * calls read the cache. Only the success callback plays anything, so a failed fetch leaves the
     * cache null and the next call fetches again.
     */
    private fun playStartOrderSound() {
        if (KYConsultModule.notificationSettingBean == null) {
            HttpCommunityApi.GetNotificationSetting().request(object : HttpCallBackWithType<NotificationSettingBean>(NotificationSettingBean::class.java) {
                override fun onRequestSuccess(t: NotificationSettingBean) {
                    KYConsultModule.notificationSettingBean = t
                    if (KYConsultModule.notificationSettingBean?.consult_sound ?: false) {
                        val mediaPlayer = MediaPlayer.create(context, R.raw.consultneworder)
                        // Each player releases itself when playback completes, so nothing here
                        // keeps a reference to it.
                        mediaPlayer.setOnCompletionListener { it.release() }
                        mediaPlayer.start()
                    }
                }
            })
        } else {
            if (KYConsultModule.notificationSettingBean?.consult_sound ?: false) {
                val mediaPlayer = MediaPlayer.create(context, R.raw.consultneworder)
                mediaPlayer.setOnCompletionListener { it.release() }
                mediaPlayer.start()
            }
        }
    }

    /**
     * Sound and vibration are checked independently, so one message can trigger both, either one,
     * or neither. The settings cache is shared with playStartOrderSound, and whichever helper
     * fetches first fills it.
     */
    private fun playMsgNoticeSound() {
        if (KYConsultModule.notificationSettingBean == null) {
            HttpCommunityApi.GetNotificationSetting().request(object : HttpCallBackWithType<NotificationSettingBean>(NotificationSettingBean::class.java) {
                override fun onRequestSuccess(t: NotificationSettingBean) {
                    KYConsultModule.notificationSettingBean = t
                    if (KYConsultModule.notificationSettingBean?.consult_message_voice ?: false) {
                        val mediaPlayer = MediaPlayer.create(context, R.raw.notification_ring)
                        mediaPlayer.setOnCompletionListener { it.release() }
                        mediaPlayer.start()
                    }
                    if (KYConsultModule.notificationSettingBean?.consult_message_shock ?: false) {
                        VibratorUtil.getInstance(context).vibrateOne()
                    }
                }
            })
        } else {
            if (KYConsultModule.notificationSettingBean?.consult_message_voice ?: false) {
                val mediaPlayer = MediaPlayer.create(context, R.raw.notification_ring)
                mediaPlayer.setOnCompletionListener { it.release() }
                mediaPlayer.start()
            }
            if (KYConsultModule.notificationSettingBean?.consult_message_shock ?: false) {
                // The cached path gets the vibrator from KYConsultModule.app, while the fetch path
                // uses this listener's context.
                VibratorUtil.getInstance(KYConsultModule.app).vibrateOne()
            }
        }
    }

    /**
     * True only when the foreground activity is a ConsultChatActivity. A null current activity
     * gives false.
     */
    private val isInConsultChatActivity: Boolean
        get() {
            val activity = ActivityManager.getInstance().currentActivity()
            return if (activity != null && activity is ConsultChatActivity) {
                true
            } else false
        }

    /**
     * The stored id stays until replaced. needShowPush compares it with each sender.
     */
    fun setCurrentIMConsultId(anotherConsultIMID: String) {
        this.anotherConsultIMID = anotherConsultIMID
    }

    /**
     * Read receipts produce no push or sound.
     */
    override fun onReceiveReadReceipts(msgIds: MutableList<String>) {

    }

    //不在与该发送者的咨询聊天页，或是医生通知类消息时才推送
    private fun needShowPush(senderUserId: String, msgType: IMMsgType): Boolean {
        // Suppression needs both conditions: ConsultChatActivity is in front and the sender equals
        // anotherConsultIMID. Say the id is "A". A text from A returns false and is dropped. A
        // text from "B" returns true. A DOCTOR_ONLINE_NOTICE from A still returns true.
        return (!isInConsultChatActivity || anotherConsultIMID != senderUserId || msgType == IMMsgType.DOCTOR_CAN_SERVICE_NOTICE
            || msgType == IMMsgType.DOCTOR_ONLINE_NOTICE || msgType == IMMsgType.DOCTOR_ONLINE_HOUR_NOTICE)
    }

    /**
     * Returns the consultant-role flag from LoginModule.
     */
    private fun isSelfDoctor(): Boolean {
        return LoginModule.mIsConsult
    }
}
