package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.Intent
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyCancelLeaveImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyEndImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyEndMusicImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyLeaveImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.SocketConnectDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyMoreControlDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyPeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.JoinSocketData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyLeaveData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyChatDataFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.ChatTitleView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow
import cc.velnomex.ky.services.RtcControlService

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.kJump
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.google.gson.Gson
import com.kotlin.net.NetToast
import com.live.chat.ICallProvider

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeaPartyMainActivity : BaseModuleActivity(),
    TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener,
    FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener,
    TeapartyActionHandler.OnReceiveActionListener,
    TeapartyPopMsgHandler.OnReceivePopMsgListener,
    IClickTeaPartyUser,
    OrderVoiceHandler.OrderVoiceHandlerListener {
    private val gson = Gson()

    private val chatServiceConnection = ChatServiceConnection()
    private var rtcService: RtcControlService? = null
    private var currentOderVoiceData: VoiceOrderSocketDataDataContent? = null
    private var hasRecordSizeChange = false
    private var hasUserWait = false
    private var hostControlView: HostControlView? = null
    private var isSelfExit = false
    private var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null
    private var recordUserChanged = false
    private var roomId: Long = 0
    var socketConnectDialog: SocketConnectDialog? = null
    private var teapartyPeopleListDialog: TeapartyPeopleListDialog? = null
    private var configOrderVoiceTime = 0
    private var preOrderVoiceStatusForHost = 0

    private fun musicEndMsg() {
        HttpTeapartyEndMusicImpl(getTeaPartyId().toInt()).request(MusicEndMsgCallback())
    }
    // MARK: - 打开底部弹窗控制小能手
    private fun showMorePopupWindow() {
        val teapartyControlDialog = TeapartyMoreControlDialog(this)

        // 当前用户在不在（取自在线用户列表）
        val user = TeapartyUtils.findOnlineSelf()
        // The temporary-leave item is hidden for the host and for a user not found in the online
        // list.
        if (user == null || user.identity == OnlinePeopleHandler.IDENTITY_HOST) {
            teapartyControlDialog.hideLeaveItemView()
        }

        teapartyControlDialog.addEndText(
            if (isSelfHost()) {
                "结束本场茶话会"
            } else {
                "退出本场茶话会"
            }
        )

        // Only the host gets the closing ceremony entry.
        if (isSelfHost()) {
            teapartyControlDialog.showEndTeaPartyCeremony()
        }

        teapartyControlDialog.setControlLister(object : TeapartyMoreControlDialog.OnControlLister {
            override fun onLeaveWithMoment() {
                // If self is already in leave status, the same item offers to cancel it instead of
                // leaving again.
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
                        if (TeapartyUtils.isOpenTeaparty()) {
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
                // The closing ceremony may not start while turn-taking mic data exists and has not
                // reached END; with no such data it goes ahead.
                if (getCurrentOderVoiceData() != null && getCurrentOderVoiceData()?.status != OrderVoiceHandler.END) {
                    NetToast.showToast("轮流开麦未终止")
                    return
                }
                endCeremonyTeaParty()
            }

        })
        teapartyControlDialog.show()
    }
    // MARK: - 取消暂离
    private fun showCancelLeaveDialog() {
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
        HttpTeapartyCancelLeaveImpl(getTeaPartyId().toInt()).requestBindActivity(CancelLeaveStatusCallback(), this)
    }

    // MARK: - 暂时离开
    private fun showLeaveDialog() {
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
     * true marks a temporary leave, which per the dialog text keeps the speaking seat.
     */
    private fun leaveTeaparty(leaveMomonet: Boolean) {
        HttpTeapartyLeaveImpl(getTeaPartyId().toInt(), leaveMomonet).request(LeaveTeapartyCallback())
    }
    // MARK: - 结束茶话会
    private fun endTeapartyByHost() {
        HttpTeapartyEndImpl(getTeaPartyId().toInt()).request(EndTeapartyCallback())
    }

    private fun exitTeaParty(isExit: Boolean) {
        // isSelfExit is recorded before the float window and RTC service are torn down.
        isSelfExit = isExit
        // The float window is destroyed only while it is showing.
        if (TeaPartyFloatWindow.getInstance(this).hasShowFloat) {
            TeaPartyFloatWindow.getInstance(this).destroyFloatWindow()
        }

        if (rtcService != null) {
            rtcService?.stopSelfService()
        }
    }

    private fun toEvaluateActivity() {
        // 当前用户为主持人不弹评价
        if (isSelfHost()) return
        // 如果参与过，或者当前用户还在房间里面，也要让评价
        // 当前用户在不在（取自在线用户列表）
        val user = TeapartyUtils.findOnlineSelf()
        // The rating page is offered if the user is still in the online list, the join result
        // allows comments, or the RTC service asked for one. rtcService must be set here, as it is
        // dereferenced with !!.
        if (user != null || getJoinData().result.can_comment || rtcService!!.hasRequestComment){
            // The flag stored under the party id lets the evaluation page open at most once per
            // party; it is written only after the jump.
            if (SPUtils.getBoolean(getTeaPartyId(), false)) return
            val bundle = Intent()
            bundle.putExtra("TEAPARTY_ORDER_ID", getJoinData().result.order_id.toString())
            bundle.putExtra("teaparty_id", getTeaPartyId())
            kJump(this, "cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaluateActivity", bundle.extras)
            SPUtils.putBoolean(getTeaPartyId(), true)
        }
    }

    /**
     * Posts one RTC operation event; with defaults it carries status true, empty token and
     * channel, and uid 0.
     */
    private fun sendEventBus(type: Int, status: Boolean = true, token: String = "", channelId: String = "", uid: Int = 0) {
        val rtcEvent = Event.RTCOperationEvent(type)
        rtcEvent.status = status
        rtcEvent.token = token
        rtcEvent.roomName = channelId
        rtcEvent.uid = uid
        EventBus.getDefault().post(rtcEvent)
    }

    private fun endTeaparty() {
        var content = "退出茶话会？"
        // The names run the other way: content becomes the dialog heading via setTitle, and title
        // becomes the body text via setContent. The host gets the end-party wording; a non-host in
        // an open party is told they can come back to watch.
        var title = """
            退出茶话会后不可再次进入
        """.trimIndent()
        if (isSelfHost()) {
            content = "确定要结束茶话会？"
            title = "在整场茶会结束前请勿点击"
        } else if (TeapartyUtils.isOpenTeaparty()) {
            title = """
                退出茶会后，你将离开发言席，再次进入可继续围观本场茶会
            """.trimIndent()
        }
        val teapartyDialog = TeapartyDialog(this)
        teapartyDialog.setTitle(content)
        // Unlike the other dialogs here, the left button is the confirming "是", so onLeftClick
        // performs the exit and onRightClick only logs the refusal.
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
                if (TeapartyUtils.isOpenTeaparty()) {
                    Records.PTTeaType.GongKaiFang
                } else {
                    Records.PTTeaType.FeiGongKaiFang
                },
                Records.PTEndingType.LuoMuYiShi
            )
        )
        val teapartyDialog = TeapartyDialog(this)
        teapartyDialog.setTitle("是否开始落幕仪式？")
        teapartyDialog.leftView.text = "取消"
        teapartyDialog.rightView.text = "开始"
        teapartyDialog.setContent("")
        teapartyDialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {

            }

            override fun onRightClick() {
                // Starting the ceremony sends the music end request; the cancel button does
                // nothing.
                musicEndMsg()
            }

        })
        teapartyDialog.show()
    }

    // 退出茶会
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(event: Event.LogoutEvent) {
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
        // Unlike the logout and token-change handlers, this one does not leave the RTC room, stop
        // the service or remove the float window.
        releaseTeapartyData()
        finish()
    }

    // 强制退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(event: Event.OnTokenChanged) {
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
        // The RTC room is left only when no call is in progress, so an ongoing call keeps its
        // channel.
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
        // Every event type other than JOIN is handled as a leave and parsed as TeapartyLeaveData.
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
                addChatMsgToLast(
                    TeapartyChatDataFactory.createJoinSystemReceiveData(
                        roomId.toString(),
                        data.data.content.user
                    )
                )
                remainCount -= 1
                hostControlView?.addRemainCount(remainCount)
            }
            // A host arriving without is_user still gets a join message but leaves the remaining
            // count unchanged.
            if (user.identity == OnlinePeopleHandler.IDENTITY_HOST && !data.data.content.is_user) {
                addChatMsgToLast(
                    TeapartyChatDataFactory.createJoinSystemReceiveData(
                        roomId.toString(),
                        data.data.content.user
                    )
                )
            }
        } else {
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
        // After reconnecting, chat is joined again with true and the connection dialog is closed
        // if present.
        if (event.isLink) {
            joinTeapartyChat(true)
            if (socketConnectDialog != null) {
                socketConnectDialog!!.dismiss()
            }
        } else {
            // On disconnect, the lists that may hold stale data are closed, turn-mic state is
            // cleared and the connection dialog is shown.
            if (teapartyPeopleListDialog != null) {
                // 可能有数据异常，关闭用户列表界面
                teapartyPeopleListDialog!!.dismiss()
            }

            if (orderVoicePeopleListDialog != null) {
                // 可能有数据异常，关闭轮麦界面
                orderVoicePeopleListDialog!!.dismiss()
            }
            releaseOrderVoiceData()
            showSocketDialog()
        }
    }

    /**
     * Resets turn-mic state; the two counters become -1 rather than their initial 0. Both lateinit
     * lists must be assigned before this runs, or clear() throws
     * UninitializedPropertyAccessException.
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

    private lateinit var orderVoiceUserIds: MutableList<Long>
    private lateinit var orderVoiceRecords: MutableList<VoiceRecordItem>

    private var remainCount = 0
}
