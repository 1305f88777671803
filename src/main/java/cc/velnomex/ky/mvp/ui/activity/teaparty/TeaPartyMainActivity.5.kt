package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.CUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyHostOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyLeaveImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyOpenTalkPositionImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserInfoImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleStatusData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.FreeTalkPositionDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoiceSelectTimeDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeaEndDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyPeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.ChatTitleView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow
import cc.velnomex.ky.services.RtcControlService

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.MyObserver
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.permission.OverlayPermission
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class TeaPartyMainActivity : BaseModuleActivity(), TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener, FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener, TeapartyActionHandler.OnReceiveActionListener,
    TeapartyPopMsgHandler.OnReceivePopMsgListener, IClickTeaPartyUser,
    OrderVoiceHandler.OrderVoiceHandlerListener {

    private var roomId = 0L

    var timeDisposable: Disposable? = null

    var onlineNum=0

    private var teapartyDetailData: TeapartyDetailData? = null

    private var teapartyPeopleListDialog: TeapartyPeopleListDialog? = null

    var freeTalkPositionDialog: FreeTalkPositionDialog? = null

    var hostControlView: HostControlView? = null

    private var currentOderVoiceData: VoiceOrderSocketDataDataContent? = null

    private var orderVoiceUserIds: List<Long>? = null

    private var orderVoiceRecords: List<VoiceRecordItem>? = null

    private var configOrderVoiceTime = 0

    var is_submit = false


    /**
     * Built only once. Later calls reuse the user ids, records and configured time captured when
     * it was first built.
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
        // The listener is attached only once, and both actions send the dialog's current data back
        // with the new status.
        if (orderVoicePeopleListDialog?.onClickControlListener == null) {
            orderVoicePeopleListDialog?.onClickControlListener =
                object : OrderVoicePeopleListDialog.OnClickControlListener {
                    override fun stopVoiceOrder(
                        currentVoiceData: VoiceOrderSocketDataDataContent?,
                        status: Int
                    ) {
                        // Nothing is sent when the dialog has no current voice data.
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

    private var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null

    private fun showOrderVoiceDialog() {
        // A local copy allows a smart cast. Without detail data or open_mike_times the time dialog
        // is never shown.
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
            .setOnTimeSelectedListener(
                object : OrderVoiceSelectTimeDialog.OnTimeSelectedListener {
                    override fun onTimeSelect(secondTime: Int) {
                        val filterNextUser: MutableList<OnlinePeopleData> = OnlinePeopleHandler.peoples
                        val orderVoicePeople = mutableListOf<Long>()

                        // 轮麦需要去掉主持人
                        for (user in filterNextUser) {
                            // Every online user except the host joins the rotation.
                            if (user.identity != OnlinePeopleHandler.IDENTITY_HOST) {
                                orderVoicePeople.add(user.id)
                            }
                        }

                        // No records exist yet for a fresh start, so null is sent.
                        requestHostOrderVoice(
                            secondTime, orderVoicePeople, null,
                            HttpTeapartyHostOrderVoiceImpl.START
                        )

                        UMUtils.event(
                            RecordUtils
                                .V3ClkTeaTurnsTime(
                                    teaPartyId,
                                    TeapartyUtils.recordType,
                                    secondTime.toString()
                                )
                        )
                        // Shown right after the request is sent, without waiting for the server's
                        // reply.
                        NetToast.showToast("已开启轮麦")
                    }
                }
            )
        orderVoiceSelectTimeDialog.show()
    }

    private fun requestHostOrderVoice(
        secondTime: Int, userIds: List<Long>?,
        records: List<VoiceRecordItem>?, status: Int
    ) {
        userIds?.let { TeapartyUtils.filterNextUser(it) }
        HttpTeapartyHostOrderVoiceImpl(
            teaPartyId.toInt(), secondTime, userIds?.toLongArray(),
            status, records?.toTypedArray()
        )
            .requestBindActivity(object : HttpCallBack() {
                override fun onRequestSuccess(json: String) {
                }
            }, this)
    }


    /**
     * 免费位置信息
     */
    fun obtainOnlinePeopleStatusForFreeTalk() {
        HttpTeapartyUserInfoImpl(teaPartyId.toInt())
            .requestBindActivity(object : HttpCallBack() {
                override fun onRequestSuccess(json: String) {
                    val onlinePeopleStatusData = gson.fromJson(json, OnlinePeopleStatusData::class.java)
                    val onlinePeoples = onlinePeopleStatusData.result.list
                    // The change and submit flags are stored before the online list is rebuilt
                    // from the same response.
                    setChange(onlinePeopleStatusData.result.other_info.is_change)
                    is_submit = onlinePeopleStatusData.result.other_info.is_submit
                    OnlinePeopleHandler.initOnlineData(onlinePeoples)

                    // The confirmation only appears when the server reports at least one free
                    // seat; otherwise a toast says there are none.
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

    private fun showTalkPositionDialog(itemCount: Int, remainCount: Int) {
        with(TeapartyDialog(this@TeaPartyMainActivity)) {
            setTitle("确认开启上麦吗？")
            setContent("当前上麦人数：" + itemCount + " \n" + "空闲位置：" + remainCount)
            setOnClickBtn(object : TeapartyDialog.OnClickBtn {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    // The free-position dialog is closed before the open request is sent.
                    freeTalkPositionDialog?.dismiss()
                    HttpTeapartyOpenTalkPositionImpl(teaPartyId.toInt())
                        .request(object : HttpCallBack() {
                            override fun onRequestSuccess(json: String) {
                            }
                        })
                }

            })
            show()
        }
    }


    //初始化广播
    private fun initTimeBoradCast() {
        // Set as soon as the receiver is registered so the registration state can be checked
        // later.
        mIsRegister = true
        val filter = IntentFilter()
        // ACTION_TIME_TICK is sent once a minute and only to receivers registered in code, so the
        // elapsed time changes per minute.
        filter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(receiver, filter)
    }

    //注册广播接收器
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_TIME_TICK){
                updateShowTime()
            }
        }
    }

    val chatServiceConnection = ChatServiceConnection()
    private var mIsRegister = false


    /**
     * The service is started before it is bound so it keeps running after this activity unbinds or
     * finishes.
     */
    private fun initService() {
        startService()
        bindService()
    }

    private fun startService() {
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

    private fun unBindService() {
        // A non-null rtcService marks a live binding. Unbinding a connection that is not bound
        // throws IllegalArgumentException, and clearing the field keeps a second call from
        // unbinding again.
        if (rtcService != null) {
            unbindService(chatServiceConnection)
            rtcService = null
        }

    }


    private var rtcService: RtcControlService? = null

    private fun initToolbar() {
        with(findViewById<ChatTitleView>(R.id.chatTitleView)) {
            setOnClickChatTitleListener(object : ChatTitleView.OnClickChatTitleListener {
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

                override fun onRightIconClick() {
                    // The leave request is sent, then the RTC room is left and the service stopped
                    // before finishing, so nothing keeps the call alive afterwards.
                    HttpTeapartyLeaveImpl(teaPartyId.toInt(),false).request(object : HttpCallBack() {
                        override fun onRequestSuccess(json: String) {
                        }
                    })
                    chatServiceConnection.leaveRtcRoom()
                    chatServiceConnection.stopservice()
                    finish()
                    UMUtils.event(
                        RecordUtils.V3ClkTeaCallClose(teaPartyId)
                    )
                }
            })
        }
    }

    private fun showPeopleListDialog() {
        if (teapartyPeopleListDialog == null) {
            teapartyPeopleListDialog = TeapartyPeopleListDialog(this, teaPartyId, this, orderVoiceUserIds)
            // Requires the party detail to be loaded. The !! throws if the list is opened before
            // that.
            teapartyPeopleListDialog?.addHostUserId(teapartyDetailData!!.result.admin_id, teapartyDetailData!!.result.admin_2_id)
            val teapartyDetailData = teapartyDetailData
            if (teapartyDetailData != null) {
                teapartyPeopleListDialog?.setUserNum(
                    teapartyDetailData.result.online_partner_num,
                    teapartyDetailData.result.pay_num
                )
            }
            // The voice-order tab is decided only when the dialog is first built, from whether an
            // order is running at that moment.
            teapartyPeopleListDialog?.showOrderVoiceTab(currentOderVoiceData != null)
        }
        teapartyPeopleListDialog?.show()

        //上报数据
        UMUtils.event(RecordUtils.V3ClkTeaCallList(teaPartyId, TeapartyUtils.recordType))
    }


    private fun showHostKnowDialog() {
        with(hostKnowDialog) {
            // Requires the party detail to be loaded, or the !! throws.
            addHostKnowContent(teapartyDetailData!!.result.party_room.admin_notice)
            show()
        }

    }

    private fun updateShowTime() {
        if(teapartyDetailData!=null) {
            val currentTime = System.currentTimeMillis()
            // begin_time is in seconds and is scaled to milliseconds to match currentTimeMillis();
            // begin_time 100 gives 100,000.
            val beginTimeStamp = (teapartyDetailData!!.result.begin_time*1000)
            val consumeTime:Long = currentTime - beginTimeStamp
            // Before the party has begun the difference is negative, so a fixed 00:00 is shown
            // instead.
            if (consumeTime < 0) {
                findViewById<ChatTitleView>(R.id.chatTitleView).setShowTime("00:00")
            } else {
                findViewById<ChatTitleView>(R.id.chatTitleView).setShowTime(TimeUtils.getHourAndMinuteTwo(consumeTime))
            }
        }
    }

    private fun minTeaParty() {
        // With roomId 0 there is no room to keep in a floating window, so the screen just closes.
        if (roomId == 0L) {
            finish()
            return
        }
        // Without overlay permission the activity stays open and only asks for it, so the user has
        // to tap minimize again once permission is granted.
        if (OverlayPermission.getInstance().checkPermission(this)) {
            TeaPartyFloatWindow.getInstance(this).showFloatWindow()
            // The launch extras are handed to the floating window before this activity finishes.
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

    private fun exitTeaparty() {
        // A host ends the whole party; anyone else exits and leaves only for themselves.
        if (isSelfHost()) {
            endTeapartyByHost()
        }else {
            exitTeaParty(true)
            leaveTeaparty(false)
        }
        sendEventBus(10001)
    }


    private fun ceremonyTeaParty() {
        TeaEndDialog(this).show()
        // 30 * 10000L is 300,000 ms, so take(300) runs the closing countdown for 300 one-second
        // ticks.
        val sumTime = 30 * 10000L
        findViewById<LinearLayout>(R.id.llCeremony).visibility = View.VISIBLE
        // Any earlier countdown is disposed first so two timers never write the same label.
        timeDisposable?.dispose()
        Observable.interval(1, TimeUnit.SECONDS).take(sumTime / 1000)
            .compose(CUtils.applySchedulers())
            .subscribe(object : MyObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    timeDisposable = d
                    // interval() first emits after one second, so the full remaining time is drawn
                    // as soon as the subscription starts.
                    setCeremonyTimeUI(sumTime)
                }

                override fun onNext(t: Long) {
                    super.onNext(t)
                    // t starts at 0, so the first tick repeats 300,000 ms and the last (t = 299)
                    // leaves 1,000 ms.
                    val currentTime = sumTime - t * 1000
                    setCeremonyTimeUI(currentTime)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Zero is drawn one second after the last tick so it keeps the one-second
                    // rhythm of the countdown.
                    findViewById<TextView>(R.id.tvCeremonyTime).postDelayed({
                        setCeremonyTimeUI(0)
                    }, 1000)

                }
            })
    }

    private fun setCeremonyTimeUI(time: Long) {
        findViewById<TextView>(R.id.tvCeremonyTime).text =
            String.format("茶会已结束，还有%s关闭房间", TimeUtil.getTimeString(time, "mm:ss"))
    }
}
