/*
 * Runs one tea party room: it joins over HTTP, starts and binds the RTC voice service, and then
 * updates the screen from events that the handler objects and EventBus deliver. Once the service
 * is bound, the join response is applied. Then the online-status response is applied, and last the
 * detail response, which brings the title, notices, history, guide images and any running
 * turn-taking (order voice) round. A socket reconnect replays the same chain. Many handlers read
 * and write shared fields: joinData, roomId, teapartyDetailData, chatDataList, the order-voice
 * queue and records, and remainCount. Most of these handlers assume the chain has already
 * finished.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.solririo.kymeditation.control.agora.AgoraControl
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.CUtils
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OnlinePeopleAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.TeapartyChatMsgAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyCancelLeaveImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyDetailImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyEndImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyEndMusicImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyExchangeMsgImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyExchangeMsgInfoImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyExchangeMsgListImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkPositionListImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyHostOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyJoinImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyLeaveImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyOpenTalkPositionImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartySubmitExchangeMsgImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserApplyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserInfoImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.ExchangeMsgInfoData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.ExchangeMsgInfoList
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.InteractiveType
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.JoinData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleStatusData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.FreeTalkPositionDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.HostKnowDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.HostUserWaitDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleEndDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoiceSelectTimeDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoiceSelfStartDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.SocketConnectDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeaEndDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeaPartyUserDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyMoreControlDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyPeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.ACTION_STATUS_INVITE
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.ACTION_STATUS_TOEND
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.END
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.FREE_TALK_STR
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.HOST_DO_ACTION_INVITE
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.HOST_DO_ACTION_USER_TO_END
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.HOST_DO_END
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.HOST_DO_END_USER_STR
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.HOST_WAIT
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.ING
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.PAUSE
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.PAUSE_ORDER_VOICE_STR
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.PAUSE_ORDER_VOICE_USER_STR
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.STOP_ORDER_VOICE_STR
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler.USER_WAIT
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ChangeNoticeDataDataContentNotice
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.FreeTalkSocketDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.JoinSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.MusicEndDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketDataDataListData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceExchangeMsgDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataContentX
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataExtra
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataExtraX
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyLeaveData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.HeightProvider
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyChatDataFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.AllPopMsgView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.ChatTitleView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.PopMsgItemView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.TeaPartyQuickCopyView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.interact.InteractTipManager
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.music.BgMusicView
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.TeaPartyEditMessagePopupWindow
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.TeaPartyExchangeMsgDialog
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.IEditMessageCallback
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow
import cc.velnomex.ky.services.RtcControlService

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.DeviceUtils
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.MyObserver
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.kJump
import com.dalnotra.kotlin.utils.permission.OverlayPermission
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.wordsfilter.SensitiveWordsModel
import com.dalnotra.kotlin.websocket.bean.chat.ContentX
import com.dalnotra.kotlin.websocket.bean.chat.Ref
import com.dalnotra.kotlin.websocket.bean.chat.RefMsgBean
import com.dalnotra.kotlin.websocket.messageTeaPartyHistory
import com.dalnotra.kotlin.websocket.util.MessageSendUtil
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.google.gson.Gson
import com.kotlin.login.AppCache
import com.kotlin.net.LogUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.dialog.CommonDialog
import com.live.chat.ICallProvider
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.velnomex.lib_base.socket.SocketUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import net.center.blurview.ShapeBlurView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Main teaparty screen: it handles the join state and the host or
// user role, and it reacts to people joining, leaving, being kicked and changing
// their open identity, keeping the online list and the dialogs in step.
/**
 * Tea party room screen. Joining runs as a chain: join, then the online-people status, then the
 * party detail. Each request starts only from the previous one's success callback, so later steps
 * can read data the earlier ones stored.
 *
 * Room screen that takes chat, free-talk, pop-message, action and online-list events and keeps the
 * main view and the pop-message dialog in step.
 */
class TeaPartyMainActivity : BaseModuleActivity(),
    TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener,
    FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener,
    TeapartyActionHandler.OnReceiveActionListener,
    TeapartyPopMsgHandler.OnReceivePopMsgListener,
    IClickTeaPartyUser,
    OrderVoiceHandler.OrderVoiceHandlerListener {

    /**
     * Latest turn-taking (order voice) payload, where null means no round is known. It is reset to
     * null when a payload with status END arrives and when the socket drops. Checks elsewhere
     * treat both null and END as "no round running".
     */
    var currentOderVoiceData: VoiceOrderSocketDataDataContent? = null

    /**
     * Built only for hosts, in addHostControlView, so for other identities every call through the
     * safe-call operator does nothing.
     */
    var hostControlView: HostControlView? = null

    /**
     * Reads the id from the launch intent, and the !! throws if the extra is missing. Most callers
     * then call toInt(), which throws NumberFormatException for an id that is not a number.
     */
    internal fun getTeaPartyId(): String {
        return intent.getStringExtra("teaparty_id")!!
    }

    /**
     * Reads the intent again on every access; the value is never cached.
     */
    val teaPartyId: String
        get() = getTeaPartyId()

    /**
     * True when the screen is reopened from the minimized float window. In that case the join
     * request gets false for its flag, and initJoinDataStatus skips joining the RTC room but still
     * sets the local mic.
     */
    private fun isComefromMin(): Boolean {
        return intent.getBooleanExtra("COME_FROM_MIN", false)
    }

    /**
     * Null until the detail request succeeds. isSelfHost returns false while it is null. Several
     * click handlers use !! on it, so those taps need the detail to be loaded first.
     */
    var teapartyDetailData: TeapartyDetailData? = null // 房间详细信息

    /**
     * Dismissed when the host confirms opening speaking positions in showTalkPositionDialog.
     */
    var freeTalkPositionDialog: FreeTalkPositionDialog? = null

    private var hasRecordSizeChange = false
    /**
     * Makes sure the host sends the automatic NEXT request only once per round, on the first
     * HOST_WAIT that has no records. It is reset when a round ends or when the socket drops.
     */
    private var hasUserWait = false
    /**
     * Example: a history page of 20 messages and 3 inserted time items moves the read marker by
     * 23. On pages after the first, the list scrolls to position 23 and this counter goes back to
     * 0.
     */
    private var historyTimeNum = 0//记录历史消息中显示时间的条目，用于在从历史记录拉取数据之后调整正确的第一展示位置
    /**
     * Assigned at the start of initView. showHostKnowDialog loads the host notice into it again on
     * every open.
     */
    lateinit var hostKnowDialog: HostKnowDialog
    /**
     * Whether the host has already swapped the exchange messages. It is refreshed from
     * other_info.is_change on every online-status response, and the exchange buttons check it
     * before opening a dialog.
     */
    private var isChange = false
    /**
     * Whether the current user has submitted an exchange message. If isChange is true and this is
     * false, tapping the exchange button only shows a "too late" toast.
     */
    private var is_submit = false
    /**
     * Set only by a successful join response. Anything reading it, such as the enter event, must
     * run after joinTeapartyChat has succeeded.
     *
     * Reading this or the other lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var joinData: JoinData
    /**
     * Index in chatDataList of the furthest item the user has seen. updateHasNewMsg only ever
     * raises it, tapping the new-message bar sets it to the last index, and prepended history
     * shifts it by the number of inserted items.
     */
    private var lastViewChatMsgPos = 0
    /**
     * Set when the time-tick receiver is registered, so onDestroy unregisters only a receiver that
     * was actually registered.
     */
    private var mIsRegister = false
    private var onlineNum = 0
    /**
     * Host list of the round; it is created on demand and set back to null when a round ends, so
     * the next round builds a new one.
     */
    private var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null
    /**
     * Prompt asking the current user to start their turn. Every incoming order-voice payload
     * dismisses it before the new state is applied.
     */
    private var orderVoiceSelfStartDialog: OrderVoiceSelfStartDialog? = null
    /**
     * True when the incoming payload's record count differs from the local records, which means a
     * speaker has just finished. Toasts and dialogs about the newest record are shown only in that
     * case.
     */
    private var recordUserChanged = false
    /**
     * Free speaking seats shown on the host control. It is set from the status response and then
     * kept locally: minus one for each seat taken, plus one for each leave, exit, kick or step
     * down. Example: with 5 free seats, one ALLOW_ONLINE join and one kick leave it at 5.
     */
    private var remainCount = 0
    /**
     * roomId addresses pop messages and is separate from teaPartyId, which the HTTP requests use.
     *
     * Stays 0 until a join response supplies the room id.
     */
    private var roomId: Long = 0
    /**
     * Null until onChatServiceConnected runs. The history, music and evaluation paths dereference
     * it with !!, so they depend on the binding having completed.
     */
    private var rtcService: RtcControlService? = null
    /**
     * Created on the first socket loss and reused after that. A reconnect dismisses it.
     */
    private var socketConnectDialog: SocketConnectDialog? = null
    /**
     * Created on the first tap on a user and reused. Online-list events update it in place through
     * updateUser and checkExit.
     */
    var teaPartyUserDialog: TeaPartyUserDialog? = null
    /**
     * Created on first open with the host ids and counts known at that moment. After that it
     * changes only through updateUserItem, checkExit, refreshOrderVoiceData and showOrderVoiceTab.
     */
    var teapartyPeopleListDialog: TeapartyPeopleListDialog? = null
    /**
     * Full pop-message panel from the layout. It has its own bottom edit view, and most mic,
     * identity and open-id updates apply the same change to both edit views.
     */
    lateinit var tepartyPopMsgDialog: AllPopMsgView
    /**
     * Subscription for the closing-ceremony countdown. It is disposed before a new countdown
     * starts and in onDestroy.
     */
    var timeDisposable: Disposable? = null

    /**
     * initKeyboardListener dismisses and replaces it, including every time the pop-message panel
     * closes.
     */
    private var mKeyheightListener: HeightProvider? = null
    var mTeapartyChatMsgAdapter: TeapartyChatMsgAdapter? = null
    var mOnlinePeopleAdapter: OnlinePeopleAdapter? = null

    /**
     * One parser shared by every HTTP and socket JSON body handled on this screen.
     */
    val gson = Gson()
    /**
     * Compared with joinData.result.identity to choose the host branch in initJoinDataStatus.
     */
    val HOST_VALUE = 2

    //注册广播接收器
    // Refreshes the shown time on every minute tick
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Passes the broadcast to the analytics helper before acting on it. The action is
            // still checked even though the filter registers only TIME_TICK.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent != null) {
                val action = intent.action
                if (action != null && action == "android.intent.action.TIME_TICK") {
                    updateShowTime()
                }
            }
        }
    }

    /**
     * Backing list of the chat adapter. History is inserted at index 0 and live items are
     * appended. Scroll targets and lastViewChatMsgPos are indexes into this list.
     */
    val chatDataList: MutableList<ReceiveMsgScoketDataData> = ArrayList()

    /**
     * Built on first use. It is shown after the host invites someone to speak, and
     * onAnswerFreeTalk dismisses it whatever the answer is.
     */
    private val mWaitDialog: HostUserWaitDialog by lazy {
        HostUserWaitDialog(this).addContentText(" ")
            .addContentTitle("等待小伙伴接受邀请...")
            .addSureText("取消")
    }

    var guideScrollView: ScrollView? = null
    var guideView: AppCompatImageView? = null
    /**
     * Shown in array order. Each resource id, turned into a string, is the preference key that
     * marks that image as seen.
     */
    var guideRes = arrayOf(
        R.mipmap.guide_tea_3_1_1,
        R.mipmap.guide_tea_3_1_2,
        R.mipmap.guide_tea_3_1_3,
        R.mipmap.guide_tea_3_1_4,
        R.mipmap.guide_tea_3_1_5
    )

    /**
     * Combined with "_" and the party id into a per-user preference key, so the first-send
     * analytics event fires once per party.
     */
    private val KEY_FIRST_SEND = "KEY_FIRST_SEND"

    // Stacks chat messages from the bottom only once the list overflows its viewport
    private val chatMsgRecyclerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val manager = findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager as LinearLayoutManager
        val overflows = findViewById<RecyclerView>(R.id.chatMsgRecycler).computeVerticalScrollRange() >
                findViewById<RecyclerView>(R.id.chatMsgRecycler).computeVerticalScrollExtent()
        // Returning after the switch means one layout pass flips the flag at most once. The next
        // pass checks overflow again with the new layout.
        if (overflows && !manager.stackFromEnd) {
            manager.stackFromEnd = true
            return@OnGlobalLayoutListener
        }
        if (!overflows && manager.stackFromEnd) {
            manager.stackFromEnd = false
        }
    }

    /**
     * Connection object used for bindService and unbindService. Its helpers join and leave the RTC
     * room, switch the local mic and stop the service.
     */
    private val chatServiceConnection = ChatServiceConnection()
    /**
     * Cursor sent with each history request. Every history message overwrites it with its uuid. A
     * live message sets it only while it is still empty.
     */
    private var UUID = ""
    /**
     * Queue of users waiting to speak, with the current speaker at index 0 and the next speaker at
     * index 1. onReceiveOrderVoiceMsg clears and refills it in place, so dialogs built with this
     * list object see each update.
     */
    private var orderVoiceUserIds: MutableList<Long> = ArrayList()
    /**
     * Users who already spoke in this round, in payload order. It is refilled in place like the
     * queue.
     */
    private var orderVoiceRecords: MutableList<VoiceRecordItem> = ArrayList()
    /**
     * Turn length from the round config, or -1 when no round is known.
     */
    private var configOrderVoiceTime = -1
    //保存上一个status状态
    private var preOrderVoiceStatusForHost = -1

    /**
     * State of a quoted message, set by the long-press "use" action and read by sendMsgWithUsed
     * when the text is sent.
     */
    var usedMsgContent: String? = null
    var usedMsgFromUserNick: String? = null
    var usedMsgType = -1
    /**
     * Stays true until a quoted send finishes or the user clears the quote in the edit view.
     */
    var sendWithChatMsg: Boolean = false
    /**
     * The first history page scrolls to the bottom. Later pages keep the item that was on top
     * before the insert.
     */
    var firstAddHistory = true

    private var isSelfExit = false

    /**
     * 1-based index of the notice being shown, taken from other_info.notice_current_show. The host
     * control receives it, and notices[index - 1] is the notice displayed.
     */
    var noticeIndex = 1

    override fun obtainLayoutId(): Int {
        return R.layout.activity_tea_party_main
    }


    /**
     * Registering here pairs with the single unregister call in onDestroy.
     */
    override fun initData() {
        EventBus.getDefault().register(this)


    }

    override fun initView() {

        // Returns before any other setup when ICallProvider reports an active call; finish() is
        // handed over as its callback.
        if (ICallProvider.isCalling{ finish() }) return

        /** 主持人在台上必须知道 **/
        hostKnowDialog = HostKnowDialog(this)

        /** 收到消息弹窗 **/
        tepartyPopMsgDialog = findViewById(R.id.allPopMsg)

        /**  释放悬浮窗 **/
        TeaPartyFloatWindow.getInstance(this).destroyFloatWindow()

        //暂停关闭使用的一起电台
        PlayHelper.pauseAllAudio()

        /** 音频悬浮窗切换为暂停状态 **/
        PlayAudioWindowManager.getInstance().changeIcon(true)
        // Tells other EventBus subscribers to pause their audio, in addition to the direct pause
        // calls above.
        EventBus.getDefault().post(Event.AudioPauseEvent())

        PlayWindowManager.getInstance().changeIcon(true)


        /** 初始化监听相关 **/
        initTeapartyListener()

        /* 初始化toolbar */
        initToolbar()

        /** 初始化讨论相关 **/
        initChatMsgRecycler()

        /** 初始化倒计时器相关 **/
        initTimeBoradCast()

        /** 初始化刷新布局 **/
        initRefreshLayout()


        // Lets a long tip scroll inside its own box instead of growing the layout.
        findViewById<TextView>(R.id.tvTipsContent).movementMethod = ScrollingMovementMethod.getInstance();


        /** 初始化底部输入框以及各个按钮的监听 **/
        initBottomEditView()

        /** 初始化键盘弹起的监听 **/
        initKeyboardListener()

        // Opening the full panel resets the badge text and clears the handler's unread count, so
        // later pop messages count from zero.
        findViewById<LinearLayout>(R.id.showAllPopMsg).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部"
                tepartyPopMsgDialog.show()
                TeapartyPopMsgHandler.clearUnReadPopMsg()
                UMUtils.event(RecordUtils.V3ClkTeaCallButton(teaPartyId, if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang, Records.PTCallbuttonType.DanMuQuZhaKanQuanBu))

            }
        })

        // Starts and binds the RTC service. The join request waits for onChatServiceConnected.
        initService()

        // The panel's own send, mic and dismiss actions come back to this screen. Closing the
        // panel rebuilds the keyboard listener so the main layout gets height changes again.
        tepartyPopMsgDialog.setListener(object : AllPopMsgView.onClickSendListener{
            override fun onClickSend(sendText: String) {
                sendPopTextMsg(sendText)
            }

            override fun onDismiss() {
                initKeyboardListener()
            }

            override fun onClickVoiceControl() {
                // Does nothing while the current user is marked as stepped away.
                if (TeapartyUtils.isTeapartyLeaveStatusSelf(true)) return
                val onlinePeopleData = TeapartyUtils.findOnlineSelf()
                onlinePeopleData?.run {
                    // 全员禁言直接显示申请自由发言的入口
                    if (identity == OnlinePeopleHandler.IDENTITY_USER && admin_global_ban == FreeTalkHandler.BAN
                            && ban == FreeTalkHandler.BAN){
                        showApplyFreeTalkDialog()
                    }else{
                        // Otherwise asks to toggle the mic. The third argument is whether the user
                        // can speak freely right now (ban equals FREE_TALK). Nothing is sent if
                        // the user is not on the online list.
                        HttpTeapartyFreeTalkImpl(this.id, teaPartyId.toInt(),  ban == FreeTalkHandler.FREE_TALK).requestBindActivity(VoiceControlCallback(), this@TeaPartyMainActivity)
                    }

                }

            }


        })

        findViewById<AppCompatImageView>(R.id.maxAndmin).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                val height: Int = findViewById<ScrollView>(R.id.noticeScrollbar).height
                val layoutParams = findViewById<ScrollView>(R.id.noticeScrollbar).layoutParams
                // The current pixel height decides the direction. Exactly 96dp expands to 267dp.
                // Any other height collapses to 96dp, including 0 before the first layout.
                if (height == UIUtils.dip2px(this@TeaPartyMainActivity, 96f)) {
                    layoutParams.height = UIUtils.dip2px(this@TeaPartyMainActivity, 267f)
                    findViewById<AppCompatImageView>(R.id.maxAndmin).setImageResource(R.drawable.ic_minimize_c5c5c5)
                    UMUtils.event(RecordUtils.V3ClkTeaCallNotice(teaPartyId, TeapartyUtils.getRecordType(), Records.PTFilterType.ZhanKaiShaiXuanTiaoJian))
                } else {
                    layoutParams.height = UIUtils.dip2px(this@TeaPartyMainActivity, 96f)
                    findViewById<AppCompatImageView>(R.id.maxAndmin).setImageResource(R.drawable.ic_maximize_c5c5c5)
                    UMUtils.event(RecordUtils.V3ClkTeaCallNotice(teaPartyId, TeapartyUtils.getRecordType(), Records.PTFilterType.ShouQiShaiXuanTiaoJian))
                }
                findViewById<ScrollView>(R.id.noticeScrollbar).layoutParams = layoutParams
            }
        })

        findViewById<TextView>(R.id.endOrderVoice).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                showUserEndVoiceDialog()
                // Logs the seconds elapsed in the turn, as the bound service reports them,
                // together with the early-end tap.
                UMUtils.event(RecordUtils.V3ClkTeaTurnsUserend(teaPartyId, TeapartyUtils.getRecordType(), "${ chatServiceConnection.chatService?.timeSecond}"))
            }
        })

        initQuickCopyView()

        // Jumps to the first unread text or image after lastViewChatMsgPos, or to the end when
        // there is none.
        findViewById<LinearLayout>(R.id.chatMsgHasNew).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                val chatMsgList = chatDataList.filterIndexed { index, _ ->  index > lastViewChatMsgPos  }
                val hasNewPos = chatMsgList.indexOfFirst { t: ReceiveMsgScoketDataData ->
                    t.isImageOrTextMsg()
                }
                // 第一条未查看消息的位置
                val firstNewPos = lastViewChatMsgPos + 1
                // Marks everything as read before scrolling, so the scroll listener's badge update
                // finds no new items.
                lastViewChatMsgPos = chatDataList.size - 1
                // Example: marker at 10, items 11 and 12 are time items and 13 is text. The
                // filtered list starts at item 11, hasNewPos is 2, and the target is 11 + 2 = 13.
                findViewById<RecyclerView>(R.id.chatMsgRecycler).smoothScrollToPosition( if (hasNewPos <0 ) lastViewChatMsgPos else firstNewPos + hasNewPos)
            }
        })
    }

    /**
     * Confirms the end of the user's own turn. The left button stops the local countdown, sends
     * END and hides the timer; the right button only logs.
     */
    private fun showUserEndVoiceDialog() {
        val userEndDialog = OrderVoicePeopleEndDialog(this)
        userEndDialog.onClickControlLister = object : OrderVoicePeopleEndDialog.OnClickControlLister{
            override fun onClickRight() {
                UMUtils.event(RecordUtils.V3ClkTeaTurnsEarlyend(teaPartyId, TeapartyUtils.getRecordType(), "2"))
            }

            override fun onClickLeft() {
                // The countdown is stopped before the END request is sent, so it cannot keep
                // ticking while the request is in flight.
                rtcService?.realseCountDownTimeTask()
                HttpTeapartyUserOrderVoiceImpl(teaPartyId.toInt(), HttpTeapartyUserOrderVoiceImpl.END).request(UserEndVoiceCallback())
                findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.GONE
                UMUtils.event(RecordUtils.V3ClkTeaTurnsEarlyend(teaPartyId, TeapartyUtils.getRecordType(), "1"))
            }
        }
        userEndDialog.show()

    }

    /**
     * Dismisses any earlier provider first, so only one height listener drives the layout at a
     * time.
     */
    private fun initKeyboardListener() {
        mKeyheightListener?.dismiss()
        mKeyheightListener = HeightProvider(this).init()
                .setHeightListener(object : HeightProvider.HeightListener{
                    override fun onHeightChanged(height: Int) {
                        // A height of 0 means the keyboard closed. The host controls come back
                        // only for hosts, and both edit views return to their resting state.
                        if (height == 0) {
                            if (isSelfHost()) {
                                findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.VISIBLE
                            } else {
                                findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.GONE
                            }
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).onKeyboardHide()
                            tepartyPopMsgDialog.onKeyboardHide()

                        } else {
                            TeapartyUtils.isTeapartyLeaveStatusSelf(true)
                            findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.GONE
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).onKeyboardShow(sendWithChatMsg)
                            tepartyPopMsgDialog.onKeyboardShow(height)
                        }
                        //重新布局
                        val params = findViewById<LinearLayout>(R.id.llBottomContainer).layoutParams as ConstraintLayout.LayoutParams
                        // Lifts the bottom container by exactly the keyboard height and resets it
                        // to 0 when the keyboard hides.
                        params.bottomMargin = height
                        findViewById<LinearLayout>(R.id.llBottomContainer).layoutParams = params
                    }
                })
    }

    /**
     * Binds the main edit view. Every action checks leave state and online membership first,
     * because seated users, viewers and people not on the list each have different rights.
     */
    private fun initBottomEditView() {
        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).addTeapartyId(teaPartyId)
        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).controlClickListener = object : TeapartyBottomEditView.OnControlClickListener {
            override fun OnClickSendImage() {
                // In an open party, only people on the online list may send images. The !!
                // requires the detail to be loaded.
                if (TeapartyUtils.isOpenTeaparty(teapartyDetailData!!) && TeapartyUtils.findOnlineSelf() == null) {
                    return
                }
                if (TeapartyUtils.isTeapartyLeaveStatus(AppCache.getInstance().getUserId().toLong())) return
                SoftKeyboardUtils.hideSoftKeyboard(this@TeaPartyMainActivity, findViewById<EditText>(R.id.etInputContent))
                // Opens the photo picker. The chosen files come back through onActivityResult,
                // which uploads them.
                ImageSelectorUtils.getInstance()
                    .getHelper()
                    .onChoosePhoto(this@TeaPartyMainActivity, 9)
            }

            // Routes by membership: someone not on the online list can only post a pop message,
            // and a seated user sends chat text, with a quote if one is attached.
            override fun onClickSend(sendText: String) {
                if (TextUtils.isEmpty(sendText)) {
                    return
                }
                if (TeapartyUtils.isTeapartyLeaveStatusSelf(true)) {
                    return
                }
                val onlineSelf = TeapartyUtils.findOnlineSelf()
                if (onlineSelf == null) { // 未加入房间
                    sendPopTextMsg(sendText)
                } else {
                    if (sendWithChatMsg) { // 发言引用模式
                        // The quoted send reads its text from the edit view itself rather than
                        // from sendText.
                        sendMsgWithUsed()
                        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).clearRefText()
                        sendWithChatMsg = false
                    } else {
                        sendTextMsg(sendText)
                    }
                }
            }

            // Checks run in order: stepped away, inside an order-voice turn, then a full ban. The
            // mic toggle is requested only if all three pass and the user is on the online list.
            override fun onClickVoiceControl() {
                if (TeapartyUtils.isTeapartyLeaveStatusSelf(true)) { // 离开状态，直接返回
                    return
                }
                val onlineSelf = TeapartyUtils.findOnlineSelf()
                if (onlineSelf != null && onlineSelf.isOrderVoice) { // 麦序发言中
                    NetToast.showToast("结束发言请点击右上角的按钮哦")
                    return
                }
                if (onlineSelf != null && onlineSelf.identity == OnlinePeopleHandler.IDENTITY_USER
                    && onlineSelf.admin_global_ban == FreeTalkHandler.BAN && onlineSelf.ban == FreeTalkHandler.BAN) { // 禁言状态
                    showApplyFreeTalkDialog()
                    return
                }
                if (onlineSelf != null) {
                    val userId = onlineSelf.id
                    // 申请开麦
                    HttpTeapartyFreeTalkImpl(userId, teaPartyId.toInt(), onlineSelf.ban == FreeTalkHandler.FREE_TALK)
                        .requestBindActivity(VoiceControlCallback(), this@TeaPartyMainActivity)
                }
            }

            override fun onClickExchangeMsg() {
                if (TeapartyUtils.isTeapartyLeaveStatus(AppCache.getInstance().getUserId().toLong())) { // 离开状态， 点击不处理
                    return
                }
                if (isChange && !is_submit) { // 主持人已交换且自己未提交
                    NetToast.showToast("你来晚啦～主持人已经交换完寄语了哦")
                } else {
                    // Fetches the exchange state, which decides which editor, if any, opens.
                    requestExchangMsgInfo()
                }
            }

            override fun onClickClearCopyText() { // 清除关联对象
                sendWithChatMsg = false
            }

            override fun onClickQuickCopy() { // 快捷回复
                showQuickCopyView()
            }
        }
    }

    /**
     * Closing the quick replies also removes the dim mask. Choosing a reply sends it as normal
     * chat text.
     */
    private fun initQuickCopyView() {
        findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer).closeCallBack = {
            updateMaskVisibility(false)
        }
        findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer).sendQuickCopyCallback = { content: String -> sendTextMsg(content) }
    }

    /**
     * The mask goes up before the panel is shown, so the status bar tint and the overlay appear
     * together.
     */
    private fun showQuickCopyView() {
        updateMaskVisibility(true)
        showView(findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer))
    }

    /**
     * Opening tints the status bar with a translucent dark colour to match the mask. Closing
     * restores plain dark mode and hides both the mask and the quick-reply panel.
     */
    private fun updateMaskVisibility(isOpen: Boolean) {
        if (!isOpen) {
            StatusBarUtil.darkMode(this)
            goneView(findViewById<View>(R.id.musicMaskView), findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer))
        } else {
            StatusBarUtil.darkMode(this, Color.parseColor("#33000000"), 1.0f)
            showView(findViewById<View>(R.id.musicMaskView))
        }
    }

    /**
     * The right button sends the apply request to the host; the left button only logs the refusal.
     */
    private fun showApplyFreeTalkDialog() { // 申请开麦|取消
        val dialog = TeapartyDialog(this)
        dialog.setTitle("申请开麦")
        dialog.setContent("是否要向主持人发送【开麦】申请？")
        dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {
                UMUtils.event(RecordUtils.V3ClkTeaCallMicrophonePopup(teaPartyId, Records.PTPopupType.Fou))
            }

            override fun onRightClick() {
                HttpTeapartyUserApplyFreeTalkImpl(teaPartyId.toInt())
                    .requestBindActivity(ApplyFreeTalkCallback(), this@TeaPartyMainActivity)
                UMUtils.event(RecordUtils.V3ClkTeaCallMicrophonePopup(teaPartyId, Records.PTPopupType.Shi))
            }
        })
        dialog.show()
    }

    private fun requestExchangMsgInfo() {  // 获取交换寄语弹框
        HttpTeapartyExchangeMsgInfoImpl(teaPartyId.toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                val msgInfo = gson.fromJson(result, ExchangeMsgInfoData::class.java)
                // Status chooses the dialog. 1 opens an empty editor with the guide text. 2 and 3
                // open it with the saved messages and differ only in is_exchange (false for 2,
                // true for 3). Any other value shows nothing.
                when (msgInfo.result.status) {
                    1 -> showEditMessagePopupWindow(
                        msgInfo.result.card_guide,
                        msgInfo.result.grey_message
                    )
                    2 -> showEditMessagePopupWindow(
                        msgInfo.result.content,
                        msgInfo.result.nickname,
                        false,
                        msgInfo.result.card_guide,
                        msgInfo.result.from.content,
                        msgInfo.result.from.nickname,
                        msgInfo.result.grey_message
                    )
                    3 -> showEditMessagePopupWindow(
                        msgInfo.result.content,
                        msgInfo.result.nickname,
                        true,
                        msgInfo.result.card_guide,
                        msgInfo.result.from.content,
                        msgInfo.result.from.nickname,
                        msgInfo.result.grey_message
                    )
                    else -> {}
                }
            }
        }, this@TeaPartyMainActivity)
    }

    /**
     * Editor for a message not yet written. The header uses the user's nickname from the online
     * list, or an empty string if the user is not on it.
     */
    private fun showEditMessagePopupWindow(
        msg: String?,
        hintText: String?
    ) { // 交换状态:待交换
        val editMessagePopupWindow = TeaPartyEditMessagePopupWindow(
            this,
            TeapartyUtils.findOnlinePeople(AppCache.getInstance().getUserId().toLong())?.nickname.orEmpty()
        )
        // The guide text replaces the card text only when the server sent one.
        if (msg != null) {
            editMessagePopupWindow.tvCardInfo.text = msg
        }
        hintText?.let { editMessagePopupWindow.setInputHint(it) }
        editMessagePopupWindow.setEditMessageCallback(object : IEditMessageCallback {
            override fun onComplete(
                message: String,
                teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow
            ) {
                showConfirmDialog(message, teaPartyEditMessagePopupWindow)
            }
        })
        editMessagePopupWindow.showPopupWindow()
    }

    /**
     * Same editor, filled with the user's saved message and the one received from another user.
     * is_exchange goes straight to setSavedContent.
     */
    private fun showEditMessagePopupWindow(
        content: String,
        nickname: String,
        is_exchange: Boolean,
        msg: String? = null,
        fromContent: String,
        fromNick: String,
        hintText: String?,
    ) { // 带已保存寄语的编辑弹框
        val editMessagePopupWindow = TeaPartyEditMessagePopupWindow(
            this,
            TeapartyUtils.findOnlinePeople(AppCache.getInstance().getUserId().toLong())?.nickname.orEmpty()
        )
        if (msg != null) {
            editMessagePopupWindow.tvCardInfo.text = msg
        }
        hintText?.let { editMessagePopupWindow.setInputHint(it) }
        editMessagePopupWindow.setEditMessageCallback(object : IEditMessageCallback {
            override fun onComplete(
                message: String,
                teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow
            ) {
                showConfirmDialog(message, teaPartyEditMessagePopupWindow)
            }
        })
        editMessagePopupWindow.setSavedContent(
            content,
            nickname,
            is_exchange,
            teaPartyId,
            fromContent,
            fromNick
        )
        editMessagePopupWindow.showPopupWindow()
    }

    /**
     * A submission cannot be changed afterwards, so a non-cancelable confirm sits between the
     * editor and the submit request. The editor window is passed on to the request's callback.
     */
    private fun showConfirmDialog(
        message: String,
        teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow
    ) {
        val dialog: CommonDialog = CommonDialog(this@TeaPartyMainActivity)
        dialog.setTitle("确认提交吗？")
        dialog.setDesc("提交后无法再次修改哦～")
        // Back and outside taps cannot close it, so the user must choose one of the two buttons.
        dialog.setCancelable(false)
        dialog.setClickListener(object : CommonDialog.ClickListener {
            override fun onLeftClick(dialog: CommonDialog?) {
                dialog?.dismiss()
            }

            override fun onRightClick(dialog: CommonDialog?) {
                HttpTeapartySubmitExchangeMsgImpl(teaPartyId.toInt(), message)
                    .requestBindActivity(
                        ConfirmDialogCallback(
                            teaPartyEditMessagePopupWindow
                        ), this@TeaPartyMainActivity
                    )
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Host view of who has and has not submitted. The dialog's listener receives this activity and
     * the dialog itself.
     */
    private fun requestExchangeListInfo() { // 交换状态：交换列表弹框
        HttpTeapartyExchangeMsgListImpl(teaPartyId.toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                val exchangeMsgList = gson.fromJson(result, ExchangeMsgInfoList::class.java)
                val exchangeMsgDialog = TeaPartyExchangeMsgDialog()
                exchangeMsgDialog.setData(exchangeMsgList.result.completed, exchangeMsgList.result.incomplete)
                exchangeMsgDialog.setListener(ExchangeConfirmListener(this@TeaPartyMainActivity, exchangeMsgDialog))
                exchangeMsgDialog.show(supportFragmentManager)
            }
        }, this@TeaPartyMainActivity)
    }

    /**
     * Asks the server to swap the exchange messages; ExchangeMsgCallback handles the reply.
     */
    internal fun exchangeMsg() { // 交换寄语
        HttpTeapartyExchangeMsgImpl(teaPartyId.toInt()).request(ExchangeMsgCallback())
    }

    /**
     * Filters sensitive words first, then posts to roomId with the join profile. The last flag is
     * the opposite of the edit view's open-id state. Needs joinData, so it can only run after the
     * join succeeds.
     */
    private fun sendPopTextMsg(sendText: String) {
        SensitiveWordsModel.replace(sendText) { replace ->
            MessageSendUtil.sendPopTextMessage(
                roomId,
                replace,
                null,
                joinData.result.avatar,
                joinData.result.nickname,
                !findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).isOpenId()
            )
        }
    }

    //-----------------------------------------------<Header method>


    private fun sendTextMsg(sendText: String?, extra: RefMsgBean? = null) {
        // Avatar and nickname come from the online list and fall back to empty strings when the
        // user is not on it. The !! requires a non-null text.
        SensitiveWordsModel.replace(sendText!!) { replace ->
            MessageSendUtil.sendTextMessage(
                this@TeaPartyMainActivity.roomId,
                replace, extra,
                TeapartyUtils.findOnlineSelf()?.avatar ?: "",
                TeapartyUtils.findOnlineSelf()?.nickname ?: ""
            )
        }
        // The first send in each party records an analytics event once, tracked by a per-party
        // preference.
        if (!SPUtils.getBooleanUser(KEY_FIRST_SEND + "_" + this.getTeaPartyId(), false)) {
            SPUtils.putBooleanUser(KEY_FIRST_SEND + "_" + this.getTeaPartyId(), true)
            UMUtils.event(RecordUtils.MessageFirstSend(this.getTeaPartyId(), TeapartyUtils.getRecordType(), TeapartyUtils.teapartyTitle, TeapartyUtils.getHostIdArr(), null))
        }
    }
    /**
     * Builds the quote. For a text quote the content goes in the second field of ContentX, for an
     * image quote in the first. Any other usedMsgType sends nothing.
     */
    private fun sendMsgWithUsed() {
        if (this.usedMsgType == TeapartyChatHandler.TEXT) {
            val refMsg = RefMsgBean(Ref(ContentX(null, this.usedMsgContent, this.usedMsgFromUserNick), TeapartyChatHandler.TEXT))
            this.sendTextMsg(this.findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).editMessageText(), refMsg)
        } else if (this.usedMsgType == TeapartyChatHandler.IMAGE) {
            val refMsg = RefMsgBean(Ref(ContentX(this.usedMsgContent, null, this.usedMsgFromUserNick), TeapartyChatHandler.IMAGE))
            this.sendTextMsg(this.findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).editMessageText(), refMsg)
        }
    }


    /**
     * Builds the adapter only once and adds the host ids if the detail is already loaded. The
     * scroll listener that keeps the unread badge current is added on every call.
     */
    private fun initChatMsgRecycler() {
        findViewById<RecyclerView>(R.id.chatMsgRecycler).viewTreeObserver.addOnGlobalLayoutListener(chatMsgRecyclerLayoutListener)
        if (this.mTeapartyChatMsgAdapter == null) {
            this.mTeapartyChatMsgAdapter = TeapartyChatMsgAdapter(this)
            // The adapter is given chatDataList itself, and later changes reach it again through
            // replaceList.
            this.mTeapartyChatMsgAdapter!!.replaceList(this.chatDataList)
            this.mTeapartyChatMsgAdapter?.addTeapartyId(this.getTeaPartyId())
            this.mTeapartyChatMsgAdapter?.onLongClickMsgForActionListener = object :
                TeapartyChatMsgAdapter.OnLongClickMsgForActionListener {
                override fun onClickForInteractive(
                    teaPartyId: String,
                    interactiveType: InteractiveType,
                    msgFromUserId: Long,
                    msgFromUserNick: String
                ) {
                    super.onClickForInteractive(teaPartyId, interactiveType, msgFromUserId, msgFromUserNick)
                    this@TeaPartyMainActivity.sendActionMessage(interactiveType, msgFromUserNick, msgFromUserId)
                }

                override fun onClickForUseMsg(
                    msgFromUserId: Long,
                    msgFromUserNick: String,
                    usedMsgContent: String,
                    refType: Int
                ) {
                    // Stores the quote for sendMsgWithUsed and shows a preview in the edit view.
                    // An image quote shows a fixed label instead of its content.
                    this@TeaPartyMainActivity.sendWithChatMsg = true
                    this@TeaPartyMainActivity.usedMsgType = refType
                    this@TeaPartyMainActivity.usedMsgContent = usedMsgContent
                    this@TeaPartyMainActivity.usedMsgFromUserNick = msgFromUserNick
                    if (refType == TeapartyChatHandler.IMAGE) {
                        this@TeaPartyMainActivity.findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).addRefMsg("$msgFromUserNick:「图片」")
                    } else if (refType == TeapartyChatHandler.TEXT) {
                        this@TeaPartyMainActivity.findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).addRefMsg("$msgFromUserNick:$usedMsgContent")
                    }

                    SoftKeyboardUtils.showInput(this@TeaPartyMainActivity.findViewById<EditText>(R.id.etInputContentEdit), this@TeaPartyMainActivity)
                    UMUtils.event(
                        RecordUtils.V3ClkTeaCallInteract(
                            this@TeaPartyMainActivity.getTeaPartyId(),
                            Records.PTInteractType.YinYong,
                            msgFromUserId.toString(),
                            if (TeapartyUtils.isOpenTeaparty(this@TeaPartyMainActivity.teapartyDetailData!!)) 1 else 2
                        )
                    )
                }
            }

            mTeapartyChatMsgAdapter?.onClickListener = object :
                TeapartyChatMsgAdapter.OnClickViewListener {
                override fun onClickForExchangMsg() {
                    this@TeaPartyMainActivity.requestExchangMsgInfo()
                }

                // The free-talk item is built from the tapped person and only appended to the
                // local chat list.
                override fun onClickForFreeTalkMsg(onlinePeopleData: OnlinePeopleData) {
                    val data = TeapartyChatDataFactory.createFreeTalkChatMsg(this@TeaPartyMainActivity.roomId, onlinePeopleData)
                    this@TeaPartyMainActivity.addChatMsgToLast(data)
                }
            }
            this.findViewById<RecyclerView>(R.id.chatMsgRecycler).adapter = this.mTeapartyChatMsgAdapter
        }
        // Runs on every call, so the host ids reach the adapter even if it was created before the
        // detail loaded.
        if (this.teapartyDetailData != null) {
            this.mTeapartyChatMsgAdapter?.addHostUserId(teapartyDetailData!!.result.admin_id, teapartyDetailData!!.result.admin_2_id)
        }
        // Every scroll recomputes the furthest seen item and the new-message count.
        this.findViewById<RecyclerView>(R.id.chatMsgRecycler).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this@TeaPartyMainActivity.updateHasNewMsg()
            }
        })
    }
    //-----------------------------------------------<Header method>


    private fun sendActionMessage(interactiveType: InteractiveType, msgFromUserNick: String, msgFromUserId: Long) {
        // Uses the online-list profile when there is one and falls back to joinData when the user
        // is not on the list. roomId is passed both as Int and as Long.
        val data = TeapartyUtils.findOnlineSelf()
        val nickname: String
        val selfId: Long
        if (data == null) {
            nickname = this.joinData.result.nickname
            selfId = this.joinData.result.id
        } else {
            nickname = data.nickname
            selfId = data.id
        }
        // The action is sent over the socket; the matching chat item appears when onReceiveAction
        // gets it back.
        MessageSendUtil.sendActionMessage(interactiveType.action, this.roomId.toInt(), this.roomId, nickname, selfId, msgFromUserNick, msgFromUserId, null)
        UMUtils.event(RecordUtils.PartyInteract(this.getTeaPartyId(), TeapartyUtils.getRecordType(), TeapartyUtils.teapartyTitle, TeapartyUtils.getHostIdString(), null, interactiveType.desc, msgFromUserId.toString()))
    }



    /**
     * Clears data the shared handlers kept before registering this activity with each of them for
     * this party id.
     */
    private fun initTeapartyListener() {
        this.releaseTeapartyData()
        TeapartyFlowHandler.addListenerAndPartyId(this, this.getTeaPartyId().toInt())
        FreeTalkHandler.addListenerAndPartyId(this, this.getTeaPartyId().toInt())
        OnlinePeopleHandler.addListenerAndPartyId(this, this.getTeaPartyId().toInt())
        TeapartyChatHandler.addListenerAndPartyId(this, this.getTeaPartyId().toInt())
        TeapartyActionHandler.addListenerAndPartyId(this, this.getTeaPartyId().toInt())
        TeapartyPopMsgHandler.addListenerAndPartyId(this, this.getTeaPartyId().toInt())
        OrderVoiceHandler.addListenerAndPartyId(this, this.getTeaPartyId().toInt())
    }

    /**
     * Unregisters from every handler the registration step used; onDestroy calls it.
     */
    private fun releaseTeapartyListener() {
        TeapartyFlowHandler.removeListener(this)
        FreeTalkHandler.removeListener(this)
        OnlinePeopleHandler.removeListener(this)
        TeapartyChatHandler.removeListener(this)
        TeapartyActionHandler.removeListener(this)
        TeapartyPopMsgHandler.removeListener(this)
        OrderVoiceHandler.removeListener(this)
    }
    /**
     * Called on every exit path (logout, token change, leave event, party end), not only when the
     * screen is destroyed.
     */
    private fun releaseTeapartyData() {
        TeapartyFlowHandler.releaseData()
        FreeTalkHandler.releaseData()
        OnlinePeopleHandler.releaseData()
        TeapartyChatHandler.releaseData()
        TeapartyActionHandler.releaseData()
        OrderVoiceHandler.releaseData()
    }

    /**
     * The online strip's adapter is created lazily on the first refresh. This activity is both its
     * context and its user-click handler.
     */
    private fun initOnlinePeopleRecycler() {
        if (mOnlinePeopleAdapter == null) {
            this.mOnlinePeopleAdapter = OnlinePeopleAdapter(this,this.getTeaPartyId(), this)
            this.findViewById<RecyclerView>(R.id.onlinePeopleRecycler).adapter = this.mOnlinePeopleAdapter
        }
    }


    private fun initRefreshLayout() {
        // Pull-to-refresh asks the socket for an older page and stops the indicator at once. The
        // messages arrive later through onReceiveText and onReceiveImage, then onHistortyFinish.
        this.findViewById<MRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            this@TeaPartyMainActivity.obtainHistoryMsg()
            it.finishRefresh()
        }
        this.findViewById<MRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

    }

    /**
     * Builds the host panel once. Later calls, such as a rejoin after reconnect, return early and
     * keep the existing view and its free-talk text.
     */
    private fun addHostControlView(admin_ban: Int) {
        // Returning here also skips making the control group visible again at the end.
        if (hostControlView != null) {
            return
        }
        this.findViewById<FrameLayout>(R.id.controlGroupView).removeAllViews()
        this.hostControlView = HostControlView(this).apply {
            this.addTeapartyId(this@TeaPartyMainActivity.getTeaPartyId())
        }
        this.findViewById<FrameLayout>(R.id.controlGroupView).addView(this.hostControlView)
        this.hostControlView?.initFreeTalkDesc(admin_ban)
        this.hostControlView?.addNoticeIndex(this.noticeIndex)
        // The public or private layout follows the shared flag as it is at this moment.
        // obtainTeapartyDetail sets the flag again later.
        if (TeapartyUtils.isOpenTeaparty) {
            this.hostControlView?.showPubilcTeapartyView()
        } else {
            this.hostControlView?.showPrivateTeapartyView()
        }
        this.hostControlView?.hostControlListener = object :
            HostControlView.HostControlListener {
            override fun onClickOpenTalkPositionView() {
                UMUtils.event(RecordUtils.V3ClkTeaCallListPermission(this@TeaPartyMainActivity.getTeaPartyId(), if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang))
                // OpenTalkPositionCallback handles the position list reply.
                HttpTeapartyFreeTalkPositionListImpl(this@TeaPartyMainActivity.getTeaPartyId().toInt()).requestBindActivity(OpenTalkPositionCallback(this@TeaPartyMainActivity), this@TeaPartyMainActivity)
            }

            override fun onRequestTalkViewList() {

            }


            override fun onClickllExchangeMsgView() {
                if (this@TeaPartyMainActivity.isChange) {
                    NetToast.showToast("已经交换过寄语了哦")
                } else {
                    this@TeaPartyMainActivity.requestExchangeListInfo()
                }
            }

            // Turn-taking requires the all-mics-off state, which is read from the host's own
            // admin_global_ban in the online list.
            override fun onClickOrderVoice() {
                val onlineSelf = TeapartyUtils.findOnlineSelf()
                if (onlineSelf != null && onlineSelf.admin_global_ban == FreeTalkHandler.BAN) {
                    this@TeaPartyMainActivity.showOrderVoiceDialog()
                    UMUtils.event(RecordUtils.V3ClkTeaTurns(
                        this@TeaPartyMainActivity.getTeaPartyId(),
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang
                    ))
                } else {
                    NetToast.showToast("轮流开麦需要开启全员闭麦")
                }
            }
            override fun onClickMusic() {
                this@TeaPartyMainActivity.showBgMusic()
            }

            override fun onClickOrderVoicePeopleList() {
                this@TeaPartyMainActivity.showWheelPeopleDataDialog()
            }

        }
        this.findViewById<FrameLayout>(R.id.controlGroupView).setVisibility(View.VISIBLE)
    }

    /**
     * The dialog shares the live queue and record lists. Both listener actions resend the host
     * request using the dialog's current payload and the chosen status.
     */
    private fun showWheelPeopleDataDialog() {
        if (orderVoicePeopleListDialog == null) {
            orderVoicePeopleListDialog = OrderVoicePeopleListDialog(
                this,
                orderVoiceUserIds,
                orderVoiceRecords,
                teaPartyId.toInt(),
                configOrderVoiceTime
            )
        }
        // The listener is attached only once, even if show is called many times.
        if (orderVoicePeopleListDialog?.onClickControlListener == null) {
            orderVoicePeopleListDialog?.onClickControlListener =
                object : OrderVoicePeopleListDialog.OnClickControlListener {
                    override fun stopVoiceOrder(
                        currentVoiceData: VoiceOrderSocketDataDataContent?,
                        status: Int
                    ) {
                        if (currentVoiceData != null) {
                            this@TeaPartyMainActivity.requestHostOrderVoice(
                                currentVoiceData.config.party_time,
                                currentVoiceData.user_ids,
                                currentVoiceData.records, status
                            )
                        }
                    }

                    override fun pauseOrStartVoiceOrder(
                        currentVoiceData: VoiceOrderSocketDataDataContent?,
                        status: Int
                    ) {
                        if (currentVoiceData != null) {
                            this@TeaPartyMainActivity.requestHostOrderVoice(
                                currentVoiceData.config.party_time,
                                currentVoiceData.user_ids,
                                currentVoiceData.records, status
                            )
                        }
                    }
                }
        }
        orderVoicePeopleListDialog?.show()
    }

    private fun showOrderVoiceDialog() {
        // Nothing opens when the detail or its open_mike_times list is missing.
        val teapartyDetailData = teapartyDetailData
        var listTimes: List<Int>
        if (teapartyDetailData != null) {
            listTimes = teapartyDetailData.result?.party_room?.let { partyRoom ->
                partyRoom.open_mike_times
            } ?: return
        } else {
            return
        }

        val orderVoiceSelectTimeDialog = OrderVoiceSelectTimeDialog(this, listTimes)
        orderVoiceSelectTimeDialog
            .onTimeSelectedListener = object : OrderVoiceSelectTimeDialog.OnTimeSelectedListener {
                    override fun onTimeSelect(secondTime: Int) {
                        // Every online person who is not the host is queued, in online-list order.
                        val filterNextUser: MutableList<OnlinePeopleData> = OnlinePeopleHandler.peoples
                        val orderVoicePeople = mutableListOf<Long>()

                        // 轮麦需要去掉主持人
                        for (user in filterNextUser) {
                            if (user.identity != OnlinePeopleHandler.IDENTITY_HOST) {
                                orderVoicePeople.add(user.id)
                            }
                        }

                        // records is null because a new round has no finished speakers yet.
                        requestHostOrderVoice(
                            secondTime, orderVoicePeople, null,
                            HttpTeapartyHostOrderVoiceImpl.START
                        )

                        UMUtils.event(
                            RecordUtils
                                .V3ClkTeaTurnsTime(
                                    teaPartyId,
                                    TeapartyUtils.getRecordType(),
                                    secondTime.toString()
                                )
                        )
                        NetToast.showToast("已开启轮麦")
                    }
                }
        orderVoiceSelectTimeDialog.show()
    }

    /**
     * Sends the host's round command. filterNextUser is handed the caller's list itself, and its
     * return value is not used.
     */
    private fun requestHostOrderVoice(
        secondTime: Int, userIds: List<Long>?,
        records: List<VoiceRecordItem>?, status: Int
    ) {
        // userIds is cast to MutableList before filtering, so the list the caller passed is the
        // one that gets filtered.
        userIds?.let { TeapartyUtils.filterNextUser(it as MutableList<Long>) }
        HttpTeapartyHostOrderVoiceImpl(
            teaPartyId.toInt(), secondTime, userIds?.toLongArray(),
            status, records?.toTypedArray()
        )
            .requestBindActivity(object : HttpCallBack() {
                override fun onRequestSuccess(json: String?) {
                }
            }, this)
    }


    /**
     * 免费位置信息
     */
    fun obtainOnlinePeopleStatusForFreeTalk() {
        // Refreshes the online list and the exchange flags. It then offers to open positions if
        // remain_count is above zero, and otherwise shows a "no free seats" toast.
        HttpTeapartyUserInfoImpl(teaPartyId.toInt())
            .requestBindActivity(object : HttpCallBack() {
                override fun onRequestSuccess(json: String?) {
                    val onlinePeopleStatusData = gson.fromJson(json, OnlinePeopleStatusData::class.java)
                    val onlinePeoples = onlinePeopleStatusData.result.list
                    isChange = onlinePeopleStatusData.result.other_info.is_change
                    is_submit = onlinePeopleStatusData.result.other_info.is_submit
                    OnlinePeopleHandler.initOnlineData(onlinePeoples)

                    // Example: 4 people online and remain_count 2 show "current 4, free 2" in the
                    // confirm dialog, and the host panel shows 2.
                    if (onlinePeopleStatusData.result.other_info.remain_count > 0) {
                        showTalkPositionDialog(
                            onlinePeoples.size,
                            onlinePeopleStatusData.result.other_info.remain_count
                        )
                        hostControlView?.addRemainCount(onlinePeopleStatusData.result.other_info.remain_count)
                    } else {
                        NetToast.showToast("暂无空位")
                    }
                }
            }, this)
    }

    /**
     * Shows the seated count and the free seats. Confirming closes the position dialog and sends
     * the open request with an empty callback.
     */
    private fun showTalkPositionDialog(itemCount: Int, remainCount: Int) {
        with(TeapartyDialog(this@TeaPartyMainActivity)) {
            setTitle("确认开启上麦吗？")
            setContent("当前上麦人数：" + itemCount + " \n" + "空闲位置：" + remainCount)
            setOnClickBtn(object : TeapartyDialog.OnClickBtn {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    // The position dialog is dismissed before the request is sent, so it closes
                    // whether or not the request succeeds.
                    freeTalkPositionDialog?.dismiss()
                    HttpTeapartyOpenTalkPositionImpl(teaPartyId.toInt())
                        .request(object : HttpCallBack() {
                            override fun onRequestSuccess(json: String?) {
                            }
                        })
                }

            })
            show()
        }
    }


    //初始化广播
    private fun initTimeBoradCast() {
        // Set before registering, so onDestroy knows to unregister.
        mIsRegister = true
        val filter = IntentFilter()
        // TIME_TICK arrives once a minute and is delivered only to receivers registered in code,
        // which is why it is registered here and not in the manifest.
        filter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(receiver, filter)
    }


    /**
     * Started as well as bound, so the service is not tied to this binding alone.
     */
    private fun initService() {
        startService()
        bindService()
    }

    private fun startService() {
        // Starting the service explicitly means it keeps running after unbindService, until
        // something stops it.
        startService(Intent(this@TeaPartyMainActivity, RtcControlService::class.java))
    }

    private fun bindService() {
        bindService(
            Intent(
                this@TeaPartyMainActivity,
                RtcControlService::class.java
            ), chatServiceConnection, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Unbinds only after a connection was reported, then forgets the service reference.
     */
    private fun unBindService() {
        if (rtcService != null) {
            unbindService(chatServiceConnection)
            rtcService = null
        }

    }


    private fun initToolbar() {
        // The four title actions are minimize, more menu, host notice and the people list. The
        // right icon leaves the party outright.
        with(findViewById<ChatTitleView>(R.id.chatTitleView)) {
            onClickChatTitleListener = object : ChatTitleView.OnClickChatTitleListener {
                override fun onMinClick() {
                    minTeaParty()
                }

                override fun onMoreClick() {
                    showMorePopupWindow()
                }

                override fun onHostKnowClick() {
                    showHostKnowDialog()
                }

                override fun onOnlinePeopleClick() {
                    showPeopleListDialog()
                    UMUtils.event(
                        RecordUtils
                            .V3ClkTeaCallButton(
                                teaPartyId,
                                if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                                Records.PTCallbuttonType.WeiGuanZheLieBiaoRuKou
                            )
                    )
                }

                // Leaves with the step-away flag false, leaves RTC, stops the service and finishes
                // without waiting for the HTTP reply.
                override fun onRightIconClick() {
                    HttpTeapartyLeaveImpl(teaPartyId.toInt(),false).request(object : HttpCallBack() {
                        override fun onRequestSuccess(json: String?) {
                        }
                    })
                    chatServiceConnection.leaveRtcRoom()
                    chatServiceConnection.stopservice()
                    finish()
                    UMUtils.event(
                        RecordUtils.V3ClkTeaCallClose(teaPartyId)
                    )
                }
            }
        }
    }

    private fun showPeopleListDialog() {
        // Built only on first open, so host ids and counts come from the detail as it was then.
        if (teapartyPeopleListDialog == null) {
            teapartyPeopleListDialog = TeapartyPeopleListDialog(this, teaPartyId, this, orderVoiceUserIds)
            // Host ids and user counts are applied only when the party detail is loaded.
            val teapartyDetailData = teapartyDetailData
            if (teapartyDetailData != null) {
                teapartyPeopleListDialog?.addHostUserId(teapartyDetailData.result.admin_id, teapartyDetailData.result.admin_2_id)
                teapartyPeopleListDialog?.setUserNum(
                    teapartyDetailData.result.online_partner_num,
                    teapartyDetailData.result.pay_num
                )
            }
            teapartyPeopleListDialog?.showOrderVoiceTab(currentOderVoiceData != null)
        }
        teapartyPeopleListDialog?.show()

        //上报数据
        UMUtils.event(RecordUtils.V3ClkTeaCallList(teaPartyId, TeapartyUtils.getRecordType()))
    }


    /**
     * Needs the detail to be loaded (!!). The notice text is set again on every open.
     */
    private fun showHostKnowDialog() {
        with(hostKnowDialog) {
            addHostKnowContent(teapartyDetailData!!.result.party_room.admin_notice)
            show()
        }

    }

    /**
     * Shows the time since begin_time, refreshed by the minute-tick receiver and after the detail
     * loads.
     */
    private fun updateShowTime() {
        if(teapartyDetailData!=null) {
            val currentTime = System.currentTimeMillis()
            // begin_time is in seconds and is multiplied into milliseconds. Example: begin_time
            // 1000 and now 1 060 000 ms give 60 000 ms elapsed.
            val beginTimeStamp = (teapartyDetailData!!.result.begin_time*1000)
            val consumeTime:Long = currentTime - beginTimeStamp
            // A start time still in the future shows 00:00 instead of a negative time.
            if (consumeTime < 0) {
                findViewById<ChatTitleView>(R.id.chatTitleView).setShowTime("00:00")
            } else {
                findViewById<ChatTitleView>(R.id.chatTitleView).setShowTime(TimeUtils.getHourAndMinuteTwo(consumeTime))
            }
        }
    }

    private fun minTeaParty() {
        // roomId 0 means the join has not succeeded, so there is nothing to float and the screen
        // just closes.
        if (roomId == 0L) {
            finish()
            return
        }
        // The float window needs overlay permission. Without it, only the permission request is
        // made and the screen stays open.
        if (OverlayPermission.getInstance().checkPermission(this)) {
            TeaPartyFloatWindow.getInstance(this).showFloatWindow()
            TeaPartyFloatWindow.getInstance(this).setBundle(intent.extras)
            finish()
        } else {
            OverlayPermission.getInstance().applyPermission(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Hosts end the party for everyone. Others tear down local pieces and then leave for good with
     * the step-away flag false.
     */
    private fun exitTeaparty() {
        if (isSelfHost()) {
            endTeapartyByHost()
        }else {
            exitTeaParty(true)
            leaveTeaparty(false)
        }
        // The RTC operation event is posted on both branches.
        sendEventBus(10001)
    }


    /**
     * Shows the end dialog and a countdown before the room closes. Any earlier countdown is
     * disposed first.
     */
    private fun ceremonyTeaParty() {
        TeaEndDialog(this).show()
        // 30 * 10000 ms is 300 000 ms, so take(300) gives one tick per second for five minutes.
        val sumTime = 30 * 10000L
        findViewById<LinearLayout>(R.id.llCeremony).visibility = View.VISIBLE
        timeDisposable?.dispose()
        // Ticks start one second after subscribing with t = 0. Tick t shows 300 000 − t·1000 ms,
        // so the last tick (t = 299) shows 00:01, and completion shows 00:00 one second later.
        Observable.interval(1, TimeUnit.SECONDS).take(sumTime / 1000)
            .compose(CUtils.applySchedulers())
            .subscribe(object : MyObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    timeDisposable = d
                    setCeremonyTimeUI(sumTime)
                }

                override fun onNext(t: Long) {
                    super.onNext(t)
                    val currentTime = sumTime - t * 1000
                    setCeremonyTimeUI(currentTime)
                }

                override fun onComplete() {
                    super.onComplete()
                    findViewById<TextView>(R.id.tvCeremonyTime).postDelayed({
                        setCeremonyTimeUI(0)
                    }, 1000)

                }
            })
    }

    /**
     * Formats the remaining milliseconds as mm:ss into the closing message.
     */
    private fun setCeremonyTimeUI(time: Long) {
        findViewById<TextView>(R.id.tvCeremonyTime).text =
            String.format("茶会已结束，还有%s关闭房间", TimeUtil.getTimeString(time, "mm:ss"))
    }

    /**
     * Starts the closing ceremony on the server. The countdown itself begins when
     * onTeapartyEndMusic receives the socket event.
     */
    private fun musicEndMsg() {
        HttpTeapartyEndMusicImpl(getTeaPartyId().toInt()).request(MusicEndMsgCallback())
    }
    // MARK: - 打开底部弹窗控制小能手
    private fun showMorePopupWindow() {
        // Step-away is hidden for hosts and for people not on the online list. The end item reads
        // as ending for hosts and leaving for others, and only hosts get the ceremony item.
        val teapartyControlDialog = TeapartyMoreControlDialog(this)

        // 当前用户在不在（取自在线用户列表）
        val user = TeapartyUtils.findOnlineSelf()
        if (user == null || user.identity == OnlinePeopleHandler.IDENTITY_HOST) {
            teapartyControlDialog.hideLeaveItemView()
        }

        // isSelfHost reads the detail, so before it loads every user sees the leave wording.
        teapartyControlDialog.addEndText(
            if (isSelfHost()) {
                "结束本场茶话会"
            } else {
                "退出本场茶话会"
            }
        )

        if (isSelfHost()) {
            teapartyControlDialog.showEndTeaPartyCeremony()
        }

        teapartyControlDialog.controlLister = object : TeapartyMoreControlDialog.OnControlLister {
            override fun onLeaveWithMoment() {
                // The same menu item cancels step-away if the user is already stepped away, and
                // otherwise asks to step away.
                if (TeapartyUtils.isTeapartyLeaveStatusSelf(false)) {
                    showCancelLeaveDialog()
                    UMUtils.event(RecordUtils.V3ClkTeaCallPoint(getTeaPartyId(), Records.PTPointType.QuXiaoZanShiLiKai))
                } else {
                    showLeaveDialog()
                    UMUtils.event(RecordUtils.V3ClkTeaCallPoint(getTeaPartyId(), Records.PTPointType.ZanShiLiKai))
                }
            }

            override fun onEndTeaparty() {
                endTeaparty()
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallRightbuttonEnding(
                        getTeaPartyId(),
                        if (TeapartyUtils.isOpenTeaparty) {
                            Records.PTTeaType.GongKaiFang
                        } else {
                            Records.PTTeaType.FeiGongKaiFang
                        },
                        Records.PTEndingType.JieShuChaHuaHui
                    )
                )
                UMUtils.event(RecordUtils.V3ClkTeaCallPoint(getTeaPartyId(), Records.PTPointType.TuiChuBenChangChaHui))
            }

            override fun onEndCeremonyTeaParty() {
                // The ceremony cannot start while a round is known and not END.
                if (currentOderVoiceData != null && currentOderVoiceData?.status != OrderVoiceHandler.END) {
                    NetToast.showToast("轮流开麦未终止")
                    return
                }
                endCeremonyTeaParty()
            }

        }
        teapartyControlDialog.show()
    }
    // MARK: - 取消暂离
    private fun showCancelLeaveDialog() {
        // Confirming sends the cancel request; either button is logged.
        val teapartyDialog = TeapartyDialog(this)
        teapartyDialog.setTitle("是否取消暂离状态？")
        teapartyDialog.setContent("")
        teapartyDialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {
                UMUtils.event(RecordUtils.V3ClkTeaCallReturnPopup(getTeaPartyId(), Records.PTPopupType.Fou))
            }

            override fun onRightClick() {
                cancelLeaveStatus()
                UMUtils.event(RecordUtils.V3ClkTeaCallReturnPopup(getTeaPartyId(), Records.PTPopupType.Shi))
            }

        })
        teapartyDialog.show()
    }

    private fun cancelLeaveStatus() {
        // CancelLeaveStatusCallback handles the reply.
        HttpTeapartyCancelLeaveImpl(getTeaPartyId().toInt()).requestBindActivity(CancelLeaveStatusCallback(), this)
    }

    // MARK: - 暂时离开
    private fun showLeaveDialog() {
        // Confirming steps away while keeping the seat, as the dialog text states.
        val teapartyDialog = TeapartyDialog(this)
        teapartyDialog.setTitle("是否暂时离开？")
        teapartyDialog.setContent("暂时离开后无法语音发言和文字讨论，但依然保留你的发言位")
        teapartyDialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {
                UMUtils.event(RecordUtils.V3ClkTeaCallStepoutPopup(getTeaPartyId(), Records.PTPopupType.Fou))
            }

            override fun onRightClick() {
                leaveTeaparty(true)
                UMUtils.event(RecordUtils.V3ClkTeaCallStepoutPopup(getTeaPartyId(), Records.PTPopupType.Shi))
            }

        })
        teapartyDialog.show()
    }

    /**
     * true steps away and keeps the seat; false leaves the party.
     */
    private fun leaveTeaparty(leaveMomonet: Boolean) {
        HttpTeapartyLeaveImpl(getTeaPartyId().toInt(), leaveMomonet).request(LeaveTeapartyCallback())
    }
    // MARK: - 结束茶话会
    private fun endTeapartyByHost() {
        // Ends the party for all; EndTeapartyCallback handles the reply.
        HttpTeapartyEndImpl(getTeaPartyId().toInt()).request(EndTeapartyCallback())
    }

    /**
     * Tears down only local pieces: the float window if it is shown, and the RTC service. The
     * server is told separately.
     */
    private fun exitTeaParty(isExit: Boolean) {
        isSelfExit = isExit
        if (TeaPartyFloatWindow.getInstance(this).hasShowFloat) {
            TeaPartyFloatWindow.getInstance(this).destroyFloatWindow()
        }

        if (rtcService != null) {
            rtcService?.stopSelfService()
        }
    }

    /**
     * Hosts are never asked to rate. Others qualify if they are still online, if the join said
     * they can comment, or if the service flags a comment request. It reads joinData and needs the
     * service bound (!!).
     */
    private fun toEvaluateActivity() {
        // 当前用户为主持人不弹评价
        if (isSelfHost()) return
        // 如果参与过，或者当前用户还在房间里面，也要让评价
        // 当前用户在不在（取自在线用户列表）
        val user = TeapartyUtils.findOnlineSelf()
        if (user != null || joinData.result.can_comment || rtcService!!.hasRequestComment){
            // The prompt appears at most once per party, tracked by a preference keyed by the
            // party id.
            if (SPUtils.getBoolean(getTeaPartyId(), false)) return
            val bundle = Intent()
            bundle.putExtra("TEAPARTY_ORDER_ID", joinData.result.order_id.toString())
            bundle.putExtra("teaparty_id", getTeaPartyId())
            // Opens the rating screen by class name, passing the order id and party id as extras.
            kJump("cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaluateActivity", bundle.extras)
            SPUtils.putBoolean(getTeaPartyId(), true)
        }
    }

    /**
     * Packs an RTC operation code with an optional token, channel and uid. This screen passes only
     * the code.
     */
    private fun sendEventBus(type: Int, status: Boolean = true, token: String = "", channelId: String = "", uid: Int = 0) {
        val rtcEvent = Event.RTCOperationEvent(type)
        rtcEvent.setStatus(status)
        rtcEvent.token = token
        rtcEvent.roomName = channelId
        rtcEvent.uid = uid
        EventBus.getDefault().post(rtcEvent)
    }

    /**
     * The local variable named content becomes the dialog title and the one named title becomes
     * its body. Hosts get an end warning, open-party users a rewatch note, and everyone else the
     * no-return note.
     */
    private fun endTeaparty() {
        var content = "退出茶话会？"
        var title = """
            退出茶话会后不可再次进入
        """.trimIndent()
        // Host wording wins over the open-party wording, because a host may also be in an open
        // party.
        if (isSelfHost()) {
            content = "确定要结束茶话会？"
            title = "在整场茶会结束前请勿点击"
        } else if (TeapartyUtils.isOpenTeaparty) {
            title = """
                退出茶会后，你将离开发言席，再次进入可继续围观本场茶会
            """.trimIndent()
        }
        val teapartyDialog = TeapartyDialog(this)
        // The left button is labelled yes and runs the exit; the right button is labelled no.
        teapartyDialog.setTitle(content)
        teapartyDialog.leftView.text = "是"
        teapartyDialog.rightView.text = "否"
        teapartyDialog.setContent(title)
        teapartyDialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {
                exitTeaparty()
                UMUtils.event(RecordUtils.V3ClkTeaCallExitPopup(getTeaPartyId(), Records.PTPopupType.Shi))
            }
            override fun onRightClick() {
                UMUtils.event(RecordUtils.V3ClkTeaCallExitPopup(getTeaPartyId(), Records.PTPopupType.Fou))
            }
        })
        teapartyDialog.show()
    }

    /**
     * 点击结束仪式茶会
     */
    private fun endCeremonyTeaParty() {
        // 埋点
        UMUtils.event(
            RecordUtils.V3ClkTeaCallRightbuttonEnding(
                getTeaPartyId(),
                if (TeapartyUtils.isOpenTeaparty) {
                    Records.PTTeaType.GongKaiFang
                } else {
                    Records.PTTeaType.FeiGongKaiFang
                },
                Records.PTEndingType.LuoMuYiShi
            )
        )
        // Starting the ceremony only calls musicEndMsg. The countdown waits for the end-music
        // socket event.
        val teapartyDialog = TeapartyDialog(this)
        teapartyDialog.setTitle("是否开始落幕仪式？")
        teapartyDialog.leftView.text = "取消"
        teapartyDialog.rightView.text = "开始"
        teapartyDialog.setContent("")
        teapartyDialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {

            }

            override fun onRightClick() {
                musicEndMsg()
            }

        })
        teapartyDialog.show()
    }

    // 退出茶会
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(event: Event.LogoutEvent) {
        // Logout teardown: leave RTC, clear handler data, stop the service, remove the float
        // window and finish, without showing the rating prompt.
        chatServiceConnection.leaveRtcRoom()
        releaseTeapartyData()
        if (rtcService!=null){
            rtcService?.stopSelfService()
        }
        TeaPartyFloatWindow.getInstance(this).destroyFloatWindow()
        finish()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(event: Event.ToLoginActEvent) {
        // Lighter path: handler data is cleared and the screen closes, but RTC and the service are
        // not touched here.
        releaseTeapartyData()
        finish()
    }

    // 强制退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(event: Event.OnTokenChanged) {
        // A token change forces the same full teardown as logout.
        chatServiceConnection.leaveRtcRoom()
        releaseTeapartyData()
        if (rtcService!=null){
            rtcService?.stopSelfService()
        }
        TeaPartyFloatWindow.getInstance(this).destroyFloatWindow()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun leave(event: TeaParty) {
        // Leaves the RTC room only when no call is active. The rest of the teardown always runs.
        if (!ICallProvider.mIsCalling){
            chatServiceConnection.leaveRtcRoom()
        }
        releaseTeapartyData()
        if (rtcService!=null){
            rtcService?.stopSelfService()
        }
        TeaPartyFloatWindow.getInstance(this).destroyFloatWindow()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinPeoppleChanged(event: Event.JoinedPeopleChange) {
        // A JOIN event updates the online count and the avatar strip for everyone, and the body is
        // parsed as JoinSocketData.
        if (event.type == MessageFactory.JOIN) {
            val json: String = event.json
            val data: JoinSocketData = gson.fromJson(json, JoinSocketData::class.java)
            val user: OnlinePeopleData = data.data.content.user
            val onlineNumber = data.data.content.all_count
            // 更新在线人数与头像列表
            findViewById<ChatTitleView>(R.id.chatTitleView).addOnLineNumber(onlineNumber)
            findViewById<ChatTitleView>(R.id.chatTitleView).addImageViewAndUserId(user.id, user.avatar)
            // 更新剩余人数
            if (data.data.content.is_user && user.user_status == OnlinePeopleHandler.USER_STATUS_JOIN && user.identity != OnlinePeopleHandler.IDENTITY_LOOKER) {
                // Only a real user who takes a seat (not a viewer) adds a join item and uses up
                // one free seat.
                addChatMsgToLast(
                    TeapartyChatDataFactory.createJoinSystemReceiveData(
                        roomId.toString(),
                        data.data.content.user
                    )
                )
                remainCount -= 1
                hostControlView?.addRemainCount(remainCount)
            }
            // A host joining without is_user still gets a join item, but remainCount stays the
            // same.
            if (user.identity == OnlinePeopleHandler.IDENTITY_HOST && !data.data.content.is_user) {
                addChatMsgToLast(
                    TeapartyChatDataFactory.createJoinSystemReceiveData(
                        roomId.toString(),
                        data.data.content.user
                    )
                )
            }
        } else {
            // Every type other than JOIN is parsed as a leave payload and removes the avatar.
            val json: String = event.json
            val data: TeapartyLeaveData = gson.fromJson(json, TeapartyLeaveData::class.java)
            val onlineNumber = data.data.content.all_count
            // 更新在线人数与头像列表
            findViewById<ChatTitleView>(R.id.chatTitleView).addOnLineNumber(onlineNumber)
            val user: OnlinePeopleData = data.data.content.user
            findViewById<ChatTitleView>(R.id.chatTitleView).removeImageViewAndUserId(user.id, user.avatar)
        }
    }

    // MARK: - 轮流开麦SocketData 清空本地数据

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketReconnect(event: Event.SocketConnectStatus) {
        // Reconnecting runs the whole join chain again with isSocketOut true. Disconnecting closes
        // the list dialogs, clears order-voice state and shows the reconnect dialog.
        if (event.isLink) {
            joinTeapartyChat(true)
            if (socketConnectDialog != null) {
                socketConnectDialog!!.dismiss()
            }
        } else {
            // Both list dialogs are closed rather than refreshed, because their data may be stale
            // until the rejoin.
            if (teapartyPeopleListDialog != null) {
                // 可能有数据异常，关闭用户列表界面
                teapartyPeopleListDialog!!.dismiss()
            }

            if (orderVoicePeopleListDialog != null) {
                // 可能有数据异常，关闭轮麦界面
                orderVoicePeopleListDialog!!.dismiss()
            }
            // Cleared so the payload from the rejoined detail is applied from scratch.
            releaseOrderVoiceData()
            showSocketDialog()
        }
    }

    /**
     * Returns every order-voice field to its starting value. The lists are cleared in place, so
     * dialogs holding them see empty lists.
     */
    private fun releaseOrderVoiceData() {
        orderVoiceUserIds.clear()
        orderVoiceRecords.clear()
        configOrderVoiceTime = -1
        currentOderVoiceData = null
        hasRecordSizeChange = false
        hasUserWait = false
        recordUserChanged = false
        preOrderVoiceStatusForHost = -1
    }

    /**
     * Reuses one dialog and does not show it twice.
     */
    private fun showSocketDialog() {
        if (socketConnectDialog == null) {
            socketConnectDialog = SocketConnectDialog(this)
        }
        if (!socketConnectDialog!!.isShowing) {
            socketConnectDialog!!.show()
        }
    }

    /**
     * Handles only successful photo picks. Missing data returns early, and an empty pick does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
                // data ?: return leaves the whole method when the picker returns no Intent.
                val uploadList = ImageSelectorUtils.getInstance().helper.obtainPathResultBase(data ?: return)
                if (uploadList.isNotEmpty()) {
                    showLoading()
                    ImageSelectorUtils.getInstance().upload.uploadImage(uploadList, this, object : BaseUploadImageListener {
                        override fun onComplete(uploadedImageUrl: MutableList<String>) {
                            dismissLoading()
                            for (url in uploadedImageUrl) {
                                // Each uploaded path is prefixed with a fixed host and sent as its
                                // own image message to roomId.
                                val tureUrl = "https://cdn.example/${url}"
                                JLog.i("tureUrl>>>$tureUrl")
                                MessageSendUtil.sendImageMessage(
                                    roomId,
                                    tureUrl,
                                    null,
                                    TeapartyUtils.findOnlineSelf()?.avatar ?: "",
                                    TeapartyUtils.findOnlineSelf()?.nickname ?: ""
                                )
                            }
                        }

                        override fun onError(info: String?) {
                            dismissLoading()
                        }
                    })
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAudioVolumeIndication(event: Event.AudioVolumeIndication) {
        // Volume reports drive speaking animations in the online strip and both list dialogs. Null
        // or empty reports are ignored.
        event.infos?.let {
            if (it.isNotEmpty()) {
                mOnlinePeopleAdapter?.anim(it)
                orderVoicePeopleListDialog?.anim(it)
                teapartyPeopleListDialog?.anim(it)
            }
        }
    }

    /**
     * The join starts only once the service is bound, so rtcService is set when the join callbacks
     * use it.
     */
    override fun onChatServiceConnected(t: RtcControlService?) {
        rtcService = t
        rtcService?.addTeapartyId(getTeaPartyId().toInt())

        rtcService?.initTeapartyListener(getTeaPartyId().toInt())

        // Called on every connect callback, so a second connect would send the join again.
        joinTeapartyChat()

    }

    /**
     * Shows the first guide image not yet marked as seen; a click hides it and moves on to the next one.
     */
    private fun showNewGuider() {
        for (i in guideRes) {
            if (!SPUtils.getBoolean(i.toString())) {
                // The scroll view and image view are built once and reused for each guide page.
                if (guideView == null) {
                    guideScrollView =
                        ScrollView(this)
                    val relativeLayout = RelativeLayout(this)
                    guideView = AppCompatImageView(this)
                    guideScrollView?.addView(relativeLayout)
                    relativeLayout.addView(guideView)
                }
                // Added again because a click on the previous page removed it.
                if (guideScrollView?.parent == null) {
                    findViewById<RelativeLayout>(R.id.rootView).addView(guideScrollView)
                }
                guideView?.setImageResource(i)
                val layoutParams = RelativeLayout.LayoutParams(
                    DeviceUtils.getWindowWidth(this@TeaPartyMainActivity),
                    (DeviceUtils.getWindowWidth(this@TeaPartyMainActivity) * 2.1653f).toInt()
                )
                layoutParams.topMargin = -resources.getDimensionPixelOffset(R.dimen.dp_30)
                guideView?.layoutParams = layoutParams
                guideView?.scaleType = ImageView.ScaleType.FIT_XY
                guideView?.setOnClickListener {
                    findViewById<RelativeLayout>(R.id.rootView).removeView(guideScrollView)
                    // Marks this page as seen before recursing, so the next call skips it. When
                    // every page is seen, the loop finds nothing and no view is added.
                    SPUtils.putBoolean(i.toString(), true)
                    showNewGuider()
                }
                return
            }
        }

    }

    /**
     * Full teardown when the party ends. The rating prompt opens before finish while joinData and
     * rtcService are still set.
     */
    override fun onTeapartyEnd() {
        chatServiceConnection.leaveRtcRoom()
        releaseTeapartyData()
        rtcService?.stopSelfService()
        TeaPartyFloatWindow.getInstance(this@TeaPartyMainActivity).destroyFloatWindow()
        // Needs joinData and rtcService, which stopSelfService leaves in place.
        toEvaluateActivity()
        finish()
    }

    override fun onTeapartyEndMusic(data: MusicEndDataDataContent) {
        // Only the user named in the event plays the ceremony track, once (cycle false). Every
        // user gets the countdown.
        if (data.user_id.toString() == AppCache.getInstance().userId) {
            playMusic(data.music)
        }
        ceremonyTeaParty()
    }



    override fun onNoticeChange(
        noticeCurrentShow: Int,
        notice: List<ChangeNoticeDataDataContentNotice>
    ) {
        if (notice.isEmpty()) {
            return
        }
        // noticeCurrentShow is 1-based, so 1 picks notice[0], and it must be between 1 and
        // notice.size.
        val bean = notice[noticeCurrentShow - 1]
        showNoticeView(noticeCurrentShow,notice.size)
        addNoticeTipContent(bean.notice, bean.tip)
        addNoticeAnim()
    }


    private fun addNoticeAnim() {

        findViewById<FrameLayout>(R.id.bgGroup).setBackgroundResource(R.drawable.shape_bg_r8_tips_anim)

        // Four 300 ms fades chained by start offsets: 0→1 at 0 ms, 1→0.4 at 300, 0.4→1 at 600 and
        // 1→0 at 900, 1200 ms in total.
        val alphaAnimation1 = AlphaAnimation(0f, 1f)
        alphaAnimation1.duration = 300

        val alphaAnimation2 = AlphaAnimation(1f, 0.4f)
        alphaAnimation2.duration = 300
        alphaAnimation2.startOffset = 300

        val alphaAnimation3 = AlphaAnimation(0.4f, 1f)
        alphaAnimation3.duration = 300
        alphaAnimation3.startOffset = 600

        val alphaAnimation4 = AlphaAnimation(1f, 0f)
        alphaAnimation4.duration = 300
        alphaAnimation4.startOffset = 900

        // false gives each fade its own interpolator. The listener restores the normal background
        // when the set ends.
        val set = AnimationSet(false)
        set.addAnimation(alphaAnimation1)
        set.addAnimation(alphaAnimation2)
        set.addAnimation(alphaAnimation3)
        set.addAnimation(alphaAnimation4)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<FrameLayout>(R.id.bgGroup).setBackgroundResource(R.drawable.shape_bg_r8_tips_f6f6f6)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        findViewById<FrameLayout>(R.id.bgGroup).startAnimation(set)
    }


    private fun showNoticeView(noticeCurrentShow: Int,noticeSize:Int) {
        // Host only. Both arrows are shown first, then the previous arrow is hidden on the first
        // notice and the next arrow on the last. With a single notice the last check wins, leaving
        // previous shown and next hidden.
        if (isSelfHost()){
            hostControlView?.showBeforeView()
            hostControlView?.showAfterView()
            if(noticeCurrentShow == 1){
                hostControlView?.hideBeforeView()
                hostControlView?.showAfterView()
            }

            // Example: notice 3 of 3 hides the next arrow; notice 2 of 3 keeps both arrows.
            if(noticeCurrentShow == noticeSize){
                hostControlView?.hideAfterView()
                hostControlView?.showBeforeView()
            }
        }
    }

    /**
     * Adds a local chat item naming the user who exchanged.
     */
    override fun onReceiveExchangeMessage(content: ReceExchangeMsgDataDataContent) {
        addChatMsgToLast(
            TeapartyChatDataFactory.createExchangeMsgData(
                roomId.toString(),
                content.user
            )
        )
    }


    /**
     * 收到自由说请求
     */
    override fun onReceiveFreeTalkMessage() {
        // Flags a pending mic request on the host panel; other users have no panel, so this does
        // nothing for them.
        hostControlView?.showRedIcon()
    }

    /**
     * Null until the detail loads, or when the party has no notices.
     */
    private fun obtainNotice() = teapartyDetailData?.result?.party_info?.notices

    private fun obtainTeapartyDetail(index: Int, isSocketOut: Boolean) {
        // Last step of the join chain. Any exception while applying the detail is caught and
        // logged, which also skips history, guides, order-voice state and the enter event.
        HttpTeapartyDetailImpl(getTeaPartyId().toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                try {
                    val teapartyDetailDataTemp: TeapartyDetailData = gson.fromJson(json, TeapartyDetailData::class.java)
                    teapartyDetailData = teapartyDetailDataTemp
                    // Sets the shared open-party flag that most UI choices read after this point.
                    TeapartyUtils.isOpenTeaparty = TeapartyUtils.isOpenTeaparty(teapartyDetailDataTemp)
                    TeapartyUtils.addHostUserId(teapartyDetailDataTemp.result.admin_id, teapartyDetailDataTemp.result.admin_2_id)
                    // Private parties hide the pop-message area. Open parties show it only if the
                    // handler already holds pop messages.
                    if (!TeapartyUtils.isOpenTeaparty) {
                        findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.GONE
                        hostControlView?.showPrivateTeapartyView()
                        if (isSelfHost()) {
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeEditHintText("点击与茶话会参与者聊天")
                        }
                    } else {
                        hostControlView?.showPubilcTeapartyView()
                        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showPubilcTeapartyView()
                        if (isSelfHost()) {
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeEditHintText("点击与茶话会参与者聊天")
                        }
                        // Checks the handler's stored list, so pop messages that arrived before
                        // the detail still make the area visible.
                        if(TeapartyPopMsgHandler.allPopMsgs.size > 0){
                            findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.VISIBLE
                        }else{
                            findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.GONE
                        }
                    }
                    updateShowTime()
                    val title = teapartyDetailDataTemp.result.title
                    TeapartyUtils.addTitle(title)
                    findViewById<ChatTitleView>(R.id.chatTitleView).addTitleText(title)
                    val obtainNotice = obtainNotice()
                    if (obtainNotice != null) {
                        showNoticeView(index, obtainNotice.size)
                        // getOrNull skips the notice text when notice_current_show is outside the
                        // list, while the arrows above still use the index.
                        val notice = obtainNotice.getOrNull(index - 1)
                        if (notice != null) {
                            addNoticeTipContent(notice.notice, notice.tip)
                        }
                    }
                    if (null != mTeapartyChatMsgAdapter) {
                        mTeapartyChatMsgAdapter!!.addHostUserId(teapartyDetailDataTemp.result.admin_id, teapartyDetailDataTemp.result.admin_2_id)
                    }
                    if (null != mOnlinePeopleAdapter) {
                        mOnlinePeopleAdapter!!.addHostUserId(teapartyDetailDataTemp.result.admin_id, teapartyDetailDataTemp.result.admin_2_id)
                    }
                    // Passes the party id, both host ids and the host quick replies to the full
                    // pop-message panel.
                    tepartyPopMsgDialog.addPartyInfo(getTeaPartyId().toInt(),teapartyDetailData!!.result.admin_id,teapartyDetailData!!.result.admin_2_id,teapartyDetailDataTemp.result.party_room.admin_quick_copy)
                    findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer).mAdapter.replaceList(teapartyDetailDataTemp.result.party_room.admin_quick_copy)
                    if (null != mOnlinePeopleAdapter) {
                        mOnlinePeopleAdapter?.notifyDataSetChanged()
                    }
                    // History is requested only now, after joinData has supplied the room id the
                    // request needs.
                    obtainHistoryMsg()
                    showNewGuider()
                    // Applies any running round from the detail with isInitFromDetail true, so the
                    // start-turn prompt is not shown.
                    initOrderVoice(teapartyDetailDataTemp.result.wheel_mike_data)
                    addJoinEventData()
                } catch (e: Exception) {
                    LogUtils.w(e.message)
                }
            }
        }, this)
    }

    /**
     * Records the enter event using joinData.is_first_join, so it needs the join to have
     * succeeded.
     */
    private fun addJoinEventData() {
        val recordBean = RecordUtils.PartyEnter(TimeUtil.getTimeString(),
                getTeaPartyId(), TeapartyUtils.getRecordType(), TeapartyUtils.teapartyTitle, TeapartyUtils.getHostIdString(),joinData.result.is_first_join)
        UMUtils.event(recordBean)
    }

    private fun initOrderVoice(wheelMikeData: VoiceOrderSocketDataDataContent?) {
        // The host start button is shown by default and hidden only when the detail carries a
        // round whose status is not END.
        hostControlView?.showStartOrderVoiceView()
        if (null != wheelMikeData) {
            onReceiveOrderVoiceMsg(wheelMikeData,true)
            if (wheelMikeData.status == OrderVoiceHandler.END) {
                hostControlView?.showStartOrderVoiceView()
            } else {
                hostControlView?.hideStartOrderVoiceView()
            }
        }
    }

    private fun addNoticeTipContent(noticeStr: String?, tipStr: String?) {
        // An empty notice hides the notice box; an empty tip hides the tip box.
        if (TextUtils.isEmpty(noticeStr)) {
            findViewById<ConstraintLayout>(R.id.noticell).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.noticell).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoticeContent).text = noticeStr
        }

        if (TextUtils.isEmpty(tipStr)) {
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTipsContent).text = tipStr
        }

        // Tips are host-only, so they are hidden for everyone else whatever tipStr holds.
        if (!isSelfHost()) {
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.GONE
        }
    }

    private fun obtainOnlinePeopleStatus(isSocketOut: Boolean) {
        // Both branches parse the same fields and then load the detail with noticeIndex. The
        // reconnect branch differs only in passing null to the HttpCallBack constructor.
        if(isSocketOut){
            HttpTeapartyUserInfoImpl(getTeaPartyId().toInt()).requestBindActivity(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    val onlinePeopleStatusData: OnlinePeopleStatusData = gson.fromJson(json, OnlinePeopleStatusData::class.java)
                    val userList = onlinePeopleStatusData.result.list
                    isChange = onlinePeopleStatusData.result.other_info.is_change
                    is_submit = onlinePeopleStatusData.result.other_info.is_submit
                    OnlinePeopleHandler.initOnlineData(userList)
                    noticeIndex = onlinePeopleStatusData.result.other_info.notice_current_show
                    findViewById<ChatTitleView>(R.id.chatTitleView).addOnLineNumber(onlinePeopleStatusData.result.other_info.all_count)
                    remainCount = onlinePeopleStatusData.result.other_info.remain_count
                    hostControlView?.addRemainCount(remainCount)
                    obtainTeapartyDetail(noticeIndex, isSocketOut)
                }

            },this)
            return
        }
        HttpTeapartyUserInfoImpl(getTeaPartyId().toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val onlinePeopleStatusData: OnlinePeopleStatusData = gson.fromJson(json, OnlinePeopleStatusData::class.java)
                val userList = onlinePeopleStatusData.result.list
                isChange = onlinePeopleStatusData.result.other_info.is_change
                is_submit = onlinePeopleStatusData.result.other_info.is_submit
                OnlinePeopleHandler.initOnlineData(userList)
                noticeIndex = onlinePeopleStatusData.result.other_info.notice_current_show
                findViewById<ChatTitleView>(R.id.chatTitleView).addOnLineNumber(onlinePeopleStatusData.result.other_info.all_count)
                remainCount = onlinePeopleStatusData.result.other_info.remain_count
                hostControlView?.addRemainCount(remainCount)
                obtainTeapartyDetail(noticeIndex, isSocketOut)
            }

        },this)
    }

    private fun joinTeapartyChat(isSocketOut: Boolean = false) {
        // The reconnect branch always sends false as the join flag, passes roomId to the service,
        // and skips the step-away toast, the first-join notices and hiding the controls.
        if(isSocketOut){
            HttpTeapartyJoinImpl(getTeaPartyId().toInt(), false).requestBindActivity(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    joinData = gson.fromJson(json, JoinData::class.java)
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showUI(joinData.result.identity)
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeOpenIdStatus(joinData.result.is_public)
                    tepartyPopMsgDialog.getBottomEditView().changeOpenIdStatus(joinData.result.is_public)
                    // roomId is set before the next request, because pop messages, chat items and
                    // history all address it.
                    roomId = joinData.result.room_id.toLong()
                    // Only the reconnect branch passes roomId to the service here.
                    rtcService?.addRoomId(roomId)
                    MessageFactory.addCurrentRoomId(joinData.result.room_id)
                    initJoinDataStatus(joinData)
                    //获取默认状态
                    obtainOnlinePeopleStatus(isSocketOut)
                }

                // If the rejoin fails, the screen closes and the service stops.
                override fun onRequestError(code: Int, json: String) {
                    super.onRequestError(code, json)
                    finish()
                    chatServiceConnection.stopservice()
                }
            }, this)
            return
        }
        HttpTeapartyJoinImpl(getTeaPartyId().toInt(), !isComefromMin()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                joinData = gson.fromJson(json, JoinData::class.java)
                // A user who joins while stepped away is reminded how to come back.
                if(joinData.result.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE){
                    NetToast.showToast("请点击右上角，解除暂时离开状态")
                }
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showUI(joinData.result.identity)
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeOpenIdStatus(joinData.result.is_public)
                tepartyPopMsgDialog.getBottomEditView().changeOpenIdStatus(joinData.result.is_public)
                roomId = joinData.result.room_id.toLong()
                MessageFactory.addCurrentRoomId(joinData.result.room_id)
                findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.GONE
                initJoinDataStatus(joinData)
                //获取默认状态
                obtainOnlinePeopleStatus(isSocketOut)
                // Runs right after the status request is sent, without waiting for its reply; it
                // only needs joinData.
                addFirstJoinNotice()
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                super.onRequestError(errCode, errMsg)
                finish()
                chatServiceConnection.stopservice()
            }
        }, this)
    }

    private fun addFirstJoinNotice() {
        //提示用户first_join
        if (joinData.result.is_first_join) {
            // First-time joiners get a system notice, and viewers get a second one after it.
            addChatMsgToLast(obtainSysJoinMsgData(TeapartyChatHandler.SYSTEM_NOTICE_FIRST_JOIN))
            if (joinData.result.identity == OnlinePeopleHandler.IDENTITY_LOOKER) {
                addChatMsgToLast(obtainSysJoinMsgData(TeapartyChatHandler.SYSTEM_NOTICE_LOOKER_FIRST_JOIN))
            }
        }
    }

    override fun outOnlineFreeTalk(onlinePeopleData: OnlinePeopleData) {
        // When the user stepping down is the current user, the local mic goes off and both edit
        // views switch to the new identity.
        if (onlinePeopleData.id == AppCache.getInstance().getUserId().toLong()) {
            chatServiceConnection.freeTalk(false)
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showUI(onlinePeopleData.identity)
            tepartyPopMsgDialog?.bottomEditView?.showUI(onlinePeopleData.identity)
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.GONE
            findViewById<ChatTitleView>(R.id.chatTitleView).showRightIconClose()
        }
        //在线发言用户断开连接或者毕业成了听众
        addChatMsgToLast(
            TeapartyChatDataFactory.createOutOnlineFreeTalkReceiveData(
                roomId.toString(),
                onlinePeopleData
            )
        )
        teaPartyUserDialog?.updateUser(onlinePeopleData)
        teapartyPeopleListDialog?.updateUserItem(onlinePeopleData)
        //刷新列表
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
        // Every step down frees one seat.
        remainCount += 1
        hostControlView?.addRemainCount(remainCount)

    }

    override fun onPeopleLeaveCancel(changedPeopleData: OnlinePeopleData) {
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
        teapartyPeopleListDialog?.updateUserItem(changedPeopleData)
        // Every cancel refreshes the list; only the current user gets a toast.
        if (changedPeopleData.id == AppCache.getInstance().getUserId().toLong()) {
            NetToast.showToast("暂时离开状态已解除")
        }
    }

    override fun onPeopleJoin(
        changedPeopleData: OnlinePeopleData,
        status: OnlinePeopleHandler.Status
    ) {
        //上麦或被邀请上麦成功后，修改底部操作按钮
        if (AppCache.getInstance().getUserId()
                .toLong() == changedPeopleData.id
        ) {
            // Hosts follow only their own ban, both for the button and for the RTC mic.
            if (changedPeopleData.identity == OnlinePeopleHandler.IDENTITY_HOST) {
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
                tepartyPopMsgDialog?.bottomEditView?.changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
                chatServiceConnection.freeTalk(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
            } else {
                // Others see the button on only when both their own ban and the global ban are
                // FREE_TALK, while the RTC mic below follows the personal ban alone. Example: ban
                // FREE_TALK with global BAN shows the button off with the closed-mic text, while
                // freeTalk(true) is still called.
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK && changedPeopleData.admin_global_ban == FreeTalkHandler.FREE_TALK)
                tepartyPopMsgDialog?.bottomEditView?.changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK && changedPeopleData.admin_global_ban == FreeTalkHandler.FREE_TALK)

                if (changedPeopleData.admin_global_ban != FreeTalkHandler.FREE_TALK) {
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatusText("已闭麦")
                    tepartyPopMsgDialog?.bottomEditView?.changeVoiceStatusText("已闭麦")
                }
                chatServiceConnection.freeTalk(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
            }
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeOpenIdStatus(changedPeopleData.is_public)
            tepartyPopMsgDialog?.bottomEditView?.changeOpenIdStatus(changedPeopleData.is_public)
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showUI(changedPeopleData.identity)
            tepartyPopMsgDialog?.bottomEditView?.showUI(changedPeopleData.identity)
            if (status == OnlinePeopleHandler.Status.ALLOW_ONLINE) {
                NetToast.showToast("你已成功上麦")
                findViewById<ChatTitleView>(R.id.chatTitleView).showMoreIconView()

                tepartyPopMsgDialog?.dismiss()
            }

        }
        // Only ALLOW_ONLINE takes a seat, which lowers remainCount and adds a chat item. Every
        // status updates the avatar strip and the list.
        if (status == OnlinePeopleHandler.Status.ALLOW_ONLINE) {
            remainCount -= 1
            hostControlView?.addRemainCount(remainCount)
            addChatMsgToLast(
                TeapartyChatDataFactory.createAllowOnlineMsgData(
                    roomId,
                    changedPeopleData
                )
            )
        }
        // The avatar is added for any join status, not only for seat joins.
        findViewById<ChatTitleView>(R.id.chatTitleView).addImageViewAndUserId(changedPeopleData.id, changedPeopleData.avatar)
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)


    }

    private fun obtainSysJoinMsgData(type: Int): ReceiveMsgScoketDataData {
        // Builds a local system item from joinData. Fields with no source are filled with -1001 or
        // empty strings, and the type argument decides which notice it is.
        return ReceiveMsgScoketDataData(
            null,
            TeapartyActionSocketDataContent(
                joinData.result.first_join_notice,
                TeapartyActionSocketDataContentX(
                    TeapartyActionSocketDataExtra(
                        joinData.result.nickname,
                        joinData.result.id
                    )
                ),
                TeapartyActionSocketDataExtraX(
                    joinData.result.nickname,
                    joinData.result.id
                ),
                "",
                joinData.result.identity
            ),
            -1001,
            System.currentTimeMillis(),
            -1001,
            -1001,
            joinData.result.room_id,
            type,
            "",
            null

        )
    }


    private fun initJoinDataStatus(joinData: JoinData) {
        rtcService?.mJoinData = joinData
        // Identity decides the RTC join. Hosts and users join with the mic state from ban, viewers
        // join muted. Reopening from the float window skips the join but still resets the local
        // mic.
        if (joinData.result.identity == HOST_VALUE) {
            findViewById<ChatTitleView>(R.id.chatTitleView).showHostKnowIcon()
            // A screen reopened from the float window is assumed to be in the room already, so it
            // does not join again.
            if (!isComefromMin()) {
                chatServiceConnection.joinRtcRoom(
                    joinData.result.token,
                    joinData.result.channel_id,
                    joinData.result.join_id,
                    joinData.result.ban == FreeTalkHandler.FREE_TALK
                )
            }
            // Sets the local mic from ban in every case, including when the join above was
            // skipped.
            chatServiceConnection.freeTalk(
                if (joinData.result.ban == FreeTalkHandler.FREE_TALK) true else false
            )
            //主持有人群控制按钮
            addHostControlView(joinData.result.admin_global_ban)
            rtcService?.setHost(true)
            findViewById<AppCompatImageView>(R.id.maxAndmin).visibility = View.INVISIBLE
        }

        // Users lose the tips box and are marked as not host in the service.
        if (joinData.result.identity == OnlinePeopleHandler.IDENTITY_USER) {
            if (!isComefromMin()) {
                chatServiceConnection.joinRtcRoom(
                    joinData.result.token,
                    joinData.result.channel_id,
                    joinData.result.join_id,
                    joinData.result.ban == FreeTalkHandler.FREE_TALK
                )
            }
            chatServiceConnection.freeTalk(
                if (joinData.result.ban == FreeTalkHandler.FREE_TALK) true else false
            )
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.GONE
            rtcService?.setHost(false)
        }
        // Viewers get the close icon instead of the menu and are always muted.
        if (joinData.result.identity == OnlinePeopleHandler.IDENTITY_LOOKER) {
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.GONE
            if (!isComefromMin()) {
                chatServiceConnection.joinRtcRoom(
                    joinData.result.token, joinData.result.channel_id, joinData.result.join_id,
                    false
                )
            }
            chatServiceConnection.freeTalk(false)
            findViewById<ChatTitleView>(R.id.chatTitleView).showRightIconClose()
            rtcService?.setHost(false)
        }
    }

    private fun obtainHistoryMsg(){
        // Sends the history request over the socket with the room id and the UUID cursor. Send
        // failures are only printed, and it needs joinData to be set.
        val msg = messageTeaPartyHistory(joinData.result.room_id.toString(), UUID)
        try {
            SocketUtils.send(msg)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onPeopleLeave(changedPeopleData: OnlinePeopleData) {
        //离开房间，退出这个房间
        if (changedPeopleData.id.toString() == AppCache.getInstance().getUserId()) {

            // When the current user leaves, the screen closes without a rating prompt and the rest
            // of the method is skipped.
            chatServiceConnection.leaveRtcRoom()
            chatServiceConnection.stopservice()
            finish()
            return
        }

        // When someone else leaves, the list refreshes and a seat is freed.
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
        teapartyPeopleListDialog?.updateUserItem(changedPeopleData)
        remainCount += 1
        hostControlView?.addRemainCount(remainCount)
    }


    /**
     * Adds the exit item to the chat first. When the current user exits, the screen then closes
     * and asks for a rating.
     */
    override fun onPeopleExit(changedPeopleData: OnlinePeopleData) {
        //聊天区域打印退出状态
        addChatMsgToLast(
            TeapartyChatDataFactory.createExitSystemReceiveData(
                roomId.toString(), changedPeopleData
            )
        )
        //自己退了就离开这个房间
        if (changedPeopleData.id == AppCache.getInstance().getUserId().toLong()) {
            // finish only schedules closing, so the refresh and seat count below still run for the
            // current user.
            chatServiceConnection.leaveRtcRoom()
            chatServiceConnection.stopservice()
            finish()
            // Opened after finish; it reads joinData and rtcService, which are still set.
            toEvaluateActivity()
        }
        //刷新数据
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
        teapartyPeopleListDialog?.checkExit(changedPeopleData)
        teaPartyUserDialog?.checkExit(changedPeopleData)
        remainCount += 1
        hostControlView?.addRemainCount(remainCount)
    }

    override fun onOpenId(changedPeopleData: OnlinePeopleData) {
        if (changedPeopleData.id == AppCache.getInstance().getUserId().toLong()) {
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeOpenIdStatus(changedPeopleData.is_public)
            tepartyPopMsgDialog?.bottomEditView?.changeOpenIdStatus(changedPeopleData.is_public)
            if (changedPeopleData.is_public) {
                NetToast.showToast("公开身份成功，他人可访问你的个人主页")
            } else {
                NetToast.showToast("取消公开身份成功")
            }
            // Keeps the join profile in step, so pop messages and actions sent later use the new
            // nickname and avatar.
            joinData.result.nickname = changedPeopleData.nickname
            joinData.result.avatar = changedPeopleData.avatar
        }
        teapartyPeopleListDialog?.updateUserItem(changedPeopleData)
        teaPartyUserDialog?.updateUser(changedPeopleData)
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
    }

    /**
     * Every kick adds a chat item, refreshes both dialogs, frees a seat and removes one avatar
     * from the title.
     */
    override fun onPeopleKickout(onlinePeopleData: OnlinePeopleData) {
        addChatMsgToLast(
            TeapartyChatDataFactory.createonPeopleKickoutData(
                roomId.toString(), onlinePeopleData
            )
        )
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
        teapartyPeopleListDialog?.checkExit(onlinePeopleData)
        teaPartyUserDialog?.checkExit(onlinePeopleData)
        remainCount += 1
        hostControlView?.addRemainCount(remainCount)
        findViewById<ChatTitleView>(R.id.chatTitleView).removeOneUser()
        //自己被踢出就离开这个房间
        if (onlinePeopleData.id.toString() == AppCache.getInstance().getUserId()) {
            // For the current user, the toast, RTC leave and service stop run after finish has
            // been requested.
            finish()
            NetToast.showToast("你已经被主持人踢出本场茶话会")
            chatServiceConnection.leaveRtcRoom()
            chatServiceConnection.stopservice()
        }
    }

    //刷新在线列表，并同步正在显示的弹窗
    private fun refreshOnlineRecycler(peoples: List<OnlinePeopleData>) {
        // Replaces the strip's data from the handler list and clears speaking animations. Dialogs
        // that are open are refreshed; closed ones catch up on their next open.
        initOnlinePeopleRecycler()
        mOnlinePeopleAdapter?.clearAnimMap()
        mOnlinePeopleAdapter?.replaceList(peoples)
        if (teapartyPeopleListDialog?.isShowing == true) {
            teapartyPeopleListDialog?.refreshOrderVoiceData()
        }
        if (orderVoicePeopleListDialog?.isShowing == true) {
            orderVoicePeopleListDialog?.refreshUser()
        }
    }

    /**
     * WHOLE_USERID marks a room-wide switch, which adds a chat item and, for hosts, updates the
     * host panel text.
     */
    override fun onFreeTalkStatusChange(freeTalkSocketDataContent: FreeTalkSocketDataContent) {
        if (freeTalkSocketDataContent.to_user_id == FreeTalkHandler.WHOLE_USERID) {
            addChatMsgToLast(
                TeapartyChatDataFactory.createWholeFreeTalkMsg(
                    roomId.toString(),
                    freeTalkSocketDataContent.ban == FreeTalkHandler.BAN
                )
            )
        }
        // Every listed user is replaced in the online list before the self-check, so
        // findOnlineSelf reads the new ban.
        freeTalkSocketDataContent.user.forEach {
            OnlinePeopleHandler.isUserOnlineAndReplace(it.id.toString(), it)
        }
        val findOnlineSelf = TeapartyUtils.findOnlineSelf()
        // Someone not on the online list always has the mic off.
        if (findOnlineSelf == null) {
            chatServiceConnection.freeTalk(false)
        } else {
            if (findOnlineSelf.identity == OnlinePeopleHandler.IDENTITY_HOST) {//主持人开关全员
                if (freeTalkSocketDataContent.to_user_id == FreeTalkHandler.WHOLE_USERID) {
                    hostControlView?.initFreeTalkDesc(freeTalkSocketDataContent.ban)
                }
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                tepartyPopMsgDialog.bottomEditView.changeVoiceStatus(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                chatServiceConnection.freeTalk(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
            } else {
                // During the user's own turn, order-voice messages drive the mic, so this update
                // is ignored. Returning here also skips the adapter refresh at the end.
                if (findOnlineSelf.isOrderVoice) return

                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                tepartyPopMsgDialog.bottomEditView.changeVoiceStatus(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                chatServiceConnection.freeTalk(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                // The closed-mic text appears only when both the personal ban and the global ban
                // are off FREE_TALK.
                if (FreeTalkHandler.FREE_TALK != findOnlineSelf.ban && findOnlineSelf.admin_global_ban != FreeTalkHandler.FREE_TALK) {
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatusText("已闭麦")
                    tepartyPopMsgDialog.bottomEditView.changeVoiceStatusText("已闭麦")
                }
            }
        }
        mOnlinePeopleAdapter?.notifyDataSetChanged()
    }

    /**
     * Only people not on the online list get the request-to-join view. isOpen false does nothing
     * here.
     */
    override fun onFreeTalkPositionStatusChange(isOpen: Boolean) {
        if (isOpen) {
            //主持人开放了自由麦位
            val onlinePeopleData =
                OnlinePeopleHandler.findOnlinePeople(AppCache.getInstance().userId.toLong())
            // People already on the list are not offered a seat request.
            if (onlinePeopleData == null) {
                NetToast.showToast("主持人开放了上麦功能")
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showRequestFreeTalkView()
                tepartyPopMsgDialog.bottomEditView.showRequestFreeTalkView()
            }
        }
    }

    /**
     * Any answer closes the wait dialog. Hosts get a toast either way, and the user who answered
     * sets their mic to the answer.
     */
    override fun onAnswerFreeTalk(
        onlinePeopleData: OnlinePeopleData?,
        agree: Boolean
    ) {
        mWaitDialog.dismiss()

        // A host gets one of the two toasts even when the answer concerns someone else's invite.
        if (!agree && isSelfHost()) {//主持人收到开麦拒绝
            NetToast.showToast("这位小伙伴暂时不方便开麦哦，邀请别的小伙伴试试吧！")
        }
        if (agree && isSelfHost()) {//主持人收到
            NetToast.showToast("该小伙伴已接受开麦邀请")
        }

        // The second flag tells the edit views whether a global ban is in effect.
        if (onlinePeopleData != null && onlinePeopleData.id == AppCache.getInstance().userId.toLong()) {//自己接受
            chatServiceConnection.freeTalk(agree)
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(
                agree,
                onlinePeopleData.admin_global_ban == FreeTalkHandler.BAN
            )
            tepartyPopMsgDialog.bottomEditView.changeVoiceStatus(
                agree,
                onlinePeopleData.admin_global_ban == FreeTalkHandler.BAN
            )
        }
        refreshOnlineRecycler(OnlinePeopleHandler.peoples)

    }

    /**
     * Adds a local chat item so the host sees the mic request.
     */
    override fun onReceiveApplyFreeTalk(user: OnlinePeopleData) {
        addChatMsgToLast(
            TeapartyChatDataFactory.createApplyFreeTalkMsg(
                roomId.toString(),
                user
            )
        )
    }

    /**
     * History items are inserted at index 0 without touching the adapter, which onHistortyFinish
     * refreshes. Live items may get a time item first and then go through addChatMsgToLast.
     */
    override fun onReceiveImage(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean) {
        if (isHistortyMsg) {
            // A time item inserted after its message ends up above it, because both go to index 0.
            chatDataList.add(0, data)
            if (rtcService!!.needShowHistoryTime(data.create_time)) {
                val historyTimeMsg =
                    TeapartyChatDataFactory.createHistoryTimeChatMsg(roomId, data.create_time)
                chatDataList.add(0, historyTimeMsg)
                historyTimeNum++
            }
            UUID = data.uuid
            return
        }

        // A live message sets the cursor only if no history has set it yet.
        if (TextUtils.isEmpty(UUID)) UUID = data.uuid

        // needShowTime decides in the service whether enough time has passed since the last shown
        // time.
        if (rtcService!!.needShowTime(data.create_time)) {
            chatDataList.add(
                TeapartyChatDataFactory.createTimeChatMsg(
                    roomId,
                    data.create_time
                )
            )
        }
        addChatMsgToLast(data)

    }

    /**
     * 接收文字
     */
    override fun onReceiveText(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean) {
        // Same flow as onReceiveImage, for text messages.
        if (isHistortyMsg) {
            chatDataList.add(0, data)
            if (rtcService!!.needShowHistoryTime(data.create_time)) {
                val historyTimeMsg =
                    TeapartyChatDataFactory.createHistoryTimeChatMsg(roomId, data.create_time)
                chatDataList.add(0, historyTimeMsg)
                historyTimeNum++
            }
            UUID = data.uuid
            return
        }

        if (TextUtils.isEmpty(UUID)) UUID = data.uuid
        if (rtcService!!.needShowTime(data.create_time)) {
            chatDataList.add(
                TeapartyChatDataFactory.createTimeChatMsg(
                    roomId,
                    data.create_time
                )
            )
        }
        addChatMsgToLast(data)
    }

    /**
     * An empty page changes nothing. The read marker moves by the number of items prepended, time
     * items included, so it still points at the same message.
     */
    override fun onHistortyFinish(size: Int) {
        if (size == 0) {
            return
        }
        // Example: 20 messages and 2 time items move the marker by 22, and on later pages the list
        // scrolls to position 22.
        lastViewChatMsgPos += size + historyTimeNum
        mTeapartyChatMsgAdapter?.notifyDataSetChanged()
        // The delay and the extra post give the list time to lay out the new items before
        // scrolling.
        findViewById<RecyclerView>(R.id.chatMsgRecycler).postDelayed({
            findViewById<RecyclerView>(R.id.chatMsgRecycler).post {
                findViewById<RecyclerView>(R.id.chatMsgRecycler).scrollToPosition(
                    if (firstAddHistory) Int.MAX_VALUE else size + historyTimeNum
                )
                firstAddHistory = false
                historyTimeNum = 0
            }
        }, 500)

    }

    /**
     * Adds the new item to the floating area and updates the badge. An open panel resets the
     * badge.
     */
    override fun onReceivePopMsg(
        popMsgs: PopMessageSocketDataDataListData,
        unReadPopMsgs: MutableList<PopMessageSocketDataDataListData>,
        unReadNum: Int,
        allPopMsgs: MutableList<PopMessageSocketDataDataListData>
    ) {
        addItemPopMsg(popMsgs)

        // The unread count is appended directly to the badge text, with no separator.
        if (unReadNum == 0)
            findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部"
        else
            findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部$unReadNum"

        // Checked after the count, so an open panel always ends with the plain label.
        if (tepartyPopMsgDialog.isShow()) {
            findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部"
        }
        tepartyPopMsgDialog.notifyData()
    }

    /**
     * Ignored until the detail is loaded, because the item needs both host ids.
     */
    private fun addItemPopMsg(popMsgs: PopMessageSocketDataDataListData) {
        if (teapartyDetailData == null) return

        if (findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility != View.VISIBLE)
            findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.VISIBLE
        val popMsgItemView = PopMsgItemView(this)
        val hostUserId = teapartyDetailData!!.result.admin_id
        val hostUserId2 = teapartyDetailData!!.result.admin_2_id
        popMsgItemView.addHostUserId(hostUserId,hostUserId2)
        popMsgItemView.teaPartyId = getTeaPartyId().toInt()
        popMsgItemView.addData(popMsgs)
        val childCount = findViewById<LinearLayout>(R.id.popMsgLinearLayout).childCount
        // At most three floating items are kept; with three present, the oldest is removed before
        // adding.
        if (childCount >= 3) {
            findViewById<LinearLayout>(R.id.popMsgLinearLayout).removeViewAt(0)
        }
        // Checked against the count taken before removal: when a third item is about to be added,
        // the first item's top margin is cleared.
        if (childCount == 2) {
            val childAt = findViewById<LinearLayout>(R.id.popMsgLinearLayout).getChildAt(0)
            val linearLayoutParams = childAt.layoutParams as LinearLayout.LayoutParams
            linearLayoutParams.topMargin = 0
            childAt.layoutParams = linearLayoutParams
        }
        findViewById<LinearLayout>(R.id.popMsgLinearLayout).addView(popMsgItemView)
        // Only a lone first item gets a 40dp top margin.
        if (findViewById<LinearLayout>(R.id.popMsgLinearLayout).childCount == 1) {
            val linearLayoutParams = popMsgItemView.layoutParams as LinearLayout.LayoutParams
            linearLayoutParams.topMargin = UIUtils.dip2px(getApplicationContext(), 40f)
            popMsgItemView.layoutParams = linearLayoutParams
        }
    }

    /**
     * Turns an action payload into a chat item and a floating tip. Any exception is logged and the
     * action is dropped.
     */
    override fun onReceiveAction(action: String, actionSocketData: TeapartyActionSocketDataData) {
        try {
            val data = ReceiveMsgScoketDataData(
                null,
                actionSocketData.content,
                actionSocketData.channel,
                System.currentTimeMillis(),
                actionSocketData.friend_id,
                actionSocketData.from_user_id,
                actionSocketData.room_id,
                TeapartyChatHandler.ACTION,
                actionSocketData.uuid,
                null
            )
            // Actions between two other users are capped at 30 queued tips; beyond that the action
            // is skipped entirely, chat included. Actions that involve the current user are always
            // queued.
            if (!data.from_user_id.toString().equals(AppCache.getInstance().userId) && !data.to_user_id.toString()
                    .equals(AppCache.getInstance().userId)
            ) {
                // The return leaves before the chat item is added, so dropped actions leave no
                // trace.
                if (InteractTipManager.otherTipList.size >= 30) return
                InteractTipManager.otherTipList.add(data)
            } else {
                InteractTipManager.userTipList.add(data)
            }
            addChatMsgToLast(data)
            InteractTipManager.show(
                this,
                findViewById<View>(R.id.layoutInteractTip),
                findViewById<ShapeBlurView>(R.id.blurview),
                data
            )
        } catch (e: Exception) {
            LogUtils.w(e.message)
        }
    }

    /**
     * Host means the user id equals admin_id or admin_2_id. The result is false while the detail
     * is missing or the user id is empty.
     */
    private fun isSelfHost(): Boolean {
        val userId = AppCache.getInstance().userId
        val result = teapartyDetailData?.result
        if (TextUtils.isEmpty(userId) || result == null || (userId.toLong() != result.admin_id && userId.toLong() != result.admin_2_id)) return false
        return true
    }

    /**
     * Adds a chat item and either follows it to the bottom or updates the new-message badge.
     */
    private fun addChatMsgToLast(data: ReceiveMsgScoketDataData) {
        chatDataList.add(data)
        // The layout state is saved and restored around replaceList, so the list keeps its
        // position.
        val parcelable =
            findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager?.onSaveInstanceState()
        mTeapartyChatMsgAdapter?.replaceList(chatDataList)
        findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager?.onRestoreInstanceState(
            parcelable
        )
        // Scrolls to the end when the list is already at the bottom or the message is the user's
        // own. Otherwise only the badge changes.
        if (findViewById<RecyclerView>(R.id.chatMsgRecycler)!!.canScrollVertically(1) && data.from_user_id.toString() != AppCache.getInstance().userId) {
            updateHasNewMsg()
        } else {
            findViewById<RecyclerView>(R.id.chatMsgRecycler).smoothScrollToPosition(chatDataList.size - 1)
        }
    }


    /**
     * Counts text and image items after the furthest seen position.
     */
    private fun updateHasNewMsg() {
        // Only raises the marker, never lowers it, so scrolling up does not bring messages back as
        // unread.
        lastViewChatMsgPos = lastViewChatMsgPos.coerceAtLeast(
            (findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        )
        if (!findViewById<RecyclerView>(R.id.chatMsgRecycler)!!.canScrollVertically(1)) {
            hideView(findViewById<LinearLayout>(R.id.chatMsgHasNew)!!)
        }

        // Example: last visible 15, with items 16 to 18 being one time item and two texts, gives
        // "2条新消息".
        val filter = chatDataList.filterIndexed { index, cData ->
            index > lastViewChatMsgPos && cData.isImageOrTextMsg()
        }
        val count = filter.size

        if (count <= 0) hideView(findViewById<LinearLayout>(R.id.chatMsgHasNew)!!)
        else {
            showView(findViewById<LinearLayout>(R.id.chatMsgHasNew)!!)
            findViewById<TextView>(R.id.chatMsgHasNewText)!!.text = "${count}条新消息"
        }
    }

    /**
     * Marks the item matching the playing track. If the current track is not in this party's list,
     * playback stops. Nothing is shown before the detail loads.
     */
    private fun showBgMusic() {
        findViewById<BgMusicView>(R.id.viewBgMusic)!!.closeCallback = {
            findViewById<BgMusicView>(R.id.viewBgMusic)!!.hidden()

            lifecycleScope.launch {
                // Runs in the activity's lifecycle scope, so it is cancelled if the screen is
                // destroyed first.
                this@TeaPartyMainActivity.hideBgMusicAfterDelay()
            }
        }
        findViewById<BgMusicView>(R.id.viewBgMusic)!!.playCallback = {
            if (it.isPlay) {
                rtcService!!.playingMusic = it
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallBgm(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty(teapartyDetailData!!))
                            Records.PTTeaType.GongKaiFang
                        else
                            Records.PTTeaType.FeiGongKaiFang,
                        it.src
                    )
                )
                // Tracks the user picks are mixed with cycle true.
                playMusic(it.src, true)
            } else {
                rtcService!!.playingMusic = null
                stopPlayMusic()
            }
        }
        // Needs rtcService bound (!!) to compare against the playing track.
        if (teapartyDetailData != null) {
            var isInMusic = false
            val musicList = teapartyDetailData!!.result.party_room.background_music.map { model ->
                if (rtcService!!.playingMusic != null && model.src == rtcService!!.playingMusic?.src) {
                    model.isPlay = true
                    isInMusic = true
                }
                model
            }
            // A stale track from another party is stopped and forgotten before the list is shown.
            if (!isInMusic) {
                rtcService!!.playingMusic = null
                stopPlayMusic()
            }
            findViewById<View>(R.id.musicMaskView)!!.visibility = View.VISIBLE
            findViewById<BgMusicView>(R.id.viewBgMusic)!!.visibility = View.VISIBLE

            StatusBarUtil.darkMode(this@TeaPartyMainActivity, Color.parseColor("#33000000"), 1f)

            findViewById<BgMusicView>(R.id.viewBgMusic)!!.updateView(musicList)
        }
    }



    /**
     * Back minimizes instead of closing.
     */
    override fun onBackPressed() {
        minTeaParty()
    }


    /**
     * Tells Flutter to refresh and releases what initView acquired. The RTC room is not left here;
     * the explicit exit paths do that.
     */
    override fun onDestroy() {
        FlutterNotification.postToFlutter("refreshTeaPartList", "")
        unBindService()
        mKeyheightListener?.dismiss()
        findViewById<RecyclerView>(R.id.chatMsgRecycler).viewTreeObserver.removeOnGlobalLayoutListener(
            chatMsgRecyclerLayoutListener
        )

        // Unregisters only a receiver that was registered.
        if (mIsRegister) {
            unregisterReceiver(receiver)
        }
        releaseTeapartyListener()
        EventBus.getDefault().unregister(this)
        socketConnectDialog?.dismiss()
        timeDisposable?.dispose()
        orderVoicePeopleListDialog?.dismiss()
        orderVoiceSelfStartDialog?.dismiss()
        super.onDestroy()

    }


    /**
     * Built once. Its callbacks read the order-voice fields when they run, so they follow later
     * rounds.
     */
    override fun clickUser(userData: OnlinePeopleData) {
        if (teaPartyUserDialog == null) {
            teaPartyUserDialog = TeaPartyUserDialog(this, teaPartyId)
            teaPartyUserDialog!!.setActionCallBack { it, msgFromUserNick, msgFromUserId ->
                sendActionMessage(it, msgFromUserNick, msgFromUserId)
            }
            // Each invite shows the shared wait dialog with a cancel listener bound to that user.
            teaPartyUserDialog!!.setUpWheatCallBack {
                mWaitDialog.mClickListenerMy = CancelInviteClickListener(this, it)
                mWaitDialog.show()
            }

            // "In a round" means any state except END; isOnOrderCallBack below is true only during
            // ING.
            teaPartyUserDialog!!.setIsOrderVoiceCallBack {
                if (currentOderVoiceData == null  || currentOderVoiceData!!.status == OrderVoiceHandler.END) false else true
            }

            // A user counts as part of the round if they already spoke or are still queued.
            teaPartyUserDialog!!.setInOrderCallBack {
                orderVoiceRecords.any { item -> item.user_id == it } || orderVoiceUserIds.contains(
                    it
                )
            }

            // Adds the user to the queue locally, then sends the whole queue and records with
            // REFRESH and INVITE_ACTION.
            teaPartyUserDialog!!.setMJoinOrderCallback {
                orderVoiceUserIds.add(it)
                HttpTeapartyHostOrderVoiceImpl(
                    teaPartyId.toInt(),
                    configOrderVoiceTime,
                    orderVoiceUserIds.toMutableList(),
                    HttpTeapartyHostOrderVoiceImpl.REFRESH,
                    orderVoiceRecords.toMutableList(),
                    HttpTeapartyHostOrderVoiceImpl.INVITE_ACTION
                ).request(HostOrderVoiceCallback())
            }

            // True only while a turn is being spoken.
            teaPartyUserDialog!!.isOnOrderCallBack = {
                if(currentOderVoiceData == null) false else if(currentOderVoiceData!!.status == OrderVoiceHandler.ING) true else false
            }
        }
        teaPartyUserDialog?.changeUser(userData)
        teaPartyUserDialog?.show()
    }

    fun getOrderVoiceUserIds(): MutableList<Long> {
        return orderVoiceUserIds
    }

    /**
     * Replaces the list object, so dialogs built with the old list keep the old one.
     */
    fun setOrderVoiceUserIds(orderVoiceUserIds: MutableList<Long>) {
        this.orderVoiceUserIds = orderVoiceUserIds
    }

    fun getOrderVoiceRecords(): MutableList<VoiceRecordItem> {
        return orderVoiceRecords
    }

    /**
     * Replaces the list object, so dialogs built with the old list keep the old one.
     */
    fun setOrderVoiceRecords(orderVoiceRecords: MutableList<VoiceRecordItem>) {
        this.orderVoiceRecords = orderVoiceRecords
    }

    /**
     * Any exception thrown in this body is caught and logged. Handling stops at the throwing line
     * and every later step is skipped for this message.
     */
    override fun onReceiveOrderVoiceMsg(data: VoiceOrderSocketDataDataContent,isInitFromDetail:Boolean) {
        // Stores the payload and reapplies the whole round state for both hosts and users on every
        // message.
        try {
            // Stored first, so the host panel and the people list see the new round before
            // anything else runs.
            currentOderVoiceData = data
            hostControlView?.addOrderVoiceData(currentOderVoiceData)
            teapartyPeopleListDialog?.showOrderVoiceTab(currentOderVoiceData!=null)
            if (orderVoiceSelfStartDialog != null) {
                orderVoiceSelfStartDialog?.dismiss()
            }
            // Hosts get the list dialog even if they never opened it, so refreshData has somewhere
            // to go.
            if (orderVoicePeopleListDialog == null && isSelfHost()) {
                orderVoicePeopleListDialog = OrderVoicePeopleListDialog(this,orderVoiceUserIds,orderVoiceRecords, teaPartyId.toInt(),data.config.party_time)
            }

            //这里赋值之前计算一下总记录数是否改变
            val records = data.records
            val user_ids = data.user_ids
            val party_time = data.config.party_time
            configOrderVoiceTime = party_time
            // Compared before the lists are refilled. Example: 2 local records and 3 in the
            // payload give true, meaning a speaker just finished.
            recordUserChanged = orderVoiceRecords.size != records.size
            orderVoiceUserIds.clear()
            orderVoiceRecords.clear()
            orderVoiceUserIds.addAll(user_ids)
            // The queue is filtered after refilling, and the records likewise below.
            TeapartyUtils.filterNextUser(orderVoiceUserIds)
            orderVoiceRecords.addAll(records)
            TeapartyUtils.filterRecordUser(orderVoiceRecords)
            orderVoicePeopleListDialog?.refreshData(data)
            teapartyPeopleListDialog?.refreshOrderVoiceData()
            //开启和结束的一系列操作

            val admin_id = data.admin_id
            val userId = AppCache.getInstance().userId
            val status = data.status
            val action_status = data.action_status

            //队列最后一位是自己时，提示主持人的操作结果
            if (action_status == ACTION_STATUS_TOEND || action_status == ACTION_STATUS_INVITE) {
                // An empty queue matches no user here.
                if (orderVoiceUserIds.lastOrNull()?.toString() == userId) {
                    // Only the user at the end of the queue is told about the host's to-end or
                    // invite action.
                    if (action_status == ACTION_STATUS_TOEND) {
                        NetToast.showToast(HOST_DO_ACTION_USER_TO_END)
                    } else {
                        NetToast.showToast(HOST_DO_ACTION_INVITE)
                    }

                }
            }

            // END clears all round state, hides the timer, resets the mic button if the user was
            // speaking, and returns before any role-specific handling.
            if (status == END) {
                hostControlView?.showStartOrderVoiceView()
            } else {
                hostControlView?.hideStartOrderVoiceView()
            }

            val orderVoiceTimeGroup = findViewById<LinearLayout>(R.id.orderVoiceTimeGroup)
            if (status == END) {
                //清空状态
                preOrderVoiceStatusForHost = -1
                orderVoicePeopleListDialog?.dismiss()
                orderVoicePeopleListDialog = null
                orderVoiceUserIds.clear()
                orderVoiceRecords.clear()
                configOrderVoiceTime = -1
                currentOderVoiceData = null
                hasUserWait = false
                teapartyPeopleListDialog?.showOrderVoiceTab(false)
                rtcService?.realseCountDownTimeTask()
                orderVoiceTimeGroup.visibility = View.GONE
                hostControlView?.addOrderVoiceData(null)
                // user_ids[0] is the person who was speaking when the round ended.
                if (user_ids.size != 0) {
                    val speakerId = user_ids[0]
                    val speaker = TeapartyUtils.findOnlinePeople(speakerId)
                    speaker?.apply {
                        isOrderVoice = false
                        if (this.isMyself()) {
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(false, true)
                            tepartyPopMsgDialog.getBottomEditView().changeVoiceStatus(false, true)
                        }
                    }
                }
                NetToast.showToast(STOP_ORDER_VOICE_STR)

                refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                return
            } else {
                // PAUSE shows a toast to everyone before the role branches.
                if (status == PAUSE){
                    NetToast.showToast(PAUSE_ORDER_VOICE_STR)
                }
            }

            // Host branch: status decides the host's next step and updates
            // preOrderVoiceStatusForHost.
            if (admin_id.toString() == userId) {

                orderVoicePeopleListDialog?.refreshStatus(status)

                // HOST_WAIT with a queue can show the paused dialog, toast the newest record, and
                // send the first NEXT automatically.
                if (status == HOST_WAIT) {
                    if (user_ids.size != 0) {
                        //上一状态为用户等待时，提示主持人
                        if(preOrderVoiceStatusForHost == USER_WAIT){
                            // Shown when the previous host status was USER_WAIT, meaning the
                            // speaker chose to wait or was stopped.
                            showHostUserWaitDialog(recordUserChanged)
                        }

                        // Inside forEachIndexed the return leaves the whole method, because the
                        // lambda is inlined. It fires as soon as a record belongs to the head of
                        // the queue, skipping the automatic NEXT and everything after it.
                        var previousUserId = user_ids[0];
                        records.forEachIndexed { it, item ->
                            if (recordUserChanged && it == records.size - 1) {
                                val recordedUser = TeapartyUtils.findOnlinePeople(item.user_id)
                                recordedUser?.apply {
                                    NetToast.showToast("${number}号 ${nickname}结束轮麦")
                                }
                            }
                            if(item.user_id.equals(previousUserId)){
                                return
                            }
                        }
                        // Example: a fresh round with no records and hasUserWait false sends NEXT
                        // once. Setting hasUserWait stops later HOST_WAIT payloads from repeating
                        // it.
                        if (!hasUserWait && records.isEmpty()) {
                            requestHostOrderVoice(party_time, user_ids, records, HttpTeapartyHostOrderVoiceImpl.NEXT)
                            hasUserWait = true
                        }

                    }
                    preOrderVoiceStatusForHost = status
                } else if (status == PAUSE) {
                    // A pause stops the local countdown.
                    rtcService?.realseCountDownTimeTask()
                    preOrderVoiceStatusForHost = status

                } else if (status == ING) {
                    // ING starts the timer and announces the speaker at the head of the queue.
                    startTimeing(data)
                    val speakerId = user_ids[0]
                    val speaker = TeapartyUtils.findOnlinePeople(speakerId)
                    speaker?.apply {
                        NetToast.showToast("${number}号 ${nickname}开始轮麦")
                    }
                    preOrderVoiceStatusForHost = status
                } else{
                    // USER_WAIT is remembered only once the round has moved past its first step.
                    if(status == USER_WAIT &&  (hasUserWait || !records.isEmpty())){
                        preOrderVoiceStatusForHost = status
                    }
                }
                //队列为空时结束轮麦
                if (user_ids.isEmpty() && status != END) {
                    // The host stops the round automatically when the queue is empty.
                    requestHostOrderVoice(party_time, user_ids, records, HttpTeapartyHostOrderVoiceImpl.STOP)
                }
            }

            // For everyone: the head of the queue is first marked as not speaking. It is set to
            // speaking again only during ING.
            if (user_ids.size != 0) {
                val speakerId = user_ids[0]
                val speaker = TeapartyUtils.findOnlinePeople(speakerId)
                speaker?.apply { isOrderVoice = false }
                // This block runs only when the current user is the head of the queue.
                if (speakerId == userId.toLong()) {
                    if (USER_WAIT == status) {
                        orderVoiceTimeGroup.visibility = View.GONE
                        // The start prompt is skipped when the payload came from the detail load.
                        showStartOrderVoiceDialog(data.config.party_time,isInitFromDetail)
                    }

                    if (ING == status) {

                        startTimeing(data)
                        speaker?.apply { isOrderVoice = true }
                        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                        // Invite and to-end actions return here, skipping the toast, the mic
                        // update below and the records loop.
                        if (action_status == ACTION_STATUS_INVITE || action_status == ACTION_STATUS_TOEND){
                            return
                        }
                        NetToast.showToast(FREE_TALK_STR)

                    }

                    if (PAUSE == status) {
                        rtcService?.realseCountDownTimeTask()
                        speaker?.apply { isOrderVoice = false }
                        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                        NetToast.showToast(PAUSE_ORDER_VOICE_USER_STR)
                    }

                    if (HOST_WAIT == status) {
                        orderVoiceTimeGroup.visibility = View.GONE
                    }

                    // The local mic follows isOrderVoice, so it is on only while the current user
                    // is speaking in ING.
                    if (speaker != null && speaker.isOrderVoice) {
                        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(true, true)
                        tepartyPopMsgDialog.getBottomEditView().changeVoiceStatus(true, true)
                        chatServiceConnection.freeTalk(true)
                    } else {
                        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(false, true)
                        tepartyPopMsgDialog.getBottomEditView().changeVoiceStatus(false, true)
                        chatServiceConnection.freeTalk(false)
                    }

                } else {
                    orderVoiceTimeGroup.visibility = View.GONE
                    val otherSpeaker = TeapartyUtils.findOnlinePeople(speakerId)
                    otherSpeaker?.apply { isOrderVoice = ING == status }
                    refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                }

                //当下一个用户是自己时,弹出提示
                if (user_ids.size > 1 && user_ids[1] == userId.toLong() && ING == status) {
                    // The next speaker's timer line is reused to say who is speaking now, and the
                    // end button is hidden.
                    speaker?.let {
                        val countDownText = findViewById<TextView>(R.id.orderVoiceCountDownText)
                        countDownText.text = "当前发言${speaker.number}号，您即将发言"
                        findViewById<TextView>(R.id.endOrderVoice).visibility = View.GONE
                        startTimeing(data)
                    }
                }

            }

            // Everyone who already spoke is marked as not speaking. If the current user is among
            // them, their mic button is forced off. The list refreshes on each record.
            records.forEachIndexed { i, it ->
                val recordedUser = TeapartyUtils.findOnlinePeople(it.user_id)
                recordedUser?.apply { isOrderVoice = false }
                refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                if (it.user_id.toString() == AppCache.getInstance().userId) {
                    tepartyPopMsgDialog.getBottomEditView().changeVoiceStatus(false, true)
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(false, true)
                    //被主持人终止发言
                    if (i == records.size - 1 && recordUserChanged && status == HOST_WAIT && it.status == HOST_DO_END) {
                        // Shown only when the newest record belongs to the user, the host ended
                        // it, and the record count just changed.
                        NetToast.showToast(HOST_DO_END_USER_STR)
                    }

                }
            }
        } catch (e: Exception) {
            LogUtils.w(e.message)
        }
    }


    //主持人专用 当前用户弹窗提示可点击继续轮麦
    private fun showHostUserWaitDialog(recordUserChanged: Boolean) {
        // Names the last finished speaker if the record count changed, otherwise the last person
        // in the queue. No dialog appears if the list is empty or that person is not online.
        val hostWaitDialog = HostUserWaitDialog(this)
        if (recordUserChanged) {
            if (orderVoiceRecords.isNotEmpty()) {
                val get = orderVoiceRecords[orderVoiceRecords.size-1]
                val data = TeapartyUtils.findOnlinePeople(get.user_id)
                data?.apply {
                    hostWaitDialog.addContentText("「${number}号 ${nickname}」已被终止发言，轮麦已暂停。请确保下一人做好准备后，在轮麦列表中操作“继续轮麦”")
                    hostWaitDialog.show()
                }
            }

        } else {
            if (orderVoiceUserIds.isNotEmpty()) {
                val get = orderVoiceUserIds[orderVoiceUserIds.size-1]
                val data = TeapartyUtils.findOnlinePeople(get)
                data?.apply {
                    hostWaitDialog.addContentText("「${number}号 ${nickname}」已选择稍后发言，轮麦已暂停。请确保下一人做好准备后，在轮麦列表中操作“继续轮麦”")
                    hostWaitDialog.show()
                }
            }
        }
    }

    /**
     * Shows the timer row and lets the service run the countdown, which comes back through
     * orderVoiceCountDown.
     */
    private fun startTimeing(data : VoiceOrderSocketDataDataContent){
        findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.VISIBLE
        rtcService?.startOrderVoiceTimeing(data)
    }

    /**
     * The next speaker gets one toast at LEFT_TIME_SECOND and no timer row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderVoiceCountDown(event: Event.OrderVoiceCountDownEvent){
        // Index 1 in the queue is the next speaker.
        if(orderVoiceUserIds.size > 1 && orderVoiceUserIds[1].toString() == AppCache.getInstance().userId){
            if(event.leftSecond == OrderVoiceHandler.LEFT_TIME_SECOND){
                NetToast.showToast(OrderVoiceHandler.NEXT_USER_TOAST_STR)
            }
            return
        }

        // The current speaker gets a toast at LEFT_TIME_INFO_SECOND.
        if(event.leftSecond == OrderVoiceHandler.LEFT_TIME_INFO_SECOND && (!orderVoiceUserIds.isEmpty() && orderVoiceUserIds[0].toString() == AppCache.getInstance().userId)){
                NetToast.showToast(OrderVoiceHandler.LEFT_TIME_INFO_TOAST_STR)
        }
        orderVoicePeopleListDialog?.refreshTime(event.countTimetext+"/"+event.totalTimeText)

        // Hosts see the time only in the list dialog; the bottom timer row stays hidden for them.
        if(isSelfHost()){
            findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.GONE
            return
        }
        if(findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility != View.VISIBLE){
            findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.VISIBLE
        }
        if(findViewById<TextView>(R.id.endOrderVoice).visibility != View.VISIBLE){
            findViewById<TextView>(R.id.endOrderVoice).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.orderVoiceCountDownText).text = "发言时长"+event.countTimetext+"/"+event.totalTimeText
        // The row hides when the countdown reports that it has ended.
        if(event.end){
            findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.GONE
        }
    }


    //开启要发言dialog
    private fun showStartOrderVoiceDialog(secondTime: Int,isInitFromDetail:Boolean){
        // Payloads from the detail load never open the prompt.
        if(isInitFromDetail){
            return
        }
        // A new dialog is created on every prompt and stored, so the next payload can dismiss it.
        orderVoiceSelfStartDialog = OrderVoiceSelfStartDialog(this,secondTime)
        orderVoiceSelfStartDialog?.onClickControlLister = object : OrderVoiceSelfStartDialog.OnClickControlLister{
            override fun onClickStartTalk() {

                //修改person状态
                TeapartyUtils.findOnlineSelf()?.let {
                    // A user who has stepped away cancels that first, with StartOrderVoiceCallback
                    // given this activity. Nothing is sent if the user is not on the online list.
                    if(it.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE){
                        //取消离开下麦报名的接口
                        HttpTeapartyCancelLeaveImpl(this@TeaPartyMainActivity.teaPartyId.toInt()).requestBindActivity(StartOrderVoiceCallback(this@TeaPartyMainActivity),this@TeaPartyMainActivity)
                    }else{
                        requestUserOrderVoice(HttpTeapartyUserOrderVoiceImpl.START)
                    }
                }

                UMUtils.event(RecordUtils.V3ClkTeaTurnsImmediate("1",teaPartyId,TeapartyUtils.getRecordType()))
            }

            override fun onClickSkipTalk() {
                //不发言
                requestUserOrderVoice(HttpTeapartyUserOrderVoiceImpl.WAIT)
                NetToast.showToast("你已选择稍后发言，系统会再次请你开麦")
                UMUtils.event(RecordUtils.V3ClkTeaTurnsImmediate("2",teaPartyId,TeapartyUtils.getRecordType()))
            }

        }
        orderVoiceSelfStartDialog?.show()
    }

    /**
     * Sends the user's own turn action; UserOrderVoiceCallback handles the reply.
     */
    internal fun requestUserOrderVoice(status:Int){
        HttpTeapartyUserOrderVoiceImpl(this@TeaPartyMainActivity.teaPartyId.toInt(),status).request(UserOrderVoiceCallback())
    }

    /**
     * Mixing is shown with the mic on: if the voiceStatus toggle is unchecked, a click on
     * voiceStatusView2 is simulated first. cycle picks -1 or 1 as the repeat argument.
     */
    private fun playMusic(url: String, cycle: Boolean = false){
        NetToast.showToast("播放背景音时，须保持开麦状态哦")
        // The toggle is checked and clicked inside the main bottom edit view only.
        if(!findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).findViewById<CheckedTextView>(R.id.voiceStatus).isChecked){
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).findViewById<CheckedTextView>(R.id.voiceStatusView2).performClick()
        }
        // Needs the service bound (!!) and casts its control to AgoraControl to start mixing.
        rtcService!!.rtcEngine.control.let {
            (it as AgoraControl).startAudioMixing(url,false,false,if(cycle) -1 else 1,0)
        }
    }

    /**
     * Stops whatever track is being mixed into the RTC stream.
     */
    private fun stopPlayMusic(){
        rtcService!!.rtcEngine.control.let {
            (it as AgoraControl).stopAudioMixing()
        }
    }

}
