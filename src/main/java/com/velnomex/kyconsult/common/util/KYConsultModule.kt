/*
 * Central singleton for the consultation chat. initApp stores the Application, starts a one-second
 * poll for unsent messages and loads the order sound. initData registers this object on the event
 * bus, so the @Subscribe handlers receive socket messages on the main thread. Those handlers parse
 * the messages, store chat records through KYConsultDBUtil, broadcast named notifications through
 * KYNotificationUtil and show cards through KYConsultMessageHandler. History is fetched page by
 * page over the socket, and replies reach the waiting coroutine through fetchSuccessHistoryFunMap,
 * keyed by room id. The remaining functions start screens by intent or route, or call hooks
 * supplied by the host.
 */
package com.velnomex.kyconsult.common.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.account.CallDialogWindowUtil
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.dao.db.ConsultChatDB
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.websocket.messageRoomSuccess
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.Keys
import com.velnomex.kyconsult.common.data.ConsultMessageDirection
import com.velnomex.kyconsult.common.data.ConsultMessageOfflineBean
import com.velnomex.kyconsult.common.data.ConsultSocketEventMsg
import com.velnomex.kyconsult.common.data.ConsultSocketReceiveMsg
import com.velnomex.kyconsult.common.notification.KYConsultWebsocketNotification
import com.velnomex.kyconsult.module.chat.activity.KYBaseConsultChatActivity
import com.velnomex.kyconsult.module.chat.activity.KYConsultCallActivity
import com.velnomex.kyconsult.module.chat.activity.KYDoctorChatActivity
import com.velnomex.kyconsult.module.chat.activity.KYUserChatActivity
import com.velnomex.kyconsult.module.chat.api.HttpCrsApi
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ConsultOrderData
import com.velnomex.kyconsult.module.home.doctor.setting.KYNotificationSettingActivity
import com.velnomex.kyconsult.module.home.doctor.setting.NotificationSettingBean
import com.velnomex.lib_base.socket.SocketUtils
import com.bralevex.biz_kit.GlobalConfig
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.login.api.HttpManageApiImpl
import com.kotlin.login.data.AliasManage
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.utils.VibratorUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All fields are process-wide mutable state. For example, onEvent reads mCurrentChattingRoomId to
 * decide whether a card is shown, so whoever opens or leaves a chat must keep it current.
 */
object KYConsultModule {

    //app
    lateinit var app: Application

    //媒体播放器
    private var mediaPlayer: MediaPlayer? = null

    //当前所有的通知栏设置
    var notificationSettingBean: NotificationSettingBean? = null

    //当前聊天界面
    var mCurrentChatActivity: KYBaseConsultChatActivity? = null

    //当前聊天医生ID
    var mCurrentChattingDoctorId = ""

    //当前聊天房间ID
    var mCurrentChattingRoomId: Long = 0

    //当前聊天对方
    var currentFriendId: Long = 0

    //当前订单
    var mChatOrder: ConsultOrderData? = null

    /**
     * Drives the one-second unsent-message check that initApp starts.
     */
    var timeUtil: KyTimeUtil = KyTimeUtil()

    /**
     * Returns false while the player is null, which covers the time before initApp and a failed
     * MediaPlayer.create.
     */
    fun isMediaPlay(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * Must run before anything that reads app, because reading the lateinit app before it is set
     * throws.
     */
    fun initApp(app: Application) {
        this.app = app

        //每秒检测是否有未发送成功的消息, 并通知发送失败
        timeUtil.start(1000L) {
            // Runs on every tick, but a notification is posted only when the check returns a
            // non-empty result.
            val sendMessage = KYConsultDBUtil.checkSendMessage()
            if (sendMessage.isNotEmpty()) {
                KYNotificationUtil.instance.call("notification_chat_send_fail", sendMessage)
            }
        }

        // MediaPlayer.create returns null if the resource cannot be prepared, which is why every
        // later use of the player is null-safe.
        mediaPlayer = MediaPlayer.create(app, R.raw.consultneworder)
        // Without looping, each start() plays the order sound once.
        mediaPlayer?.isLooping = false

    }


    fun initData() {
        KYConsultWebsocketNotification.initData()
        BusFactory.getBus().register(this)
    }


    /**
     * Gates the order sound and the notifications that only doctors get.
     */
    fun isDoctor(): Boolean {
        return LoginModule.mIsConsult
    }

    /**收到接受消息处理 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(socketReceiveMessage: Event.SocketReceiveMessage?) {
        // Null events and every tag other than 66 are ignored.
        if (socketReceiveMessage == null) return
        if (socketReceiveMessage.tag == 66) { //收到消息的transferData
            val transferData = socketReceiveMessage.msg

            //处理每个消息
            val message = transferData.toData(ConsultSocketReceiveMsg::class.java)
            // Only messages in rooms of type 1 are handled; messages in other rooms are dropped
            // without an acknowledgement.
            if (message.data.room.type == 1) {
                // The acknowledgement is sent for every type-1 message, including echoes of the
                // user's own messages, before they are split by sender.
                SocketUtils.send(messageRoomSuccess(message.data.room.id, message.data.uuid))
                // A non-system message from the current user is the server echo of something this
                // device sent. It is marked as sent and the method returns, so no card is shown. A
                // system message from the same id falls to the else branch and is stored.
                if (AppCache.getInstance().userId == message.data.from_user_id.toString() && message.data.type != ChatMessageType.System.value) {
                    //主动发送的消息
                    KYConsultDBUtil.setChatSendSuccess(message.data.uuid)
                    KYNotificationUtil.instance.call("notification_chat_send_success", message.data.uuid)
                    return
                } else {//收到服务器的消息
                    // The friend id is resolved asynchronously, and the record is stored inside
                    // that callback. The card logic below does not wait for it.
                    KYConsultUtil.getFriendId(message.data.room_id.toString()) { it: String ->
                        handleReceviceMessage(message, transferData, it)
                    }
                }

                // A message without content never produces a card.
                val lastMessage = message.data?.content
                lastMessage?.let {
                    //不在当前聊天房间或聊天界面不在前台时才显示卡片
                    if (message.data.room_id.toLong() != mCurrentChattingRoomId || !KYConsultUtil.isActivityTop()) {
                        // For pay-success events, the avatar and name come from event.user when
                        // the event is present. Otherwise they keep the values from the content.
                        val isPay = lastMessage.event_id == ChatMessageType.EventPaySuccess.value
                        var m_avatar = lastMessage.avatar
                        var m_name = lastMessage.nickname
                        if (isPay) {
                            lastMessage.event?.let { event ->
                                m_avatar = event.user.avatar
                                m_name = event.user.nickname
                            }
                        }

                        // An empty avatar or an empty name suppresses the card. So does a sender
                        // equal to the current user, which excludes the system messages that
                        // passed the check above.
                        if (m_avatar.isNotEmpty() && m_name.isNotEmpty() && AppCache.getInstance().userId != message.data.from_user_id.toString()) {

                            //获取未读消息数并显示卡片
                            val unReadMessageCount = KYConsultDBUtil.getChatUnReadCountOnlyMessage(message.data.from_user_id.toString())
                            // messageType is 1 for payment messages and 0 for everything else.
                            KYConsultMessageHandler.showCard2(
                                    m_name,
                                    m_avatar,
                                    lastMessage,
                                    message.data.room_id.toString(),
                                    unReadMessageCount,
                                    messageType = if (isPay) 1 else 0)
                            KYConsultMessageHandler.handleMessage(message.data.uuid)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while notificationSettingBean is null. Vibration depends only on
     * consult_message_shock. Sound depends on isOrder: an order plays mediaPlayer only if
     * consult_sound is on, and a non-order plays the ring only if consult_message_voice is on. For
     * example, isOrder=true with consult_sound off plays no sound at all.
     */
    fun playRingAndSnake(isOrder: Boolean) {
        notificationSettingBean?.let {
            //判断是否需要震动
            if (it.consult_message_shock) {
                KYConsultModule.playNotificationVibrator()
            }

            if (it.consult_sound && isOrder) {
                // Only doctors hear the order sound. A second order arriving during playback does
                // not restart it.
                if (KYConsultModule.isDoctor() && !KYConsultModule.isMediaPlay()) {
                    mediaPlayer?.start()
                }
            } else if (it.consult_message_voice && !isOrder) {
                KYNotificationRingUtil.playRing(app)
            }
        }

    }

    //处理收到的消息
    private fun handleReceviceMessage(message: ConsultSocketReceiveMsg, data: String, friendId: String) {

        // The stored text is filled only for Text messages; it is "" for other types and for null
        // content.
        val text = if (message.data.type == ChatMessageType.Text.value) message.data.content?.message ?: "" else ""
        // Records are deduplicated by uuid, so a redelivered message is stored and broadcast only
        // once.
        val isHave = KYConsultDBUtil.isChatExit(message.data.uuid)
        // System messages are stored with direction none and all others with receive, always as
        // unread. friendId must parse as a Long, because toLong throws otherwise.
        if (!isHave) {
            //先保存到本地数据库
            val dbMessage = KYConsultDBUtil.saveMsgToDB(
                    message.data.room_id.toString(),
                    data,
                    message.data.uuid,
                    message.data.type,
                    if (message.data.type == ChatMessageType.System.value) ConsultMessageDirection.none else ConsultMessageDirection.receive,
                    false, message.data.create_time,
                    friendId.toLong(), text)

            // The saved record is broadcast first, then the host's tab red-dot hook runs if one is
            // set.
            KYNotificationUtil.instance.call("notification_receive_msg", dbMessage)
            updateConsultTabRedView?.invoke(app)
        }
    }

    /**websocket事件消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(socketEventMessage: Event.SocketEventMessage?) {
        // Only tag 65 is passed on to handleWebSocketEventMessage.
        if (socketEventMessage == null) return
        if (socketEventMessage.tag == 65) { //收到消息的transferData
            val transferData = socketEventMessage.msg
            handleWebSocketEventMessage(transferData)
        }
    }

    /** 获取历史消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketGetHistoryMessage(socketGetHistoryMessage: Event.SocketGetHistoryMessage?) {
        // Only tag 81 carries history pages.
        if (socketGetHistoryMessage == null) return
        if (socketGetHistoryMessage.tag == 81) { //收到消息的transferData
            val transferData = socketGetHistoryMessage.msg
            GsonUtils.getInstance().gson().fromJson(transferData, ConsultMessageOfflineBean::class.java)?.let { bean ->
                if (bean.data.list.size > 0) {
                    // Saving the page needs the user alias list. When loginData is null, the list
                    // is requested first; otherwise it is taken from loginData.
                    LoginModule.loginData.let {
                        //等待获取别名数据后再存入数据库
                        if (LoginModule.loginData == null) {
                            // The page is saved and reported only when the response carries a
                            // non-null alias list.
                            HttpManageApiImpl().requestNewDomain(object :
                                NewDomainHttpCallBack<AliasManage?>(AliasManage::class.java) {
                                override fun onRequestSuccess(t: AliasManage?) {
                                    t?.list?.let { users ->
                                        KYConsultUtil.getFriendId(bean.data.room.id.toString()) {
                                            // The result pairs the saved records (first) with the
                                            // flag that obtainHistoryMessage treats as
                                            // canFetchMore (second). A null result ends the
                                            // handling without a callback.
                                            val result = KYConsultDBUtil.saveOfflineBeanToDB(bean.data, it, users)
                                            if (result == null) return@getFriendId

                                            var message: List<ConsultChatDB>? = null
                                            // An empty saved list is passed on as null, which
                                            // makes the fetch loop stop even if the flag is true.
                                            if (result.first.size > 0) {
                                                message = result.first
                                            }
                                            // The callback is found by room id. If no fetch is
                                            // waiting for this room, the reply is ignored.
                                            val func = fetchSuccessHistoryFunMap[bean.data.room.id.toString()]
                                            func?.invoke(message, result.second)
                                        }

                                    }

                                }
                            }
                            )
                        } else {
                            KYConsultUtil.getFriendId(bean.data.room.id.toString()) { it ->
                                val result = KYConsultDBUtil.saveOfflineBeanToDB(bean.data, it, LoginModule.loginData!!.userAliasList!!)
                                if (result == null) return@getFriendId

                                var message: List<ConsultChatDB>? = null
                                if (result.first.size > 0) {
                                    message = result.first
                                }
                                val func = fetchSuccessHistoryFunMap[bean.data.room.id.toString()]
                                func?.invoke(message, result.second)
                            }
                        }
                    }

                } else {
                    // An empty page reports (null, false), which ends the fetch loop for that
                    // room.
                    val func = fetchSuccessHistoryFunMap[bean.data.room.id.toString()]
                    func?.invoke(null, false)
                }
            }
        }
    }


    //拉取历史消息
    var fetchSuccessHistoryFunMap: MutableMap<String, (List<ConsultChatDB>?, Boolean) -> Unit> = mutableMapOf()
    /**
     * Launches on the main scope; the callback gets the combined list only after every page has
     * arrived.
     */
    fun getHistoryMessage(roomId: Int, callback: ((List<ConsultChatDB>) -> Unit)?) {
        scope.launch {
            val list = obtainHistoryMessage(roomId)
            callback?.invoke(list)
        }
    }

    /**
     * Turns the page-by-page socket replies into one suspended result. Each room id holds only one
     * pending callback, so registering again for the same room replaces the earlier one.
     */
    private suspend fun obtainHistoryMessage(roomId: Int): List<ConsultChatDB> = suspendCoroutine {
        if (roomId != 0) {
            val resultList = mutableListOf<ConsultChatDB>()
            // Each new page is inserted at index 0, ahead of the pages already collected. Example:
            // page one [m5, m6] followed by page two [m3, m4] gives [m3, m4, m5, m6].
            val fetchSuccessHistoryFun = { message: List<ConsultChatDB>?, canFetchMore: Boolean ->
                message?.let { resultList.addAll(0, message) }
                //还有更多时继续拉取, 全部拉取完成后再返回结果
                if (canFetchMore && message != null) {
                    // The uuid of the first message in the page just received becomes the cursor
                    // for the next request.
                    startGetHistoryMessage(roomId, message.first().uuid)
                } else {
                    // The entry is removed before resuming, so later replies for this room find no
                    // callback and cannot resume the coroutine a second time.
                    fetchSuccessHistoryFunMap.remove(roomId.toString())
                    it.resume(resultList)
                }
            }

            // The callback is registered before the first request is sent, so the reply always
            // finds it.
            fetchSuccessHistoryFunMap[roomId.toString()] = fetchSuccessHistoryFun
            startGetHistoryMessage(roomId)
        } else {
            // Room id 0 has no history to fetch.
            it.resume(mutableListOf())
        }
    }


    /**
     * An empty cursor requests the first page.
     */
    private fun startGetHistoryMessage(roomId: Int, cursor: String = "") {
        val historyMsgJson = consultHistoryMessage(roomId.toString(), cursor)
        SocketUtils.send(historyMsgJson)
    }


    //处理websocket事件消息
    private fun handleWebSocketEventMessage(transferData: String) {
        // Handling runs in two stages. The first when acts on its events whatever the room type.
        // The second runs only for rooms of type 1.
        val message = transferData.toData(ConsultSocketEventMsg::class.java)
        when (message.data.event) {
            //订单生成
            53 -> {
                if (KYConsultModule.isDoctor()) {
                    KYNotificationUtil.instance.call("user_letter_order_success")
                }
                // Event 53 returns here, so it never reaches the room-type check or the second
                // stage.
                KYConsultMessageHandler.handleMessage(message.data.uuid)
                return
            }
            62 -> {
                KYConsultMessageHandler.showCard(message.data.content.nickname, message.data.content.avatar, message.data.content.doctor_id, 3)
                KYConsultMessageHandler.handleMessage(message.data.uuid)
            }
            63 -> {
                KYConsultMessageHandler.showCard(message.data.content.nickname, message.data.content.avatar, message.data.content.doctor_id, 2)
                KYConsultMessageHandler.handleMessage(message.data.uuid)
            }
            65 -> {
                // The reminder dialog is shown on whichever activity the ActivityManager reports
                // as current.
                val top = ActivityManager.getInstance().currentActivity()
                DialogHelper.showIosSingleButtonDialog(top, "连续在线提醒", "你已连续在线3小时，是否需要休息一下呀？", "知道了", null)
            }
            66 -> {
                // The payload is a Pair of the doctor's user id and the new remark name.
                KYNotificationUtil.instance.call("update_user_remark", Pair(message.data.content.doctor_user_id, message.data.content.remark_name))
            }
            67 -> {
                if (KYConsultModule.isDoctor()) {
                    KYNotificationUtil.instance.call("user_view_doctor")
                }
            }
        }
        // A room type other than 1 ends handling here. If reading the room throws, the exception
        // is swallowed and the second stage still runs.
        try {
            val roomType = message.data.content.room.type
            if (roomType != 1) return
        } catch (e: Exception) {

        }

        // Events 50, 49 and 59 are ignored when they come from the current user; event 57 is not.
        when (message.data.event) {
            50 -> {
                if (message.data.from_user_id.toString() == AppCache.getInstance().userId) return
                KYConsultUtil.getFriendId(message.data.content.room.id.toString()) {
                    // Marks the messages sent to this friend as read, then notifies listeners with
                    // the friend id.
                    KYConsultDBUtil.setSendMsgRead(it)
                    KYNotificationUtil.instance.call("notification_read_msg", it)
                }
            }
            49 -> {
                if (message.data.from_user_id.toString() == AppCache.getInstance().userId) return
                // Listeners receive a map with the room id and is_write; event 59 below has the
                // same shape but uses is_talking.
                var dic = mutableMapOf("room_id" to message.data.content.room.id, "type" to message.data.content.is_write)
                KYNotificationUtil.instance.call("notification_chat_inputing", dic)
            }
            59 -> {
                if (message.data.from_user_id.toString() == AppCache.getInstance().userId) return
                var dic = mutableMapOf("room_id" to message.data.content.room.id, "type" to message.data.content.is_talking)
                KYNotificationUtil.instance.call("notification_chat_voicing", dic)
            }
            57 -> {
                var dic = mutableMapOf("from_user_id" to message.data.from_user_id, "room_id" to message.data.content.room.id)
                KYNotificationUtil.instance.call("notification_chat_pay_success", dic)
            }
        }
    }

    //登陆，隐式跳转
    fun toConsultChatActivity(anotherAliasId: String) {
        // Does nothing when the user is not logged in.
        if (KYConsultUtil.isLogin()) {
            scope.launch { RouterUtils.route("consult/chat?${IntentKeyStringConstant.ANOTHER_ALIAS_ID}=${anotherAliasId}") }
        }
    }

    //跳转聊天
    fun toConsultChatActivity(context: Context, roomId: Long, isPush: Boolean = false, name: String = "", chat_userid: String = "") {
        // Finishes the chat screen held in mCurrentChatActivity, if there is one, before starting
        // the new chat.
        if (KYConsultUtil.isLogin()) {
            val intent = Intent(context, KYUserChatActivity::class.java)
            intent.putExtra("KEY_ROOM_ID", roomId)
            intent.putExtra("KEY_IS_FROM_PUSH", isPush)
            intent.putExtra("KEY_NAME", name)
            intent.putExtra("CHAT_USERID", chat_userid)
            mCurrentChatActivity?.finish()
            context.startActivity(intent)
        }
    }

    //医生端，跳转聊天
    fun toConsultDoctorChatActivity(context: Context, roomId: Long, name: String? = "", chat_userid: String?) {
        // Unlike the user-side variant, this one leaves any open chat screen running and accepts a
        // null name.
        if (KYConsultUtil.isLogin()) {
            val intent = Intent(context, KYDoctorChatActivity::class.java)
            intent.putExtra("KEY_ROOM_ID", roomId)
            intent.putExtra("KEY_NAME", name)
            intent.putExtra("CHAT_USERID", chat_userid)
            context.startActivity(intent)
        }
    }


    //跳转通知设置
    fun toNotificationSettingActivity(context: Context) {
        context.startActivity(Intent(context, KYNotificationSettingActivity::class.java))
    }

    //ID 无法解析时默认为 1
    fun toNewConsultCommentActivity(orderId: String?, type: String?, doctorId: String?, doctorName: String?) {
        val intent = Intent()
        // A non-numeric id makes toLong throw, and getOrDefault then gives 1. A null id makes the
        // safe call succeed with null, so null is stored instead. Examples: "42" gives 42, "abc"
        // gives 1, null gives null.
        intent.putExtra("KEY_ORDER_ID", runCatching { orderId?.toLong() }.getOrDefault(1L) as Serializable?)
        intent.putExtra("KEY_DOCTOR_ID", runCatching { doctorId?.toLong() }.getOrDefault(1L) as Serializable?)
        intent.putExtra("KEY_DOCTOR_NAME", doctorName)
        intent.putExtra("KEY_COMMENT_TYPE", type ?: "")
        // The target activity is resolved by action. FLAG_ACTIVITY_NEW_TASK is required because
        // the Application context starts it.
        intent.action = "android.intent.action.ConsultComment" //为你的intent指定一个独一无二的action
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }

    fun toNewConsultCommentActivity(orderId: String, type: Int, doctorId: String, doctorName: String) {
        // This overload routes instead of building an intent, and the arguments go into the route
        // string unparsed.
        RouterUtils.route("consult/chat/comment?KEY_ORDER_ID={${orderId}}&KEY_COMMENT_TYPE=${type}&KEY_DOCTOR_ID={${doctorId}}&KEY_DOCTOR_NAME=${doctorName}")
    }

    //去举报页面
    @JvmOverloads
    fun toConsultReportActivity(isReportDoctor: Boolean, orderId: String? = null, serviceId: String? = null, callId: String? = null, userAliasId: String? = null, doctorAliasId: String? = null) {
        val intent = Intent()
        intent.putExtra("KEY_ORDER_ID", orderId)
        intent.putExtra("KEY_SERVICE_ID", serviceId)
        intent.putExtra("KEY_CALL_ID", callId)
        intent.putExtra("KEY_USERALIASID", userAliasId)
        intent.putExtra("KEY_DOCTORALIASID", doctorAliasId)
        // TextUtils.isEmpty treats null as empty. No call id and no service id gives NULL risk. A
        // call id gives CALL even when a service id is also present. Only a service id gives TEXT.
        if (TextUtils.isEmpty(callId) && TextUtils.isEmpty(serviceId)) {
            intent.putExtra("KEY_REPORT_RISK", Keys.KEY_REPORT_RISK_NULL)
        } else if (!TextUtils.isEmpty(callId)) {
            intent.putExtra("KEY_REPORT_RISK", Keys.KEY_REPORT_RISK_CALL)
        } else {
            intent.putExtra("KEY_REPORT_RISK", Keys.KEY_REPORT_RISK_TEXT)
        }
        if (isReportDoctor) {
            intent.putExtra("KEY_REPORT_TYPE", Keys.TYPE_REPORT_TO_DOCTOR)
        } else {
            intent.putExtra("KEY_REPORT_TYPE", Keys.TYPE_REPORT_TO_USER)
        }
        intent.action = "android.intent.action.ConsultReport" //为你的intent指定一个独一无二的action
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }

    //去退款页面
    fun toConsultRefundActivity(orderId: Long, money: Int, isRmb: Boolean = false, useCoupon: Boolean = false) {
        // Like the comment and report pages, this is started by implicit action from the
        // Application context, and its extras are passed through unchanged.
        val intent = Intent()
        intent.putExtra("KEY_ORDER_ID", orderId)
        intent.putExtra("KEY_REFUND_MONEY", money)
        intent.putExtra("KEY_IS_RMB", isRmb)
        intent.putExtra("KEY_USE_COUPON", useCoupon)
        intent.action = "android.intent.action.ConsultRefund" //为你的intent指定一个独一无二的action
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }


    //去网页
    fun toWebPage(url: String) {
        val intent = Intent()
        // Uses the WEB_AGREE action declared below, so the receiver must register that action.
        intent.action = WEB_AGREE //为你的intent指定一个独一无二的action
        intent.putExtra("url", url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }

    //根据url转换成文字
    fun changeWords(url: String, callback: (Boolean, String) -> Unit) {
        scope.launch {
            val response = HttpCrsApi.VoiceToText(url).doRequest(false)
            if (response.isSuccess()) {
                // The response is read as a Map. A missing or non-String "text" yields "" with
                // success true, and a failed request yields (false, "").
                val text = response.result.toData(Map::class.java).get("text")
                callback.invoke(true, (text as? String) ?: "")
            } else {
                callback.invoke(false, "")
            }
        }
    }


    //震动一次
    fun playNotificationVibrator() {
        // Reading app before initApp throws; once app is set, the let block always runs.
        KYConsultModule.app?.let { kyconsultModule ->
            VibratorUtil.getInstance(kyconsultModule).vibrateOne()
        }
    }

    /**
     * The action string that toWebPage puts on its intent.
     */
    const val WEB_AGREE = "android.intent.action.WebAgree"

    fun goConsultCallAct(){
        // Uses GlobalConfig.app rather than this object's app, then applies the alpha transition
        // and removes the floating call window once the call screen is started.
        val intent = Intent(GlobalConfig.app, KYConsultCallActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        GlobalConfig.app.startActivity(intent)
        JumpUtil.overridePendingAlphaEnter(GlobalConfig.app)
        CallDialogWindowUtil.getInstance().dismissFloat()
    }


    /**
     * Host-supplied hooks. Each is a nullable function value, so a caller has to handle the case
     * where the host never set it.
     */
    var gotoFlutterPage: ((Context, String, MutableMap<String, Any>?) -> Unit)? = null

    var gotoMessageModule: ((Context) -> Unit)? = null

    var gotoConsultHelperChat: ((Context) -> Unit)? = null

    var jumpUrl: ((Activity, String) -> Unit)? = null

    var showPic: ((Activity, String) -> Unit)? = null

    var showHomeTabMask: ((Boolean) -> Unit)? = null


    var referalPage: Records.PTChatpageFrom? = null

    /**
     * Called after each newly stored received message; while it is null, that step is skipped.
     */
    var updateConsultTabRedView: ((Context) -> Unit)? = null


    /**
     * Shared by getHistoryMessage, changeWords and the routing call. Coroutines start on the main
     * thread, so the callbacks they invoke run there too.
     */
    private val scope: CoroutineScope by lazy { MainScope() }
}
