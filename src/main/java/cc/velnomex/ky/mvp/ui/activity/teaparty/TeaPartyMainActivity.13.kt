package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyCancelLeaveImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoiceSelfStartDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.services.RtcControlService
import cc.solririo.kymeditation.control.agora.AgoraControl
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeaPartyMainActivity : BaseModuleActivity(),TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener, FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener,
    TeapartyActionHandler.OnReceiveActionListener,TeapartyPopMsgHandler.OnReceivePopMsgListener,
    IClickTeaPartyUser,OrderVoiceHandler.OrderVoiceHandlerListener{
    var orderVoiceSelfStartDialog : OrderVoiceSelfStartDialog? = null
    private var orderVoicePeopleListDialog : OrderVoicePeopleListDialog? = null
    /**
     * Order matters: index 0 is matched against the current user for the left-time toast, and
     * index 1 for the next-user toast.
     */
    private var orderVoiceUserIds:MutableList<Long> = mutableListOf()
    private var rtcService:RtcControlService? = null

    /**
     * If rtcService is null, the group shows but no countdown starts.
     */
    private fun startTimeing(data : VoiceOrderSocketDataDataContent){
        findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.VISIBLE
        rtcService?.startOrderVoiceTimeing(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderVoiceCountDown(event: Event.OrderVoiceCountDownEvent){
        // The user at index 1 gets only the NEXT_USER toast, once, when leftSecond equals
        // LEFT_TIME_SECOND, and skips all timer UI below. The size check keeps index 1 in range.
        if(orderVoiceUserIds.size > 1 && orderVoiceUserIds[1].toString() == AppCache.getInstance().userId){
            if(event.leftSecond == OrderVoiceHandler.LEFT_TIME_SECOND){
                NetToast.showToast(OrderVoiceHandler.NEXT_USER_TOAST_STR)
            }
            return
        }

        // The isEmpty check keeps index 0 in range. This toast fires only for the user at index 0,
        // at the LEFT_TIME_INFO_SECOND tick.
        if(event.leftSecond == OrderVoiceHandler.LEFT_TIME_INFO_SECOND && (!orderVoiceUserIds.isEmpty() && orderVoiceUserIds[0].toString() == AppCache.getInstance().userId)){
                NetToast.showToast(OrderVoiceHandler.LEFT_TIME_INFO_TOAST_STR)
        }
        // The list dialog gets the time before the host check, so the host still sees it there
        // while the on-screen group stays hidden.
        orderVoicePeopleListDialog?.refreshTime(event.countTimetext+"/"+event.totalTimeText)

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
        // The text is set before the end check, so the final value is written even though the
        // group then hides.
        if(event.end){
            findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.GONE
        }
    }


    //开启要发言dialog
    private fun showStartOrderVoiceDialog(secondTime: Int,isInitFromDetail:Boolean){
        // When opened from detail no dialog is built, and orderVoiceSelfStartDialog keeps its
        // previous value.
        if(isInitFromDetail){
            return
        }
        orderVoiceSelfStartDialog = OrderVoiceSelfStartDialog(this,secondTime)
        orderVoiceSelfStartDialog?.setOnClickControlLister(object : OrderVoiceSelfStartDialog.OnClickControlLister{
            override fun onClickStartTalk() {

                //修改person状态
                TeapartyUtils.findOnlineSelf()?.let {
                    // A user marked as leaving sends a cancel-leave request instead of START. If
                    // findOnlineSelf returns null, no request is sent, but the event below still
                    // records.
                    if(it.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE){
                        //取消离开下麦报名的接口
                        HttpTeapartyCancelLeaveImpl(this@TeaPartyMainActivity.teaPartyId.toInt()).requestBindActivity(CancelLeaveCallback(this@TeaPartyMainActivity),this@TeaPartyMainActivity)
                    }else{
                        requestUserOrderVoice(HttpTeapartyUserOrderVoiceImpl.START)
                    }
                }

                // "1" records start and "2" records skip.
                UMUtils.event(RecordUtils.V3ClkTeaTurnsImmediate("1",teaPartyId,TeapartyUtils.getRecordType()))
            }

            override fun onClickSkipTalk() {
                //不发言
                requestUserOrderVoice(HttpTeapartyUserOrderVoiceImpl.WAIT)
                NetToast.showToast("你已选择稍后发言，系统会再次请你开麦")
                UMUtils.event(RecordUtils.V3ClkTeaTurnsImmediate("2",teaPartyId,TeapartyUtils.getRecordType()))
            }

        })
        orderVoiceSelfStartDialog?.show()
    }

    internal fun requestUserOrderVoice(status:Int){
        HttpTeapartyUserOrderVoiceImpl(this@TeaPartyMainActivity.teaPartyId.toInt(),status).request(RequestUserOrderVoiceCallback())
    }

    private fun playMusic(url: String, cycle: Boolean = false){
        NetToast.showToast("播放背景音时，须保持开麦状态哦")
        if(!findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).findViewById<CheckedTextView>(R.id.voiceStatus).isChecked){
            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).findViewById<CheckedTextView>(R.id.voiceStatusView2).performClick()
        }
        // rtcService must be set before this call, or the !! throws. A cycle count of -1 loops the
        // mix until stopped, and 1 plays it once.
        rtcService!!.rtcEngine.control.let {
            (it as AgoraControl).startAudioMixing(url,false,false,if(cycle) -1 else 1,0)
        }
    }

    private fun stopPlayMusic(){
        rtcService!!.rtcEngine.control.let {
            (it as AgoraControl).stopAudioMixing()
        }
    }
}
