/*
 * Routes incoming socket text frames by their "protocol" field, and only while a user is logged
 * in. Live chat messages and offline or history batches are acknowledged over the socket, saved to
 * the local chat store through addMsg, and announced on the EventBus. "event" frames first copy
 * call details into the shared PourDataInfo, then map their Const code to bus events or toasts.
 * Every save path ends in refreshChat, which shares the disposable field so that a burst of calls
 * produces one pair of refresh events.
 */
package com.dalnotra.kotlin.websocket

import android.text.TextUtils
import com.dalnotra.kotlin.commom.enums.ESysType
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.dao.DbUtils
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SimpleObserver
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.applySchedulers
import com.dalnotra.kotlin.utils.chat.MessageChat
import com.dalnotra.kotlin.websocket.bean.UserMatchBean
import com.dalnotra.kotlin.websocket.bean.chat.MessageOfflineListBean
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendBean
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendData
import com.dalnotra.kotlin.websocket.util.MessageHandleUtil
import com.velnomex.lib_base.socket.SocketUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class WebSEvent {
    
    /**
     * Codes compared with data.event in event(); that method branches on seven of them: TOAST,
     * RTC_MATCH_USER, RTC_OTHER_USER_JOINED, CHAT_REPLY, PRAISE, EVENT_BLACK and
     * EVENT_TEA_MESSAGE_SHOW_POINT.
     */
    object Const {
        ///////////////////            通用             ///////////////////
        const val OUT = 201                             //被挤下线
        const val CHAT_REPLY = 17                         // 消息审核回复

        ///////////////////            事件            ///////////////////
        const val RTC_MATCH_USER = 1                                  // 匹配用户
        const val RTC_OTHER_USER_JOINED = 4
        const val EVENT_PROLONG_ANSWER = 2                           // 延长答疑时间
        const val EVENT_OPEN_IDENTITY = 3
        const val EVENT_HOT_LINE = 6
        const val SPACE_STATION_SUCCESS = 16                         // 空间站抢单成功
        const val EVENT_TEA_MESSAGE_SHOW_POINT = 13
        const val PRAISE = 18                                       // 点赞
        const val EVENT_BLACK = 19                                  // 用户被拉黑
        const val RTC_MUSIC_END = 47

        const val TOAST = 101                                   // toast

        ///////////////////            通话            ///////////////////
        const val CALL_JOIN = 27                                  // 加入咨询通道
        const val CALL_RECEIVE = 26                                  // 接通
        const val CALL_HANGUP = 28                                  // 结束
    }

    /**
     * Timer of the pending refreshChat call, reassigned in onSubscribe so that the next call can
     * dispose it first.
     */
    var disposable: Disposable? = null

    /**
     * Frames are dropped before parsing when nobody is logged in or the text is empty; unknown
     * protocols and heartbeat match no branch and do nothing.
     */
    fun handleEvent(message: String) {
        if (!UserUtils.isLogin()){
            return
        }
        if (TextUtils.isEmpty(message)) return
        // A frame that is not JSON or lacks "protocol" throws here, and the exception is not
        // caught in this method.
        val jsonObject = JSONObject(message)
        val protocol = jsonObject.getString("protocol")
        when (protocol) {
            "message.send" -> chat(message)
            "popup_message.send" -> popMsg(message)
            "message.broadcast"->  MessageHandleUtil.handleMessageBroadcast(message)
            "room.unack.list" -> EventBus.getDefault().post(Event.SocketGetOfflineRoomMessage(message))
            "message.offline.list" -> { 
                JLog.i("messageOfflineList>>>>>" + message)
                messageOfflineList(message)                 
            } 
            "message.history" -> {
                EventBus.getDefault().post(Event.SocketGetHistoryMessage(message))
                messageHistoryList(message)
                postEventToTeaParty(message)
            }

            "event" -> event(message)
            "heartbeat" -> {
            }

            "user.silence"->{
                MessageHandleUtil.handleUserSilence(message)
            }
        }
    }

    private fun postEventToTeaParty(message: String) {
        EventBus.getDefault().post(Event.UpdateTeaPartyHistortyMsg(message))
    }

    //弹出消息
    private fun popMsg(message: String) {
        EventBus.getDefault().post(Event.SocketReceivePopMessage(message))
    }
    
    //聊天消息
    private fun chat(message: String) {
        val chat = GsonUtils.getInstance().gson().fromJson(message, MessageSendBean::class.java)
        var chatUserId = chat.data.from_user_id.toString()
        var isVip = false
        var isNeedReturn = false
        val data = chat.data

        // VIP when the stored vipConfig string contains the sender id, e.g. sender 34 with "12,34"
        // gives true.
        val str = SPUtils.getString("vipConfig")
        isVip = str?.contains(chatUserId) == true

        data?.let {
            // The uuid is acknowledged before the type check, so type 3 messages that return below
            // are still acknowledged.
            SocketUtils.send(messageListSuccess(it.uuid))
            when (it.type) {
                // The conversation key is the other party: with self id 5, a message from 9 to 5
                // keys on 9, and an echo from 5 to 9 also keys on 9. Types outside these branches
                // keep the sender id.
                0, 1, 2, 4, 6 -> {
                    chatUserId = if (TextUtils.equals(data.to_user_id.toString(), UserUtils.getSelfUserId())) {
                        data.from_user_id.toString()
                    } else {
                        data.to_user_id.toString()
                    }
                }

                // Type 3 is always VIP and keyed by the sender, but is kept only when its limit
                // targets every system or Android; any other system value returns without saving
                // or posting.
                3 -> {
                    isVip = true
                    chatUserId = data.from_user_id.toString()
                    isNeedReturn = when (it.content.limit.system) {
                        ESysType.ALL.key -> false
                        ESysType.ANDROID.key -> false
                        else -> true//不是安卓直接返回
                    }
                }
            }

            if (isNeedReturn) {
                return
            } else {
                // Saved unread and successful, stamped with the local receive time rather than a
                // server time.
                addMsg(chatUserId, data, message, isVip, false, true, System.currentTimeMillis())
                //添加用户信息
                EventBus.getDefault().post(Event.AddUserInfoEvent(chatUserId))
                //发消息成功
                EventBus.getDefault().post(Event.SendChatMsgSucEvent(it.uuid))
                refreshChat()
            }
        }
    }

    /**
     * Debounce: each call cancels the pending timer, so calls at 0 ms and 400 ms post one
     * RefreshChatListEvent and RefreshChatEvent pair at about 1400 ms. Timer errors are ignored.
     */
    internal fun refreshChat() {
        disposable?.dispose()
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(object : SimpleObserver<Long>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    override fun onNext(t: Long) {
                        EventBus.getDefault().post(Event.RefreshChatListEvent())
                        EventBus.getDefault().post(Event.RefreshChatEvent())
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * Saves and also posts AddChatEvent when the save succeeds.
     */
    private fun addMsg(chatUserId: String, data: MessageSendData, msg: String, isVip: Boolean, isRead: Boolean, isSuc: Boolean, time: Long) {
        addMsg(chatUserId, data, msg, isVip, isRead, isSuc, time, true)
    }

    /**
     * Saves without AddChatEvent; history replay uses this and posts one AddChatAllEvent for the
     * batch instead.
     */
    internal fun addMsgNoAddChat(chatUserId: String, data: MessageSendData, msg: String, isVip: Boolean, isRead: Boolean, isSuc: Boolean, time: Long) {
        addMsg(chatUserId, data, msg, isVip, isRead, isSuc, time, false)
    }

    private fun addMsg(chatUserId: String, data: MessageSendData, msg: String, isVip: Boolean, isRead: Boolean, isSuc: Boolean, time: Long, isAddChat: Boolean) {
        // Direction is SEND when the sender is the logged-in user, otherwise RECEIVE.
        val direction = if (TextUtils.equals(UserUtils.getSelfUserId(), data.from_user_id.toString())) {
            MessageChat.MessageDirection.SEND.value
        } else {
            MessageChat.MessageDirection.RECEIVE.value
        }
        // AddChatEvent is posted only when saveChatMsg reports true; channel 0 is passed as its
        // first flag.
        if (DbUtils.saveChatMsg(data.channel == 0, msg, chatUserId, data.uuid, direction, isVip, isRead, isSuc, time)) {
            if (isAddChat) {
                EventBus.getDefault().post(Event.AddChatEvent(data))
            }
        }
    }

    private fun messageOfflineList(message: String) {
        // The lock on this instance covers parsing and setting up the subscription.
        synchronized(this) {
            val bean = GsonUtils.getInstance().gson().fromJson(message, MessageOfflineListBean::class.java)
            val messageSendList = bean.data.list
            if (!messageSendList.isNullOrEmpty()) {
                // Only the uuid of the last item is acknowledged for the whole batch; an empty or
                // null list sends nothing and triggers no refresh.
                messageSendList.getOrNull(messageSendList.size - 1)?.let { SocketUtils.send(messageListSuccess(it.uuid)) }
                Observable.fromIterable(messageSendList)
                        .compose(applySchedulers())
                        .subscribe(object : SimpleObserver<MessageSendData>() {
                            override fun onError(e: Throwable) {

                            }

                            override fun onComplete() {
                                super.onComplete()
                                refreshChat()
                            }

                            override fun onNext(t: MessageSendData) {
                                // Each item is rewrapped as a version 1 "message.send" frame, so
                                // stored payloads have the same shape as live chat frames.
                                val msg = String.format("{\"protocol\":\"message.send\",\"version\":1,\"data\":%s}", GsonUtils.getInstance().gson().toJson(t))
                                // The conversation key is the sender, or the recipient when the
                                // sender is self.
                                var chatUserId = t.from_user_id.toString()
                                if (TextUtils.equals(chatUserId, UserUtils.getSelfUserId())) {
                                    chatUserId = t.to_user_id.toString()
                                }

                                JLog.i("$chatUserId" + "messageOfflineList>>>" + msg)
                                val str = SPUtils.getString("vipConfig")
                                val isVip = str?.contains(chatUserId)?:false

                                // Offline items keep their server create_time and are stored
                                // unread.
                                addMsg(chatUserId, t, msg, isVip, false, true, t.create_time)
                                EventBus.getDefault().post(Event.SendChatMsgSucEvent(t.uuid))
                                EventBus.getDefault().post(Event.AddUserInfoEvent(chatUserId))
                            }
                        })
            }
        }

    }


    /**
     * Unlike the offline path, items are stored as read and without per-item AddChatEvent. The
     * channel 0 items are collected and posted in one AddChatAllEvent on completion.
     */
    private fun messageHistoryList(message: String) {
        // isFirst and chatUserId are captured by the observer; chatUserId ends as the peer of the
        // last item and is sent with AddChatAllEvent.
        var isFirst = true
        var chatUserId = ""
        val list = mutableListOf<MessageSendData>()
        synchronized(this) {
            val bean = GsonUtils.getInstance().gson().fromJson(message, MessageOfflineListBean::class.java)
            val messageSendList = bean.data.list
            if (!messageSendList.isNullOrEmpty()) {
                messageSendList.getOrNull(messageSendList.size - 1)?.let { SocketUtils.send(messageListSuccess(it.uuid)) }
                Observable.fromIterable(messageSendList)
                        .compose(applySchedulers())
                        .subscribe(object : SimpleObserver<MessageSendData>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                // The batch list is emptied when the subscription starts, before
                                // any item is added.
                                list.clear()
                            }

                            override fun onError(e: Throwable) {

                            }

                            override fun onComplete() {
                                super.onComplete()
                                EventBus.getDefault().post(Event.AddChatAllEvent(list, chatUserId))
                                refreshChat()
                            }

                            override fun onNext(t: MessageSendData) {
                                val msg = String.format("{\"protocol\":\"message.send\",\"version\":1,\"data\":%s}", GsonUtils.getInstance().gson().toJson(t))
                                chatUserId = t.from_user_id.toString()
                                if (TextUtils.equals(chatUserId, UserUtils.getSelfUserId())) {
                                    chatUserId = t.to_user_id.toString()
                                }

                                JLog.i("$chatUserId" + "messageOfflineList>>>" + msg)
                                val str = SPUtils.getString("vipConfig")
                                val isVip = str?.contains(chatUserId)?:false
                                addMsgNoAddChat(chatUserId, t, msg, isVip, true, true, t.create_time)
                                if (t.channel == 0) {
                                    list.add(t)
                                }
                                // AddUserInfoEvent is posted for the first item only, on the
                                // assumption that a history batch belongs to one conversation.
                                if (isFirst) {
                                    EventBus.getDefault().post(Event.AddUserInfoEvent(chatUserId))
                                }
                                isFirst = false
                            }
                        })
            }
        }

    }

    /**
     * Posts RTCOperationEvent(8) carrying the call id saved under PUSH_RTC_CALLID, and only when
     * that id is non-empty.
     */
    private fun checkPourPush() {
        val callId = SPUtils.getString("PUSH_RTC_CALLID")
        if (!TextUtils.isEmpty(callId)) {
            EventBus.getDefault().post(Event.RTCOperationEvent(8)
                    .setCallId(callId))
        }
    }

    fun event(message: String) {
        // Any parse or field error anywhere below is caught and printed, so a malformed event
        // frame posts nothing after the failing step.
        try {
            val data = JSONObject(message)
                    .getJSONObject("data")

            // Throws when data has no integer "event", so invalid frames stop before any event is
            // posted.
            data.getInt("event")
            // These two are posted for every valid event, whatever its code.
            EventBus.getDefault().post(Event.SocketEventMessage(message))
            EventBus.getDefault().post(Event.RefreshMsgEvent())
            val bean = GsonUtils.getInstance().gson().fromJson(message, UserMatchBean::class.java)
            val eventType = bean.data.event
            val pourDataInfo = PourDataInfo.getInstance()
            // PourDataInfo is updated from any content present, whatever the event type. Room id
            // and token are overwritten only when non-empty, while the call id is always set, e.g.
            // id 42 becomes "42".
            bean.data.content?.let { content ->
                if (!TextUtils.isEmpty(content.channel_id)) {
                    pourDataInfo.setRoomId(content.channel_id)
                }
                if (!TextUtils.isEmpty(content.token)) {
                    pourDataInfo.setRtcToken(content.token)
                }
                pourDataInfo.setCallId("" + content.id)

                content.user?.let { user ->
                    pourDataInfo.setOtherUserId(user.id)
                    pourDataInfo.setHeadUrl(user.avatar)
                    pourDataInfo.setNickName(user.nickname)
                    pourDataInfo.setGreetings(user.greetings)
                }
            }

            // Codes without a branch here get only the generic posts and the PourDataInfo update
            // above.
            when (eventType) {
                Const.TOAST -> ToastUtils.showShort(bean.data.content.toast)
                // Stores identity and join id before RTCOperationEvent(4), so subscribers read
                // up-to-date PourDataInfo.
                Const.RTC_MATCH_USER -> {
                    pourDataInfo.setIdentity(bean.data.content.identity)
                    pourDataInfo.setJoinId(bean.data.content.join_id)
                    EventBus.getDefault().post(Event.RTCOperationEvent(4)
                            .setBundle(null))

                }
                Const.RTC_OTHER_USER_JOINED -> {//其他人进入房间
                    EventBus.getDefault().post(Event.RTCOperationEvent(5)
                    )
                }
                Const.CHAT_REPLY -> {
                    // Posted sticky, so a subscriber that registers later still receives it.
                    EventBus.getDefault().postSticky(Event.ChatReplyEvent())
                }
                Const.PRAISE -> EventBus.getDefault().post(Event.PraiseEvent(bean.data.content.isHeart, bean.data.content.user_id,
                        bean.data.content.uuid))
                // Shows the reason, marks the stored message with that uuid as failed with the
                // same reason, then tells the UI about it.
                Const.EVENT_BLACK -> {
                    ToastUtils.showShort(bean.data.content.reason)
                    DbUtils.setChatMsgErr(bean.data.content.uuid, bean.data.content.reason)
                    EventBus.getDefault().post(Event.ChatBlackEvent(bean.data.content.uuid))
                }

                Const.EVENT_TEA_MESSAGE_SHOW_POINT -> {
                    EventBus.getDefault().post(Event.ShowTeaPartyMessagePointEvent())
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
