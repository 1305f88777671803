package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OnlinePeopleAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.TeapartyChatMsgAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkPositionListImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.InteractiveType
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyChatDataFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.wordsfilter.SensitiveWordsModel
import com.dalnotra.kotlin.websocket.bean.chat.ContentX
import com.dalnotra.kotlin.websocket.bean.chat.Ref
import com.dalnotra.kotlin.websocket.bean.chat.RefMsgBean
import com.dalnotra.kotlin.websocket.util.MessageSendUtil
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.kotlin.net.NetToast

class TeaPartyMainActivity : BaseModuleActivity()
        , TeapartyFlowHandler.FlowListener
        , OnlinePeopleHandler.OnlinePeopleListener
        , FreeTalkHandler.FreeTalkStatusListener
        , TeapartyChatHandler.OnReceiveChatMsgListener
        , TeapartyActionHandler.OnReceiveActionListener
        , TeapartyPopMsgHandler.OnReceivePopMsgListener
        , IClickTeaPartyUser
        , OrderVoiceHandler.OrderVoiceHandlerListener
{
    //-----------------------------------------------<Private param>
    private val chatDataList: MutableList<ReceiveMsgScoketDataData> = mutableListOf()

    private var usedMsgType: Int = 0
    private var usedMsgFromUserNick: String? = null
    private var usedMsgContent: String ?=null
    private lateinit var KEY_FIRST_SEND : String
    var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null
    private var roomId: Long = 0

    private var noticeIndex: Int = 0
    private var hostControlView: HostControlView? = null
    private var isChange: Boolean = false
    private var teapartyDetailData: TeapartyDetailData? = null
    private var mTeapartyChatMsgAdapter: TeapartyChatMsgAdapter? = null
    private var  mOnlinePeopleAdapter: OnlinePeopleAdapter ?= null
    //-----------------------------------------------<Private param>


    //-----------------------------------------------<Header method>


    private fun sendTextMsg(sendText: String?, extra: RefMsgBean?) {
        // Both sendText and extra are forced non-null, so a null message or a missing reference
        // throws here. The first-send flag below is set without waiting for the replace callback
        // to run.
        SensitiveWordsModel.replace(sendText!!) { replace ->
            MessageSendUtil.sendTextMessage(
                this@TeaPartyMainActivity.roomId,
                replace, extra!!,
                TeapartyUtils.findOnlineSelf()?.avatar ?: "",
                TeapartyUtils.findOnlineSelf()?.nickname ?: ""
            )
        }
        // The key is KEY_FIRST_SEND plus "_" plus the party id, so the first-send event is logged
        // once per party for each user. KEY_FIRST_SEND is lateinit and must be assigned before any
        // send, or this line throws.
        if (!SPUtils.getBooleanUser(KEY_FIRST_SEND + "_" + this.getTeaPartyId(), false)) {
            SPUtils.putBooleanUser(KEY_FIRST_SEND + "_" + this.getTeaPartyId(), true)
            UMUtils.event(RecordUtils.MessageFirstSend(this.getTeaPartyId(), TeapartyUtils.getRecordType(), TeapartyUtils.getTeapartyTitle(), TeapartyUtils.getHostIdArr(), null))
        }
    }
    // Only TEXT and IMAGE references are sent. Any other usedMsgType sends nothing, and the typed
    // text is dropped as well.
    private fun sendMsgWithUsed() {
        if (this.usedMsgType == TeapartyChatHandler.TEXT) {
            // For a text reference the quoted content goes in the second ContentX slot. For an
            // image reference it goes in the first slot.
            val refMsg = RefMsgBean(Ref(ContentX(null, this.usedMsgContent, this.usedMsgFromUserNick), TeapartyChatHandler.TEXT))
            this.sendTextMsg(this.findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).editMessageText(), refMsg)
        } else if (this.usedMsgType == TeapartyChatHandler.IMAGE) {
            val refMsg = RefMsgBean(Ref(ContentX(this.usedMsgContent, null, this.usedMsgFromUserNick), TeapartyChatHandler.IMAGE))
            this.sendTextMsg(this.findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).editMessageText(), refMsg)
        }
    }

    // This must be assigned before initChatMsgRecycler runs, because that method registers it at
    // once.
    lateinit var chatMsgRecyclerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
        private set


    private fun initChatMsgRecycler() {
        findViewById<RecyclerView>(R.id.chatMsgRecycler).viewTreeObserver.addOnGlobalLayoutListener(chatMsgRecyclerLayoutListener)
        // The adapter and its click listeners are built only on the first call. Later calls only
        // refresh the host ids below.
        if (this.mTeapartyChatMsgAdapter == null) {
            this.mTeapartyChatMsgAdapter = TeapartyChatMsgAdapter(this)
            this.mTeapartyChatMsgAdapter!!.replaceList(this.chatDataList)
            this.mTeapartyChatMsgAdapter?.addTeapartyId(this.getTeaPartyId())
            this.mTeapartyChatMsgAdapter?.setOnLongClickMsgForActionListener(object :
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
                    // These fields must be set before sending, because sendMsgWithUsed reads them
                    // to build the reference.
                    this@TeaPartyMainActivity.setSendWithChatMsg(true)
                    this@TeaPartyMainActivity.setUsedMsgType(refType)
                    this@TeaPartyMainActivity.setUsedMsgContent(usedMsgContent)
                    this@TeaPartyMainActivity.setUsedMsgFromUserNick(msgFromUserNick)
                    if (refType == TeapartyChatHandler.IMAGE) {
                        // An image reference shows a fixed label instead of its content. A text
                        // reference shows the content itself.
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
                            if (TeapartyUtils.isOpenTeaparty(this@TeaPartyMainActivity.getTeapartyDetailData()!!)) 1 else 2
                        )
                    )
                }
            })

            mTeapartyChatMsgAdapter?.setOnClickListener(object :
                TeapartyChatMsgAdapter.OnClickViewListener {
                override fun onClickForExchangMsg() {
                    this@TeaPartyMainActivity.requestExchangMsgInfo()
                }

                override fun onClickForFreeTalkMsg(onlinePeopleData: OnlinePeopleData) {
                    val data = TeapartyChatDataFactory.createFreeTalkChatMsg(this@TeaPartyMainActivity.roomId, onlinePeopleData)
                    this@TeaPartyMainActivity.addChatMsgToLast(data)
                }
            })
            this.findViewById<RecyclerView>(R.id.chatMsgRecycler).adapter = this.mTeapartyChatMsgAdapter
        }
        if (this.teapartyDetailData != null) {
            this.mTeapartyChatMsgAdapter?.addHostUserId(teapartyDetailData!!.result.admin_id, teapartyDetailData!!.result.admin_2_id)
        }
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
        val data = TeapartyUtils.findOnlineSelf()
        val nickname: String
        val id1: Long
        // When the user is not in the online list, the name and id come from the join data
        // instead.
        if (data == null) {
            nickname = this.getJoinData().result.nickname
            id1 = this.getJoinData().result.id
        } else {
            nickname = data.nickname
            id1 = data.id
        }
        // roomId is passed both as a Long and as toInt(). The Int copy keeps only the low 32 bits,
        // so the two differ once an id exceeds Int range.
        MessageSendUtil.sendActionMessage(interactiveType.action, this.roomId.toInt(), this.roomId, nickname, id1, msgFromUserNick, msgFromUserId, null)
        UMUtils.event(RecordUtils.PartyInteract(this.getTeaPartyId(), TeapartyUtils.getRecordType(), TeapartyUtils.getTeapartyTitle(), TeapartyUtils.getHostIdString(), null, interactiveType.desc, msgFromUserId.toString()))
    }



    // Data left from an earlier party is cleared before this activity registers, so the handlers
    // start empty for this party id.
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

    // This must remove the same handlers that initTeapartyListener registers. Otherwise a handler
    // would keep a reference to the finished activity.
    private fun releaseTeapartyListener() {
        TeapartyFlowHandler.removeListener(this)
        FreeTalkHandler.removeListener(this)
        OnlinePeopleHandler.removeListener(this)
        TeapartyChatHandler.removeListener(this)
        TeapartyActionHandler.removeListener(this)
        TeapartyPopMsgHandler.removeListener(this)
        OrderVoiceHandler.removeListener(this)
    }
    private fun releaseTeapartyData() {
        TeapartyFlowHandler.releaseData()
        FreeTalkHandler.releaseData()
        OnlinePeopleHandler.releaseData()
        TeapartyChatHandler.releaseData()
        TeapartyActionHandler.releaseData()
        OrderVoiceHandler.releaseData()
    }

    private fun initOnlinePeopleRecycler() {
        if (mOnlinePeopleAdapter == null) {
            this.mOnlinePeopleAdapter = OnlinePeopleAdapter(this,this.getTeaPartyId(), this)
            this.findViewById<RecyclerView>(R.id.onlinePeopleRecycler).adapter = this.mOnlinePeopleAdapter
        }
    }


    private fun initRefreshLayout() {
        // finishRefresh runs as soon as obtainHistoryMsg returns. It does not wait for the history
        // to arrive.
        this.findViewById<MRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            this@TeaPartyMainActivity.obtainHistoryMsg()
            it.finishRefresh()
        }
        // Only pull-down loads history. Load-more at the bottom is off.
        this.findViewById<MRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

    }

    // Only one control view is built. Later calls return here, so their admin_ban value is
    // ignored.
    private fun addHostControlView(admin_ban: Int) {
        if (hostControlView != null) {
            return
        }
        // The container is cleared first so the control view is its only child.
        this.findViewById<FrameLayout>(R.id.controlGroupView).removeAllViews()
        this.hostControlView = HostControlView(this).apply {
            this.addTeapartyId(this@TeaPartyMainActivity.getTeaPartyId())
        }
        this.findViewById<FrameLayout>(R.id.controlGroupView).addView(this.hostControlView)
        // admin_ban and noticeIndex are applied only once, when the view is first built. Later
        // changes must be pushed to hostControlView directly.
        this.hostControlView?.initFreeTalkDesc(admin_ban)
        this.hostControlView?.addNoticeIndex(this.noticeIndex)
        if (TeapartyUtils.isOpenTeaparty()) {
            this.hostControlView?.showPubilcTeapartyView()
        } else {
            this.hostControlView?.showPrivateTeapartyView()
        }
        this.hostControlView?.setHostControlListener(object :
            HostControlView.HostControlListener {
            override fun onClickOpenTalkPositionView() {
                UMUtils.event(RecordUtils.V3ClkTeaCallListPermission(this@TeaPartyMainActivity.getTeaPartyId(), if (TeapartyUtils.isOpenTeaparty()) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang))
                HttpTeapartyFreeTalkPositionListImpl(this@TeaPartyMainActivity.getTeaPartyId().toInt()).requestBindActivity(OpenTalkPositionCallBack(this@TeaPartyMainActivity), this@TeaPartyMainActivity)
            }

            override fun onRequestTalkViewList() {

            }


            override fun onClickllExchangeMsgView() {
                // Messages can be exchanged only once. After isChange() turns true, the list is
                // not requested again.
                if (this@TeaPartyMainActivity.isChange()) {
                    NetToast.showToast("已经交换过寄语了哦")
                } else {
                    this@TeaPartyMainActivity.requestExchangeListInfo()
                }
            }

            override fun onClickOrderVoice() {
                val onlineSelf = TeapartyUtils.findOnlineSelf()
                // Turn-based speaking needs the user's own admin_global_ban to equal BAN. If the
                // user is not in the online list, the toast is shown instead.
                if (onlineSelf != null && onlineSelf.admin_global_ban == FreeTalkHandler.BAN) {
                    this@TeaPartyMainActivity.showOrderVoiceDialog()
                    UMUtils.event(RecordUtils.V3ClkTeaTurns(
                        this@TeaPartyMainActivity.getTeaPartyId(),
                        if (TeapartyUtils.isOpenTeaparty()) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang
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

        })
        // The container is shown only after the view and its listener are set up.
        this.findViewById<FrameLayout>(R.id.controlGroupView).setVisibility(View.VISIBLE)
    }

}
