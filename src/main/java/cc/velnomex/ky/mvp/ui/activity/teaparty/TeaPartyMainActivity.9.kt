package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OnlinePeopleAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.JoinData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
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
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataContentX
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataExtra
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataExtraX
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyChatDataFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.ChatTitleView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.services.RtcControlService
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.websocket.messageTeaPartyHistory
import com.velnomex.lib_base.socket.SocketUtils
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast

// Main teaparty screen: it handles the join state and the host or
// user role, and it reacts to people joining, leaving, being kicked and changing
// their open identity, keeping the online list and the dialogs in step.
class TeaPartyMainActivity : BaseModuleActivity(), TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener, FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener,
    TeapartyActionHandler.OnReceiveActionListener, TeapartyPopMsgHandler.OnReceivePopMsgListener,
    IClickTeaPartyUser,
    OrderVoiceHandler.OrderVoiceHandlerListener {


    private var roomId: Long=0

    private var teapartyPeopleListDialog: TeapartyPeopleListDialog? = null

    private var hostControlView: HostControlView? = null

    private var mOnlinePeopleAdapter: OnlinePeopleAdapter? = null
    private var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null
    private var teaPartyUserDialog: TeaPartyUserDialog? = null

    private var remainCount: Int = 0
    private var rtcService: RtcControlService? = null
    private val HOST_VALUE = OnlinePeopleHandler.IDENTITY_HOST
    private val chatServiceConnection = ChatServiceConnection()

    override fun outOnlineFreeTalk(onlinePeopleData: OnlinePeopleData) {
        // getUserId() is parsed with toLong() on every check, so it has to hold a numeric string
        // or this throws.
        if (onlinePeopleData.id == AppCache.getInstance().getUserId().toLong()) {
            // Mic capture is switched off before the UI changes, so the RTC side no longer sends
            // audio even if a later view call fails.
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
        // Only dialogs that exist are told about the change; their refresh is guarded by isShowing
        // in refreshOnlineRecycler.
        teaPartyUserDialog?.updateUser(onlinePeopleData)
        teapartyPeopleListDialog?.updateUserItem(onlinePeopleData)
        //刷新列表
        refreshOnlineRecycler(OnlinePeopleHandler.getPeoples())
        // A speaker stepping down frees a slot. remainCount goes up here and down on ALLOW_ONLINE
        // in onPeopleJoin, and the running total is passed on, not the step.
        remainCount += 1
        hostControlView?.addRemainCount(remainCount)

    }

    override fun onPeopleLeaveCancel(it: OnlinePeopleData) {
        refreshOnlineRecycler(OnlinePeopleHandler.getPeoples())
        teapartyPeopleListDialog?.updateUserItem(it)
        if (it.id == AppCache.getInstance().getUserId().toLong()) {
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
            // The host's mic follows ban alone. A user may speak only when both ban and
            // admin_global_ban equal FREE_TALK.
            if (changedPeopleData.identity == OnlinePeopleHandler.IDENTITY_HOST) {
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
                tepartyPopMsgDialog?.bottomEditView?.changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
                chatServiceConnection.freeTalk(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
            } else {
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK && changedPeopleData.admin_global_ban == FreeTalkHandler.FREE_TALK)
                tepartyPopMsgDialog?.bottomEditView?.changeVoiceStatus(changedPeopleData.ban == FreeTalkHandler.FREE_TALK && changedPeopleData.admin_global_ban == FreeTalkHandler.FREE_TALK)

                // The room-wide ban overrides the button text with "已闭麦" even when the user's own
                // ban is free.
                if (changedPeopleData.admin_global_ban != FreeTalkHandler.FREE_TALK) {
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatusText("已闭麦")
                    tepartyPopMsgDialog?.bottomEditView?.changeVoiceStatusText("已闭麦")
                }
                // The RTC mic state for a user follows ban only, while the button above also
                // checks admin_global_ban.
                chatServiceConnection.freeTalk(changedPeopleData.ban == FreeTalkHandler.FREE_TALK)
            }
            // Every bottom-bar change is applied to both the page view and the popup dialog's
            // copy, so whichever one is shown stays in step.
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeOpenIdStatus(changedPeopleData.is_public)
            tepartyPopMsgDialog?.bottomEditView?.changeOpenIdStatus(changedPeopleData.is_public)
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showUI(changedPeopleData.identity)
            tepartyPopMsgDialog?.bottomEditView?.showUI(changedPeopleData.identity)
            if (status == OnlinePeopleHandler.Status.ALLOW_ONLINE) {
                NetToast.showToast("你已成功上麦")
                findViewById<ChatTitleView>(R.id.chatTitleView).showMoreIconView()

                // After going on mic, the popup is closed so the page's bottom bar, already
                // updated above, is what the user sees.
                tepartyPopMsgDialog?.dismiss()
            }

        }
        // This runs for anyone allowed on mic, not only the current user. For example, three
        // approvals from 0 give remainCount -3.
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
        // The avatar is added for every join status, not only ALLOW_ONLINE.
        findViewById<ChatTitleView>(R.id.chatTitleView).addImageViewAndUserId(changedPeopleData.id, changedPeopleData.avatar)
        refreshOnlineRecycler(OnlinePeopleHandler.getPeoples())


    }

    /**
     * This is built from the class-level joinData, so the nickname and avatar updated in onOpenId
     * are reflected here. The time is the local clock.
     */
    private fun obtainSysJoinMsgData(type: Int): ReceiveMsgScoketDataData {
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
        // The service gets the join data before any role branch runs; with no bound service this
        // step is skipped.
        rtcService?.mJoinData = joinData
        if (joinData.result.identity == HOST_VALUE) {
            findViewById<ChatTitleView>(R.id.chatTitleView).showHostKnowIcon()
            // The RTC join is skipped when isComefromMin() is true, but freeTalk below still
            // reapplies the mic state from joinData.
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
            //主持有人群控制按钮
            addHostControlView(joinData.result.admin_global_ban)
            rtcService?.setHost(true)
            // INVISIBLE keeps the icon's layout space, unlike GONE.
            findViewById<AppCompatImageView>(R.id.maxAndmin).visibility = View.INVISIBLE
        }

        // The roles are checked by separate ifs; an identity matching none of the three leaves the
        // screen unchanged.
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
        // A looker always joins with the mic off, whatever ban says.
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

    var UUID: String=""

    private fun obtainHistoryMsg(){
        val msg = messageTeaPartyHistory(joinData.result.room_id.toString(), UUID)
        try {
            // A send failure is only logged, so the history request is not retried.
            SocketUtils.send(msg)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onPeopleLeave(changedPeopleData: OnlinePeopleData) {
        //离开房间，退出这个房间
        if (changedPeopleData.id.toString() == AppCache.getInstance().getUserId()) {

            chatServiceConnection.leaveRtcRoom()
            chatServiceConnection.stopservice()
            finish()
            return
        }

        refreshOnlineRecycler(OnlinePeopleHandler.getPeoples())
        teapartyPeopleListDialog?.updateUserItem(changedPeopleData)
        remainCount += 1
        hostControlView?.addRemainCount(remainCount)
    }


    override fun onPeopleExit(changedPeopleData: OnlinePeopleData) {
        //聊天区域打印退出状态
        addChatMsgToLast(
            TeapartyChatDataFactory.createExitSystemReceiveData(
                roomId.toString(), changedPeopleData
            )
        )
        //自己退了就离开这个房间
        if (changedPeopleData.id == AppCache.getInstance().getUserId().toLong()) {
            chatServiceConnection.leaveRtcRoom()
            chatServiceConnection.stopservice()
            // finish() does not stop this method, so the lines after this block still run for the
            // current user as well.
            finish()
            toEvaluateActivity()
        }
        //刷新数据
        refreshOnlineRecycler(OnlinePeopleHandler.getPeoples())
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
            // The new nickname and avatar are kept in joinData so later system messages use them.
            joinData.result.nickname = changedPeopleData.nickname
            joinData.result.avatar = changedPeopleData.avatar
        }
        teapartyPeopleListDialog?.updateUserItem(changedPeopleData)
        teaPartyUserDialog?.updateUser(changedPeopleData)
        refreshOnlineRecycler(OnlinePeopleHandler.getPeoples())
    }

    override fun onPeopleKickout(onlinePeopleData: OnlinePeopleData) {
        addChatMsgToLast(
            TeapartyChatDataFactory.createonPeopleKickoutData(
                roomId.toString(), onlinePeopleData
            )
        )
        refreshOnlineRecycler(OnlinePeopleHandler.getPeoples())
        teapartyPeopleListDialog?.checkExit(onlinePeopleData)
        teaPartyUserDialog?.checkExit(onlinePeopleData)
        remainCount += 1
        hostControlView?.addRemainCount(remainCount)
        // Only a kick removes an avatar from the title bar here; leave and exit do not.
        findViewById<ChatTitleView>(R.id.chatTitleView).removeOneUser()
        //自己被踢出就离开这个房间
        if (onlinePeopleData.id.toString() == AppCache.getInstance().getUserId()) {
            // The toast and leaveRtcRoom still run after finish(), because finish() does not
            // return early.
            finish()
            NetToast.showToast("你已经被主持人踢出本场茶话会")
            chatServiceConnection.leaveRtcRoom()
        }
    }

    //刷新在线列表，并同步正在显示的弹窗
    private fun refreshOnlineRecycler(peoples: List<OnlinePeopleData>) {
        // The recycler setup is re-run on every refresh, and the animation map is cleared before
        // the list is replaced.
        initOnlinePeopleRecycler()
        mOnlinePeopleAdapter?.clearAnimMap()
        mOnlinePeopleAdapter?.replaceList(peoples)
        // Dialogs are refreshed only while visible. Hidden ones keep the data they had when last
        // shown.
        if (teapartyPeopleListDialog?.isShowing == true) {
            teapartyPeopleListDialog?.refreshOrderVoiceData()
        }
        if (orderVoicePeopleListDialog?.isShowing == true) {
            orderVoicePeopleListDialog?.refreshUser()
        }
    }
}
