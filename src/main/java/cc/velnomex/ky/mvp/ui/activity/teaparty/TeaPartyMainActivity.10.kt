package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OnlinePeopleAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.TeapartyChatMsgAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.FreeTalkSocketDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketDataDataListData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyChatDataFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.PopMsgItemView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.interact.InteractTipManager
import cc.velnomex.ky.services.RtcControlService
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.UIUtils
import com.kotlin.login.AppCache
import com.kotlin.net.LogUtils
import com.kotlin.net.NetToast
import net.center.blurview.ShapeBlurView

/**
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
    OrderVoiceHandler.OrderVoiceHandlerListener{

    /**
     * Holds history and time rows ahead of live messages; lastViewChatMsgPos moves when history is
     * inserted above it.
     */
    private val chatDataList = mutableListOf<ReceiveMsgScoketDataData>()
    private var lastViewChatMsgPos: Int = 0
    private var mTeapartyChatMsgAdapter: TeapartyChatMsgAdapter? = null
    private var rtcService: RtcControlService? = null
    private val chatServiceConnection = ChatServiceConnection()

    private var roomId: Long = 0

    private var mOnlinePeopleAdapter: OnlinePeopleAdapter? = null
    private var teapartyDetailData: TeapartyDetailData? = null
    private var hostControlView: HostControlView? = null

    override fun onFreeTalkStatusChange(freeTalkSocketDataContent: FreeTalkSocketDataContent) {
        // Only a room-wide toggle posts a notice in the chat.
        if (freeTalkSocketDataContent.to_user_id == FreeTalkHandler.WHOLE_USERID) {
            addChatMsgToLast(
                TeapartyChatDataFactory.createWholeFreeTalkMsg(
                    roomId.toString(),
                    freeTalkSocketDataContent.ban == FreeTalkHandler.BAN
                )
            )
        }
        // Replace the online records first so that findOnlineSelf below sees this update's ban
        // state.
        freeTalkSocketDataContent.user.forEach {
            OnlinePeopleHandler.isUserOnlineAndReplace(it.id.toString(), it)
        }
        val findOnlineSelf = TeapartyUtils.findOnlineSelf()
        // A user not on the online list always has the mic closed.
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
                // Users with order voice keep their own mic state; returning here also skips the
                // online list refresh below.
                if (findOnlineSelf.isOrderVoice) return

                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                tepartyPopMsgDialog.bottomEditView.changeVoiceStatus(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                chatServiceConnection.freeTalk(FreeTalkHandler.FREE_TALK == findOnlineSelf.ban)
                // The closed-mic label is shown only when neither the own ban nor admin_global_ban
                // equals FREE_TALK.
                if (FreeTalkHandler.FREE_TALK != findOnlineSelf.ban && findOnlineSelf.admin_global_ban != FreeTalkHandler.FREE_TALK) {
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatusText("已闭麦")
                    tepartyPopMsgDialog.bottomEditView.changeVoiceStatusText("已闭麦")
                }
            }
        }
        mOnlinePeopleAdapter?.notifyDataSetChanged()
    }

    override fun onFreeTalkPositionStatusChange(isOpen: Boolean) {
        if (isOpen) {
            //主持人开放了自由麦位
            val onlinePeopleData =
                OnlinePeopleHandler.findOnlinePeople(AppCache.getInstance().userId.toLong())
            // Only users who are not already on the online list are offered the request-mic view.
            if (onlinePeopleData == null) {
                NetToast.showToast("主持人开放了上麦功能")
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showRequestFreeTalkView()
                tepartyPopMsgDialog.bottomEditView.showRequestFreeTalkView()
            }
        }
    }

    override fun onAnswerFreeTalk(
        onlinePeopleData: OnlinePeopleData?,
        agree: Boolean
    ) {
        mWaitDialog.dismiss()

        if (!agree && isSelfHost()) {//主持人收到开麦拒绝
            NetToast.showToast("这位小伙伴暂时不方便开麦哦，邀请别的小伙伴试试吧！")
        }
        if (agree && isSelfHost()) {//主持人收到
            NetToast.showToast("该小伙伴已接受开麦邀请")
        }

        // Mic and button state change only when the answer concerns this user; a global ban is
        // passed on so the button reflects it.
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

    override fun onReceiveApplyFreeTalk(user: OnlinePeopleData) {
        addChatMsgToLast(
            TeapartyChatDataFactory.createApplyFreeTalkMsg(
                roomId.toString(),
                user
            )
        )
    }

    override fun onReceiveImage(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean) {
        if (isHistortyMsg) {
            // History arrives one message at a time and each is put at index 0, so the batch ends
            // up ahead of all live messages.
            chatDataList.add(0, data)
            if (rtcService!!.needShowHistoryTime(data.create_time)) {
                val historyTimeMsg =
                    TeapartyChatDataFactory.createHistoryTimeChatMsg(roomId, data.create_time)
                // Added after the message at index 0, so the time row sits above it.
                chatDataList.add(0, historyTimeMsg)
                historyTimeNum++
            }
            // After a history batch this holds the uuid of the last history message handled.
            UUID = data.uuid
            return
        }

        // A live message sets it only while no uuid is known yet.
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

    private var firstAddHistory = false
    /**
     * 接收文字
     */
    override fun onReceiveText(data: ReceiveMsgScoketDataData, isHistortyMsg: Boolean) {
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

    var historyTimeNum = 0//记录历史消息中显示时间的条目，用于在从历史记录拉取数据之后调整正确的第一展示位置
    override fun onHistortyFinish(size: Int) {
        // An empty batch leaves positions and the time-row counter as they were.
        if (size == 0) {
            return
        }
        // Inserted history shifts every existing row down by the batch plus its time rows, e.g. 20
        // messages with 3 time rows move the saved position by 23.
        lastViewChatMsgPos += size + historyTimeNum
        mTeapartyChatMsgAdapter?.notifyDataSetChanged()
        // Scrolling waits, then posts again, so it runs after the refreshed list has been laid
        // out; scrolling to size + historyTimeNum keeps the previously first message in view,
        // while firstAddHistory jumps to the bottom.
        findViewById<RecyclerView>(R.id.chatMsgRecycler).postDelayed({
            findViewById<RecyclerView>(R.id.chatMsgRecycler).post {
                findViewById<RecyclerView>(R.id.chatMsgRecycler).scrollToPosition(
                    if (firstAddHistory) Int.MAX_VALUE else size + historyTimeNum
                )
                firstAddHistory = false
                // Reset so the next history batch counts its own time rows from zero.
                historyTimeNum = 0
            }
        }, 500)

    }

    private var UUID: String? = null
    override fun onReceivePopMsg(
        popMsgs: PopMessageSocketDataDataListData,
        unReadPopMsgs: MutableList<PopMessageSocketDataDataListData>,
        unReadNum: Int,
        allPopMsgs: MutableList<PopMessageSocketDataDataListData>
    ) {
        addItemPopMsg(popMsgs)

        if (unReadNum == 0)
            findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部"
        else
            findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部$unReadNum"

        // While the dialog is open every message counts as seen, so the unread number is dropped.
        if (tepartyPopMsgDialog.isShow()) {
            findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部"
        }
        tepartyPopMsgDialog.notifyData()
    }

    private fun addItemPopMsg(popMsgs: PopMessageSocketDataDataListData) {
        // Host ids come from the room details, so nothing is shown until they are loaded.
        if (teapartyDetailData == null) return

        if (findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility != View.VISIBLE)
            findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.VISIBLE
        val popMsgItemView = PopMsgItemView(this)
        val hostUserId = teapartyDetailData!!.result.admin_id
        val hostUserId2 = teapartyDetailData!!.result.admin_2_id
        popMsgItemView.addHostUserId(hostUserId,hostUserId2)
        popMsgItemView.setTeaPartyId(getTeaPartyId().toInt())
        popMsgItemView.addData(popMsgs)
        // Count taken before any removal: at 0 the new view gets a 40dp top margin, at 2 the first
        // view loses its margin, at 3 or more the oldest view is removed, so at most three stay.
        val childCount = findViewById<LinearLayout>(R.id.popMsgLinearLayout).childCount
        if (childCount >= 3) {
            findViewById<LinearLayout>(R.id.popMsgLinearLayout).removeViewAt(0)
        }
        if (childCount == 2) {
            val childAt = findViewById<LinearLayout>(R.id.popMsgLinearLayout).getChildAt(0)
            val linearLayoutParams = childAt.layoutParams as LinearLayout.LayoutParams
            linearLayoutParams.topMargin = 0
            childAt.layoutParams = linearLayoutParams
        }
        findViewById<LinearLayout>(R.id.popMsgLinearLayout).addView(popMsgItemView)
        if (findViewById<LinearLayout>(R.id.popMsgLinearLayout).childCount == 1) {
            val linearLayoutParams = popMsgItemView.layoutParams as LinearLayout.LayoutParams
            linearLayoutParams.topMargin = UIUtils.dip2px(getApplicationContext(), 40f)
            popMsgItemView.layoutParams = linearLayoutParams
        }
    }

    override fun onReceiveAction(action: String, actionSocketData: TeapartyActionSocketDataData) {
        try {
            // The local clock stands in for the action's time.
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
            // Ids are compared as strings. Actions involving neither this user nor its target are
            // capped at 30 tips; at the cap the action is dropped entirely, chat row included,
            // while actions involving this user are never capped.
            if (!data.from_user_id.toString().equals(AppCache.getInstance().userId) && !data.to_user_id.toString()
                    .equals(AppCache.getInstance().userId)
            ) {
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
            // Any failure only logs, so the action is neither added to chat nor shown.
            LogUtils.w(e.message)
        }
    }

    private fun isSelfHost(): Boolean {
        val userId = AppCache.getInstance().userId
        val result = teapartyDetailData?.result
        // Host means the user id equals admin_id or admin_2_id; an empty id or missing room
        // details means not host.
        if (TextUtils.isEmpty(userId) || result == null || (userId.toLong() != result.admin_id && userId.toLong() != result.admin_2_id)) return false
        return true
    }

}
