package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.ViewTreeObserver
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OnlinePeopleAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.TeapartyChatMsgAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.JoinData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.FreeTalkPositionDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.HostKnowDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.HostUserWaitDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoiceSelfStartDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.SocketConnectDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeaPartyUserDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyPeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.HeightProvider
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.AllPopMsgView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.services.RtcControlService

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class TeaPartyMainActivity : BaseModuleActivity(),
    TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener,
    FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener,
    TeapartyActionHandler.OnReceiveActionListener,
    TeapartyPopMsgHandler.OnReceivePopMsgListener,
    IClickTeaPartyUser,
    OrderVoiceHandler.OrderVoiceHandlerListener {

    private var currentOderVoiceData: VoiceOrderSocketDataDataContent? = null

    var hostControlView: HostControlView? = null

    internal fun getTeaPartyId(): String {
        // Throws if the launching intent has no "teaparty_id" string extra, so every caller must
        // supply it.
        return intent.getStringExtra("teaparty_id")!!
    }

    private fun isComefromMin(): Boolean {
        // A missing extra counts as false.
        return intent.getBooleanExtra("COME_FROM_MIN", false)
    }

    var teapartyDetailData: TeapartyDetailData? = null

    var freeTalkPositionDialog: FreeTalkPositionDialog? = null

    private var hasRecordSizeChange = false
    private var hasUserWait = false
    private var historyTimeNum = 0
    lateinit var hostKnowDialog: HostKnowDialog
    private var isChange = false
    private var is_submit = false
    /**
     * Reading this or the other lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var joinData: JoinData
    private var lastViewChatMsgPos = 0
    private var mIsRegister = false
    private var onlineNum = 0
    private var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null
    private var orderVoiceSelfStartDialog: OrderVoiceSelfStartDialog? = null
    private var recordUserChanged = false
    private var remainCount = 0
    private var roomId: Long = 0
    private var rtcService: RtcControlService? = null
    private var socketConnectDialog: SocketConnectDialog? = null
    var teaPartyUserDialog: TeaPartyUserDialog? = null
    var teapartyPeopleListDialog: TeapartyPeopleListDialog? = null
    lateinit var tepartyPopMsgDialog: AllPopMsgView
    var timeDisposable: Disposable? = null

    private var mKeyheightListener: HeightProvider? = null
    var mTeapartyChatMsgAdapter: TeapartyChatMsgAdapter? = null
    var mOnlinePeopleAdapter: OnlinePeopleAdapter? = null

    /**
     * One Gson instance is shared across all parsing in this activity rather than created per
     * message.
     */
    val gson = Gson()
    val HOST_VALUE = 2

    // Refreshes the shown time on every minute tick
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The broadcast is reported to the Sensors Analytics SDK before any filtering, so
            // other actions are tracked too.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent != null) {
                val action = intent.action
                // A null intent or any action other than the minute tick is ignored.
                if (action != null && action == "android.intent.action.TIME_TICK") {
                    updateShowTime()
                }
            }
        }
    }

    val chatDataList: MutableList<ReceiveMsgScoketDataData> = ArrayList()

    /**
     * The dialog is built lazily on first access, after construction, so the activity is ready to
     * serve as its context. It is then reused for the activity's lifetime.
     */
    private val mWaitDialog: HostUserWaitDialog by lazy {
        HostUserWaitDialog(this).addContentText(" ")
            .addContentTitle("等待小伙伴接受邀请...")
            .addSureText("取消")
    }

    var guideScrollView: ScrollView? = null
    var guideView: AppCompatImageView? = null
    var guideRes = arrayOf(
        R.mipmap.guide_tea_3_1_1,
        R.mipmap.guide_tea_3_1_2,
        R.mipmap.guide_tea_3_1_3,
        R.mipmap.guide_tea_3_1_4,
        R.mipmap.guide_tea_3_1_5
    )

    private val KEY_FIRST_SEND = "KEY_FIRST_SEND"

    // Stacks chat messages from the bottom only once the list overflows its viewport
    private val chatMsgRecyclerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Changing stackFromEnd requests a new layout, which runs this listener again. Each branch
        // flips the flag only when it disagrees with the current overflow state, so the second
        // pass changes nothing and layouts do not loop.
        val manager = findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager as LinearLayoutManager
        // Overflow means the content is taller than the visible area, for example a scroll range
        // of 1200 px against an extent of 800 px. Equal values count as fitting.
        val overflows = findViewById<RecyclerView>(R.id.chatMsgRecycler).computeVerticalScrollRange() >
                findViewById<RecyclerView>(R.id.chatMsgRecycler).computeVerticalScrollExtent()
        if (overflows && !manager.stackFromEnd) {
            manager.stackFromEnd = true
            return@OnGlobalLayoutListener
        }
        if (!overflows && manager.stackFromEnd) {
            manager.stackFromEnd = false
        }
    }

    private val chatServiceConnection = ChatServiceConnection()
    private var UUID = ""
    private var orderVoiceUserIds: MutableList<Long> = ArrayList()
    private var orderVoiceRecords: MutableList<VoiceRecordItem> = ArrayList()
    private var configOrderVoiceTime = -1
    private var preOrderVoiceStatusForHost = -1

    var usedMsgContent: String? = null
    var usedMsgFromUserNick: String? = null
    var usedMsgType = -1
    var sendWithChatMsg: Boolean = false
    var firstAddHistory = true

    private var isSelfExit = false

    var noticeIndex = 1

    override fun obtainLayoutId(): Int {
        return R.layout.activity_tea_party_main
    }


    override fun initData() {
        // EventBus throws when the same instance registers twice, so this must run once per
        // activity instance. It also throws if this class and its superclasses declare no
        // @Subscribe method.
        EventBus.getDefault().register(this)


    }

}
