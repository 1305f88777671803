/*
 * Keeps a live voice room's state alive while its screen attaches and detaches. It listens for IM
 * group chat messages and for a filtered set of room events, turns them into MessageBean lines in
 * one shared chatMsg list, and forwards each change to the IRoom that is currently bound. Every
 * call on room is a safe call, so chatMsg, selfLiveUser and onlineInfo keep updating while no room
 * is bound. Room events also set Agora mute state from the local user's mike flags and the
 * private-line mode. Queued gifts are replayed by a main-thread handler every three seconds, and
 * onDestroy removes the listeners and reports the dwell time.
 */
package com.live.chat

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import cc.velnomex.pay.dialog.ChargeYLBDialog
import cc.solririo.kymeditation.util.AgoraLiveManager
import com.app.component.appitemkey.AppItemKey
import com.app.component.service.BaseService
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.google.gson.Gson
import com.kotlin.net.NetToast
import com.live.chat.adapter.ChatRoomRefresh
import com.live.chat.adapter.TalentDetailRefresh
import com.live.chat.bean.BgUrlChangeMsg
import com.live.chat.bean.BuyVoiceServiceMsg
import com.live.chat.bean.GiftAnimBean
import com.live.chat.bean.GiftData
import com.live.chat.bean.JoinMsg
import com.live.chat.bean.LeaveRoomMsg
import com.live.chat.bean.MicrophoneStateMsg
import com.live.chat.bean.MikeApplyMsg
import com.live.chat.bean.MikeChangeMsg
import com.live.chat.bean.MikeInviteMsg
import com.live.chat.bean.QuestionStatusChangeBean
import com.live.chat.bean.RoomInfoBean
import com.live.chat.bean.SettingMsg
import com.live.chat.bean.UpdateUserListMsg
import com.live.chat.enum_.ChatMsgType
import com.live.chat.enum_.Events.*
import com.live.chat.enum_.MikeState
import com.live.chat.room.IRoom
import com.message.im.IMManager
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.listener.IMFilterEventIdListener
import com.message.im.listener.IMGroupChatListener
import com.message.im.listener.IMSendMsgListener
import com.message.im.util.IMSendUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LiveService : BaseService() {
    /**
     * Replaced on every UPDATE_USER_LIST event, so a screen that binds later can read the latest
     * online list.
     */
    var onlineInfo: UpdateUserListMsg? = null
    private var roomInfoBean: RoomInfoBean? = null
    /**
     * Set in onCreate; onDestroy subtracts it from the current time to get the milliseconds spent
     * in the room.
     */
    private var startTime: Long = 0L
    /**
     * Label sent with the dwell-time statistic; only the CLOSE event changes it from the
     * in-progress value to the closed value.
     */
    private var roomStateStr = "进行中"

    /**
     * Returns the live mutable list, not a copy, so callers see later appends; it is also the list
     * passed to every onReceiveMsg call.
     */
    fun historyChatMsg() = chatMsg

    /**
     * The event filter does not read the roomId field; it compares against room.roomId() directly.
     */
    fun bindRoom(room: IRoom) {
        roomId = room.roomId()
        this.room = room
    }

    private var imChatMsgListener: IMGroupChatListener? = null
    private var imSendMsgListener: IMSendMsgListener? = null
    /**
     * Each listener is created only on the first call, so the IM group id comes from the first
     * roomInfoBean; later calls replace roomInfoBean but keep listening to that first group.
     * Received messages and the user's own successfully sent messages both go through
     * addMsgToPage, so they appear in the chat list the same way.
     */
    fun addRoomInfo(roomInfoBean: RoomInfoBean?) {
        this.roomInfoBean = roomInfoBean
        if (imChatMsgListener == null) {
            imChatMsgListener = object : IMGroupChatListener(roomInfoBean?.imGroupId) {
                override fun handleReceiveIMMsg(msgBean: MsgBean) {
                    addMsgToPage(msgBean)
                }

                override fun handleReceiveHistoryMsg(msgBean: MsgBean) {

                }
            }
            IMManager.addIMReceiveMsgListener(imChatMsgListener!!)
        }
        if (imSendMsgListener == null) {
            imSendMsgListener = object : IMSendMsgListener(roomInfoBean?.imGroupId) {

                override fun onSuccess(msgBean: MsgBean) {
                    addMsgToPage(msgBean)
                }

                override fun onError(msgBean: MsgBean) {

                }

                override fun onPreSend(msgBean: MsgBean) {

                }

                override fun onProgress(progress: Int, msgBean: MsgBean) {

                }
            }
            IMSendUtils.addIMSendMsgListener(imSendMsgListener!!)
        }
    }

    /**
     * The local user's state as last reported by JOIN, MICROPHONE_STATE or MICROPHONE_CHANGE;
     * SETTING changes its speakStatusAdmin in place.
     */
    var selfLiveUser: LiveUser? = null
    /**
     * Only drops the screen reference; the IM listeners stay registered and keep filling chatMsg
     * until onDestroy.
     */
    fun unbindRoom() {
        room = null
    }

    private var room: IRoom? = null
    private val receiver = VoiceLoginOutReceiver()

    /**
     * Grows for the whole life of the service; after each append the whole list is handed to the
     * bound room.
     */
    private val chatMsg = mutableListOf<MessageBean>()
    private var roomId = ""

    private val giftDatas = mutableListOf<GiftData>()
    /**
     * The handler reschedules itself before checking the queue, so the 3000 ms loop keeps running
     * even when the queue is empty. It shows only the head and does not remove it. For example,
     * with two gifts queued, the first one is shown at 0 s, 3 s, 6 s and so on until removeOneGift
     * drops it; only then does the second one appear.
     */
    private val giftHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            sendEmptyMessageDelayed(0, 3000)
            if (giftDatas.isEmpty()) return
            val data = giftDatas[0]
            room?.addGiftPopAnimView(data)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Starts the gift loop immediately on the main looper.
        giftHandler.sendEmptyMessage(0)
        startTime = System.currentTimeMillis()
        // The receiver is unregistered at the end of onDestroy.
        registerReceiver(receiver, IntentFilter())
        addSocketCallBacks()
    }

    /**
     * Called only for the local user's JOIN. TextUtils.isEmpty treats null as empty, so a missing
     * or blank welcome text adds nothing.
     */
    private fun postWelcomeContentMsg(joinMsg: JoinMsg) {
        if (TextUtils.isEmpty(joinMsg.welcomeContent)) return
        addChatMsg(MessageBean(
                joinMsg.user.userId,
                joinMsg.user.avatar,
                joinMsg.user.nickName,
                joinMsg.welcomeContent, "",
                ChatMsgType.WELCOME_TEXT))
        room?.onReceiveMsg(chatMsg)
    }

    /**
     * Receives only the listed event ids. It is registered in onCreate through addSocketCallBacks
     * and removed in onDestroy.
     */
    private val events = object : IMFilterEventIdListener(*intArrayOf(
            JOIN.value,
            CLOSE.value,
            LEAVE.value,
            MiCROPHONE_APPLY.value,
            MiCROPHONE_CHANGE.value,
            MiCROPHONE_INVITE.value,
            MiCROPHONE_STATE.value,
            SETTING.value,
            UPDATE_USER_LIST.value,
            BUY_VOICE_SERIVCE.value,
            UPDATE_BACKGROUND_URL.value,
            IMMsgType.UserWalletBalanceMinuteNotEnough.value,
            IMMsgType.UserWalletBalanceNotEnough.value,
            IMMsgType.SYSTEM_TOKEN_EXPIRE.value,
            IMMsgType.giftToHost.value,
            IMMsgType.QuestionStatus.value,
            IMMsgType.ChangeText.value
    )) {
        override fun handleReceiveHistoryMsg(msgBean: MsgBean) {

        }

        override fun handleReceiveIMMsg(eventId: Int, msgBean: MsgBean) {
            // Token expiry is handled before any parsing because it needs no payload: it releases
            // the minimized room, exits the screen and stops the service.
            if (eventId == IMMsgType.SYSTEM_TOKEN_EXPIRE.value) {
                RoomMinUtils.release()
                room?.exit()
                stopSelf()
                return
            }
            try {
                val gson = Gson()
                // The payload must be JSON with an "event" object that holds roomId. A parse error
                // or missing key throws into the catch below, and the event is dropped.
                val jSONObject = JSONObject(msgBean.customData)
                val event = jSONObject.getJSONObject("event")
                val roomId = event.getString("roomId")

                // Events for another room are ignored only while a room is bound; with no room
                // bound, events from any room are processed.
                if (room != null) {
                    if (room!!.roomId() != roomId) {
                        return
                    }
                }


                //后台修改
                if (eventId == IMMsgType.ChangeText.value) {
                    val text = event.getString("text")
                    room?.onBackgroundTextChanged(text)
                } else if (eventId == IMMsgType.QuestionStatus.value) {
                    val questionStatusChangeBean: QuestionStatusChangeBean = gson.fromJson(event.toString(), QuestionStatusChangeBean::class.java)
                    room?.oneQuestionAnswered(questionStatusChangeBean.data)
                    //送礼物
                } else if (eventId == IMMsgType.giftToHost.value) {
                    val bean: GiftAnimBean = gson.fromJson(event.toString(), GiftAnimBean::class.java)
                    // The gift is queued for the replay loop and also added as a GIFT chat line
                    // carrying the gift's name and image.
                    giftDatas.add(bean.data)
                    addChatMsg(MessageBean(bean.data.aliasId, bean.data.avatar, bean.data.nickName, "送出了" + bean.data.name, bean.data.image, ChatMsgType.GIFT))
                    room?.onReceiveMsg(chatMsg)
                } else if (eventId == IMMsgType.UserWalletBalanceNotEnough.value) { //用户钱包余额不足
                } else if (eventId == IMMsgType.UserWalletBalanceMinuteNotEnough.value) { //用户钱包余额剩余时长
                    ChargeYLBDialog(ActivityManager.getInstance().currentActivity()).changeChargeTipAndShow("您的余额不足3分钟连线时长，请及时充值")
                } else if (eventId == UPDATE_BACKGROUND_URL.value) {

                    val bean: BgUrlChangeMsg = gson.fromJson(event.toString(), BgUrlChangeMsg::class.java)
                    room?.bgUrlChanged(bean.backgroundImage)

                } else if (eventId == BUY_VOICE_SERIVCE.value) {
                    //购买语音服务
                    val data: BuyVoiceServiceMsg = gson.fromJson(event.toString(), BuyVoiceServiceMsg::class.java)
                    // A question purchase goes to oneQuestionComeBean and any other purchase to
                    // onUserBuyService. Both then add a BUY line that names only the first
                    // product. If productIds is empty, indexing throws after the room callback has
                    // already run, so the chat line is skipped.
                    if (data.appItemKey == AppItemKey.question.appItemKey) {
                        room?.oneQuestionComeBean(data)
                    } else {
                        room?.onUserBuyService(data)
                    }
                    addChatMsg(MessageBean("",
                            data.avatar,
                            data.nickName,
                            "购买了" + data.productIds[0].productName + "服务",
                            "",
                            ChatMsgType.BUY))
                    room?.onReceiveMsg(chatMsg)
                } else if (eventId == JOIN.value) {
                    val joinMsg = gson.fromJson(event.toString(), JoinMsg::class.java)
                    // For the local user: the user is stored and their own mute flag applied. In
                    // private mode a looker's remote audio is muted; a non-looker in private mode
                    // keeps the current remote setting; outside private mode everyone is audible.
                    // The join line and comeIn run for every user.
                    if (joinMsg.user.isSelf) {
                        selfLiveUser = joinMsg.user
                        //设置自己不说话
                        AgoraLiveManager.muteRecordingSignal(joinMsg.user.isMute)
                        if (joinMsg.privateStatus == MikeState.OPEN.state) {
                            if (selfLiveUser != null) {
                                if (selfLiveUser!!.isLooker) {
                                    AgoraLiveManager.muteAllRemoteAudioStreams(true)
                                }
                            }
                        } else {
                            //设置其他人说话
                            AgoraLiveManager.muteAllRemoteAudioStreams(false)
                        }
                        postWelcomeContentMsg(joinMsg)
                    }
                    postComeAndLeaveMsg(joinMsg.user, ChatMsgType.JOIN)
                    room?.comeIn(joinMsg)
                } else if (eventId == CLOSE.value) {
                    // Marks the room closed for the dwell statistic, then stops the service. The
                    // toast shows only when no screen is bound, because a bound screen handles
                    // roomClose itself.
                    roomStateStr = "关闭"
                    room?.roomClose()
                    stopSelf()
                    RoomMinUtils.release()
                    if (room == null) {
                        NetToast.showToast("语音房已被主持人关闭")
                    }
                } else if (eventId == SETTING.value) {
                    val bean: SettingMsg = gson.fromJson(event.toString(), SettingMsg::class.java)
                    room?.onSettingChanged(bean)
                    // When speaking is closed room-wide, every non-host mutes their microphone.
                    // When it reopens, the user's own isMute flag is restored.
                    if (bean.speakStatusGlobal == MikeState.CLOSE.state) {
                        val user = selfLiveUser
                        if (user != null) {
                            user.speakStatusAdmin = MikeState.CLOSE.state
                            if (!user.isHost) {
                                AgoraLiveManager.muteRecordingSignal(true)
                            }
                        }
                    } else {
                        val user = selfLiveUser
                        if (user != null) {
                            user.speakStatusAdmin = MikeState.OPEN.state
                            AgoraLiveManager.muteRecordingSignal(user.isMute)
                        }
                    }
                    // The private-mode line is added when the stored room info's privateStatus
                    // equals the new setting. Its text follows the new status, and it is credited
                    // to the stored mikeAdmin.
                    roomInfoBean?.let {
                        if (it.privateStatus == bean.privateStatus) {
                            val roomIntro = if (bean.privateStatus == MikeState.OPEN.state) {
                                " 开启私密专线模式"
                            } else " 关闭私密专线模式"
                            val userId = it.mikeAdmin.userId
                            val avatar = it.mikeAdmin.avatar
                            val nickName = it.mikeAdmin.nickName
                            addChatMsg(MessageBean(userId, avatar, nickName, roomIntro, "", ChatMsgType.PRIVATE_CHAT))
                            room?.onReceiveMsg(chatMsg)
                        }
                    }
                    // With private mode open, a looker hears nobody and any other role hears
                    // everyone; with it closed, everyone is audible. Nothing changes until
                    // selfLiveUser is known.
                    if (bean.privateStatus == MikeState.OPEN.state) {
                        if (selfLiveUser != null) {
                            if (selfLiveUser!!.isLooker) {
                                AgoraLiveManager.muteAllRemoteAudioStreams(true)
                            } else {
                                AgoraLiveManager.muteAllRemoteAudioStreams(false)
                            }
                        }
                    } else {
                        if (selfLiveUser != null) {
                            AgoraLiveManager.muteAllRemoteAudioStreams(false)
                        }
                    }

                } else if (eventId == UPDATE_USER_LIST.value) {
                    val bean: UpdateUserListMsg = gson.fromJson(event.toString(), UpdateUserListMsg::class.java)
                    room?.peopleChange(bean)
                    onlineInfo = bean
                } else if (eventId == MiCROPHONE_STATE.value) {
                    val bean: MicrophoneStateMsg = gson.fromJson(event.toString(), MicrophoneStateMsg::class.java)
                    room?.microphoneStateChange(bean)
                    // The microphone is muted or unmuted only when the event concerns the local
                    // user and addRoomInfo has already run.
                    if (bean.user != null) {
                        if (bean.user!!.isSelf) {
                            val user = bean.user!!
                            selfLiveUser = user

                            if (roomInfoBean != null) {
                                AgoraLiveManager.muteRecordingSignal(user.isMute)
                            }
                        }
                    }
                } else if (eventId == LEAVE.value) {
                    val bean: LeaveRoomMsg = gson.fromJson(event.toString(), LeaveRoomMsg::class.java)
                    room?.outRoom(bean)
                    // When the local user leaves, stopSelf runs and onDestroy then performs the
                    // full cleanup.
                    if (bean != null && bean.user != null) {
                        if (bean.user!!.isSelf) { //自己是否退出
                            stopSelf()
                        }
                    }
                } else if (eventId == MiCROPHONE_APPLY.value) {
                    val bean: MikeApplyMsg = gson.fromJson(event.toString(), MikeApplyMsg::class.java)
                    room?.microphoneApply(bean)
                } else if (eventId == MiCROPHONE_INVITE.value) {
                    val bean: MikeInviteMsg = gson.fromJson(event.toString(), MikeInviteMsg::class.java)
                    room?.inviteToMicrophone(bean)
                } else if (eventId == MiCROPHONE_CHANGE.value) {
                    val bean: MikeChangeMsg = gson.fromJson(event.toString(), MikeChangeMsg::class.java)
                    room?.microphoneChange(bean)
                    // The event carries a list of users; for the local user's entry, the same
                    // private-mode and mute rules as in SETTING are applied.
                    bean.user?.let {
                        //自己是否操作
                        for (liveUser in it) {
                            if (liveUser.isSelf) {
                                selfLiveUser = liveUser
                                //当前状态为私密连线模式，自己处于 听 模式
                                if (bean.privateStatus == MikeState.OPEN.state && liveUser.isLooker) {
                                    AgoraLiveManager.muteAllRemoteAudioStreams(true)
                                } else {
                                    AgoraLiveManager.muteAllRemoteAudioStreams(false)
                                }
                                AgoraLiveManager.muteRecordingSignal(liveUser.isMute)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Steps of a branch that ran before the exception are not rolled back.
                e.printStackTrace()
            }

        }
    }

    /**
     * Only TEXT and IMAGE messages become chat lines; all other types are ignored. The text
     * content and the image URL are non-null asserted.
     */
    private fun addMsgToPage(msgBean: MsgBean) {
        if (msgBean.msgType == IMMsgType.TEXT) {
            //文字消息
            addChatMsg(MessageBean(
                    msgBean.senderUserId,
                    msgBean.senderFaceURL,
                    msgBean.senderNickName,
                    msgBean.textMsgContent!!,
                    "", ChatMsgType.TEXT))
            room?.onReceiveMsg(chatMsg)
        } else if (msgBean.msgType == IMMsgType.IMAGE) {
            //图片消息
            addChatMsg(MessageBean(msgBean.senderUserId,
                    msgBean.senderFaceURL, msgBean.senderNickName,
                    "",
                    msgBean.imageMsgOriginURL!!, ChatMsgType.IMAGE))
            room?.onReceiveMsg(chatMsg)
        }
    }

    private fun addSocketCallBacks() {
        IMManager.addIMReceiveMsgListener(events)
    }

    override fun onBind(intent: Intent): IBinder {
        // Each bind returns a new binder that wraps this service.
        return LiveServiceBinder(this)
    }

    private fun postComeAndLeaveMsg(liveUser: LiveUser, msgType: ChatMsgType) {
        // Join and leave lines carry no text or image; the message type alone tells the renderer
        // what to show.
        addChatMsg(MessageBean(liveUser.userId, liveUser.avatar, liveUser.nickName, "", "", msgType))
        room?.onReceiveMsg(chatMsg)
    }

    private fun addChatMsg(messageBean: MessageBean) {
        chatMsg.add(messageBean)
    }

    override fun onDestroy() {
        //发个通知，刷新一下主页的数据
        EventBus.getDefault().post(TalentDetailRefresh())
        EventBus.getDefault().post(ChatRoomRefresh())

        RoomMinUtils.release()
        giftHandler.removeCallbacksAndMessages(null)
        AgoraLiveManager.stopAudioMixing()
        AgoraLiveManager.leaveChannel()
        //取消消息监听
        IMManager.removeIMReceiveMsgListener(events)
        imChatMsgListener?.let {
            IMManager.removeIMReceiveMsgListener(it)
        }
        imSendMsgListener?.let { IMSendUtils.removeIMSendMsgListener(it) }
        // The duration is in milliseconds and cast to Int; room fields come through as null if
        // addRoomInfo never ran.
        UMUtils.event(RecordUtils.ChatroomDwellTime(roomInfoBean?.roomId,
                roomInfoBean?.roomTitle,
                roomInfoBean?.mikeAdmin?.userId,
                roomInfoBean?.mikeAdmin?.nickName,
                roomInfoBean?.mainType,
                roomStateStr,
                (System.currentTimeMillis() - startTime).toInt()))
        super.onDestroy()

        // The screen reference is cleared and the receiver unregistered only after
        // super.onDestroy.
        unbindRoom()
        unregisterReceiver(receiver)
        Log.e("onDestroy", "LiveService")
    }

    /**
     * Removes the first entry that equals data, which lets the replay loop move on to the next
     * queued gift.
     */
    fun removeOneGift(data: GiftData) {
        giftDatas.remove(data)
    }

}
