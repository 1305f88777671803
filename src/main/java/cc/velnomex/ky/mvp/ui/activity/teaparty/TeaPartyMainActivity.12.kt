package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyHostOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.HostUserWaitDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoiceSelfStartDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyPeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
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
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.services.RtcControlService
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast

class TeaPartyMainActivity : BaseModuleActivity(),
    TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener,
    FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener,
    TeapartyActionHandler.OnReceiveActionListener,
    TeapartyPopMsgHandler.OnReceivePopMsgListener,
    IClickTeaPartyUser,OrderVoiceHandler.OrderVoiceHandlerListener {

    var currentOderVoiceData:VoiceOrderSocketDataDataContent?=null

    var hasRecordSizeChange = false

    var hasUserWait = false
    var recordUserChanged = false

    private var hostControlView: HostControlView? = null
    private var orderVoiceSelfStartDialog: OrderVoiceSelfStartDialog? = null;
    private var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null;
    private var teapartyPeopleListDialog: TeapartyPeopleListDialog? = null;
    private var rtcService: RtcControlService? = null

    private val chatServiceConnection = ChatServiceConnection()

    private var orderVoiceUserIds = mutableListOf<Long>()
    private var orderVoiceRecords = mutableListOf<VoiceRecordItem>()
    var configOrderVoiceTime = 0

    //保存上一个status状态
    var preOrderVoiceStatusForHost:Int = 0
    /**
     * Any exception thrown in this body is caught and dropped. Handling stops at the throwing line
     * and every later step is skipped for this message.
     */
    override fun onReceiveOrderVoiceMsg(data: VoiceOrderSocketDataDataContent,isInitFromDetail:Boolean) {
        try {
            currentOderVoiceData = data
            hostControlView?.addOrderVoiceData(currentOderVoiceData)
            teapartyPeopleListDialog?.showOrderVoiceTab(currentOderVoiceData!=null)
            if (orderVoiceSelfStartDialog != null) {
                orderVoiceSelfStartDialog?.dismiss()
            }
            if (orderVoicePeopleListDialog == null && isSelfHost()) {
                // The dialog keeps these two list objects. That is why they are cleared and
                // refilled in place below rather than replaced, so the dialog sees each update.
                orderVoicePeopleListDialog = OrderVoicePeopleListDialog(this,orderVoiceUserIds,orderVoiceRecords, teaPartyId.toInt(),data.config.party_time)
            }

            //这里赋值之前计算一下总记录数是否改变
            val records = data.records
            val user_ids = data.user_ids
            val party_time = data.config.party_time
            configOrderVoiceTime = party_time
            // This must run before the clear below, because it compares the new record count with
            // the list kept from the previous message. Going from 2 records to 3 sets it to true.
            recordUserChanged = orderVoiceRecords.size != records.size
            orderVoiceUserIds.clear()
            orderVoiceRecords.clear()
            orderVoiceUserIds.addAll(user_ids)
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
                // last() throws on an empty queue, which ends handling through the catch at the
                // bottom.
                if (orderVoiceUserIds.last().toString() == userId) {
                    if (action_status == ACTION_STATUS_TOEND) {
                        NetToast.showToast(HOST_DO_ACTION_USER_TO_END)
                    } else {
                        NetToast.showToast(HOST_DO_ACTION_INVITE)
                    }

                }
            }

            if (status == END) {
                hostControlView?.showStartOrderVoiceView()
            } else {
                hostControlView?.hideStartOrderVoiceView()
            }

            val orderVoiceTimeGroup = findViewById<LinearLayout>(R.id.orderVoiceTimeGroup)
            // END resets everything kept between messages and returns. preOrderVoiceStatusForHost
            // and configOrderVoiceTime become -1, and the people-list dialog is nulled so the next
            // message builds a new one.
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
                // user_ids[0] is the current speaker. When the round ends, their speaking flag is
                // cleared, and if it is this user, both input views switch the voice off.
                if (user_ids.size != 0) {
                    val longValue = user_ids[0]
                    val data1 = TeapartyUtils.findOnlinePeople(longValue)
                    data1?.apply {
                        isOrderVoice = false
                        if (this.isMyself) {
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(false, true)
                            tepartyPopMsgDialog.getBottomEditView().changeVoiceStatus(false, true)
                        }
                    }
                }
                NetToast.showToast(STOP_ORDER_VOICE_STR)

                refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                return
            } else {
                if (status == PAUSE){
                    NetToast.showToast(PAUSE_ORDER_VOICE_STR)
                }
            }

            if (admin_id.toString() == userId) {

                orderVoicePeopleListDialog?.refreshStatus(status)

                if (status == HOST_WAIT) {
                    if (user_ids.size != 0) {
                        //上一状态为用户等待时，提示主持人
                        if(preOrderVoiceStatusForHost == USER_WAIT){
                            showHostUserWaitDialog(recordUserChanged)
                        }

                        var previousUserId = user_ids[0];
                        records.forEachIndexed { it, item ->
                            if (recordUserChanged && it == records.size - 1) {
                                val data1 = TeapartyUtils.findOnlinePeople(item.user_id)
                                data1?.apply {
                                    NetToast.showToast("${number}号 ${nickname}结束轮麦")
                                }
                            }
                            if(item.user_id.equals(previousUserId)){
                                // This return is non-local: it leaves onReceiveOrderVoiceMsg
                                // itself, not just the loop. When the head of the queue already
                                // has a record, the NEXT request, the saving of
                                // preOrderVoiceStatusForHost and all user-side handling below are
                                // skipped for this message.
                                return
                            }
                        }
                        // hasUserWait keeps NEXT from being sent more than once per round. Only
                        // the END branch resets it.
                        if (!hasUserWait && records.isEmpty()) {
                            requestHostOrderVoice(party_time, user_ids, records, HttpTeapartyHostOrderVoiceImpl.NEXT)
                            hasUserWait = true
                        }

                    }
                    // This is reached only when the loop above did not return.
                    preOrderVoiceStatusForHost = status
                } else if (status == PAUSE) {
                    rtcService?.realseCountDownTimeTask()
                    preOrderVoiceStatusForHost = status

                } else if (status == ING) {
                    startTimeing(data)
                    val longValue = user_ids[0]
                    val data1 = TeapartyUtils.findOnlinePeople(longValue)
                    data1?.apply {
                        NetToast.showToast("${number}号 ${nickname}开始轮麦")
                    }
                    preOrderVoiceStatusForHost = status
                } else{
                    // USER_WAIT is remembered only after NEXT was sent or once records exist, so
                    // the host dialog does not fire at the very start.
                    if(status == USER_WAIT &&  (hasUserWait || !records.isEmpty())){
                        preOrderVoiceStatusForHost = status
                    }
                }
                //队列为空时结束轮麦
                if (user_ids.isEmpty() && status != END) {
                    requestHostOrderVoice(party_time, user_ids, records, HttpTeapartyHostOrderVoiceImpl.STOP)
                }
            }

            if (user_ids.size != 0) {
                val longValue = user_ids[0]
                val data1 = TeapartyUtils.findOnlinePeople(longValue)
                data1?.apply { isOrderVoice = false }
                // userId is a String, so toLong throws on a non-numeric value, and the catch then
                // ends handling.
                if (longValue == userId.toLong()) {
                    if (USER_WAIT == status) {
                        orderVoiceTimeGroup.visibility = View.GONE
                        showStartOrderVoiceDialog(data.config.party_time,isInitFromDetail)
                    }

                    if (ING == status) {

                        startTimeing(data)
                        data1?.apply { isOrderVoice = true }
                        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                        if (action_status == ACTION_STATUS_INVITE || action_status == ACTION_STATUS_TOEND){
                            // Returning here skips the toast, the microphone switch below and the
                            // record loop at the end.
                            return
                        }
                        NetToast.showToast(FREE_TALK_STR)

                    }

                    if (PAUSE == status) {
                        rtcService?.realseCountDownTimeTask()
                        data1?.apply { isOrderVoice = false }
                        refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                        NetToast.showToast(PAUSE_ORDER_VOICE_USER_STR)
                    }

                    if (HOST_WAIT == status) {
                        orderVoiceTimeGroup.visibility = View.GONE
                    }

                    // isOrderVoice was set to true above only for ING and cleared otherwise. The
                    // microphone is therefore enabled only while this user is speaking, and it is
                    // turned off if the user is not found online.
                    if (data1 != null && data1.isOrderVoice) {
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
                    val data2 = TeapartyUtils.findOnlinePeople(longValue)
                    data2?.apply { isOrderVoice = ING == status }
                    refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                }

                //当下一个用户是自己时,弹出提示
                if (user_ids.size > 1 && user_ids[1] == userId.toLong() && ING == status) {
                    data1?.let {
                        val countDownText = findViewById<TextView>(R.id.orderVoiceCountDownText)
                        countDownText.text = "当前发言${data1.number}号，您即将发言"
                        findViewById<TextView>(R.id.endOrderVoice).visibility = View.GONE
                        startTimeing(data)
                    }
                }

            }

            // Every user who already has a record loses the speaking flag. The list is refreshed
            // once per record.
            records.forEachIndexed { i, it ->
                val data1 = TeapartyUtils.findOnlinePeople(it.user_id)
                data1?.apply { isOrderVoice = false }
                refreshOnlineRecycler(OnlinePeopleHandler.peoples)
                if (it.user_id.toString() == AppCache.getInstance().userId) {
                    tepartyPopMsgDialog.getBottomEditView().changeVoiceStatus(false, true)
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeVoiceStatus(false, true)
                    //被主持人终止发言
                    if (i == records.size - 1 && recordUserChanged && status == HOST_WAIT && it.status == HOST_DO_END) {
                        NetToast.showToast(HOST_DO_END_USER_STR)
                    }

                }
            }
        } catch (e: Exception) {

        }
    }


    //主持人专用 当前用户弹窗提示可点击继续轮麦
    private fun showHostUserWaitDialog(recordUserChanged: Boolean) {
        val hostWaitDialog = HostUserWaitDialog(this)
        // If a record was added, the newest record's user was stopped. Otherwise the last user in
        // the queue chose to speak later. No dialog is shown if that user is not found online.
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
}
