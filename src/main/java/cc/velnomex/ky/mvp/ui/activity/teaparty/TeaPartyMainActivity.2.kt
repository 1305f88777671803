package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.HostKnowDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleEndDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.HeightProvider
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.AllPopMsgView
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow
import cc.velnomex.ky.services.RtcControlService
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.live.chat.ICallProvider
import org.greenrobot.eventbus.EventBus

class TeaPartyMainActivity : BaseModuleActivity(), TeapartyFlowHandler.FlowListener, OnlinePeopleHandler.OnlinePeopleListener
    , FreeTalkHandler.FreeTalkStatusListener, TeapartyChatHandler.OnReceiveChatMsgListener
    , TeapartyActionHandler.OnReceiveActionListener, TeapartyPopMsgHandler.OnReceivePopMsgListener
    , IClickTeaPartyUser, OrderVoiceHandler.OrderVoiceHandlerListener {


    private var rtcService: RtcControlService? = null

    val chatDataList: MutableList<ReceiveMsgScoketDataData> = mutableListOf()

    override fun initView() {

        // When this returns true, all remaining setup is skipped. The block passed in finishes the
        // activity.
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
        // Other audio subscribers are told to pause as well, not just the two windows.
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


        findViewById<TextView>(R.id.tvTipsContent).movementMethod = ScrollingMovementMethod.getInstance();


        /** 初始化底部输入框以及各个按钮的监听 **/
        initBottomEditView()

        /** 初始化键盘弹起的监听 **/
        initKeyboardListener()

        findViewById<LinearLayout>(R.id.showAllPopMsg).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                // The label is reset to its default text whenever the full list is opened, and
                // unread pop messages are then cleared.
                findViewById<TextView>(R.id.showAllPopMsgText).text = "查看全部"
                tepartyPopMsgDialog.show()
                TeapartyPopMsgHandler.clearUnReadPopMsg()
                UMUtils.event(RecordUtils.V3ClkTeaCallButton(teaPartyId, if (TeapartyUtils.isOpenTeaparty()) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang, Records.PTCallbuttonType.DanMuQuZhaKanQuanBu))

            }
        })

        initService()

        tepartyPopMsgDialog.setListener(object : AllPopMsgView.onClickSendListener{
            override fun onClickSend(sendText: String) {
                sendPopTextMsg(sendText)
            }

            override fun onDismiss() {
                // Each dismissal builds a new HeightProvider and replaces mKeyheightListener.
                initKeyboardListener()
            }

            override fun onClickVoiceControl() {
                // Stops here while the user is in leave status.
                if (TeapartyUtils.isTeapartyLeaveStatusSelf(true)) return
                val onlinePeopleData = TeapartyUtils.findOnlineSelf()
                onlinePeopleData?.run {
                    // 全员禁言直接显示申请自由发言的入口
                    if (identity == OnlinePeopleHandler.IDENTITY_USER && admin_global_ban == FreeTalkHandler.BAN
                            && ban == FreeTalkHandler.BAN){
                        showApplyFreeTalkDialog()
                    }else{
                        HttpTeapartyFreeTalkImpl(this.id, teaPartyId.toInt(),  ban == FreeTalkHandler.FREE_TALK).requestBindActivity(VoiceControlCallBack(), this@TeaPartyMainActivity)
                    }

                }

            }


        })

        findViewById<AppCompatImageView>(R.id.maxAndmin).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                val height: Int = findViewById<ScrollView>(R.id.noticeScrollbar).height
                val layoutParams = findViewById<ScrollView>(R.id.noticeScrollbar).layoutParams
                // Switches between 96dp and 267dp by comparing the measured pixel height with
                // 96dp. Any other height, including 0 before layout, takes the else branch and
                // collapses to 96dp.
                if (height == UIUtils.dip2px(this@TeaPartyMainActivity, 96f)) {
                    layoutParams.height = UIUtils.dip2px(this@TeaPartyMainActivity, 267f)
                    findViewById<AppCompatImageView>(R.id.maxAndmin).setImageResource(R.drawable.ic_minimize_c5c5c5)
                    UMUtils.event(RecordUtils.V3ClkTeaCallNotice(teaPartyId, TeapartyUtils.getRecordType(), Records.PTFilterType.ZhanKaiShaiXuanTiaoJian))
                } else {
                    layoutParams.height = UIUtils.dip2px(this@TeaPartyMainActivity, 96f)
                    findViewById<AppCompatImageView>(R.id.maxAndmin).setImageResource(R.drawable.ic_maximize_c5c5c5)
                    UMUtils.event(RecordUtils.V3ClkTeaCallNotice(teaPartyId, TeapartyUtils.getRecordType(), Records.PTFilterType.ShouQiShaiXuanTiaoJian))
                }
                // The params are assigned back so the new height is applied. Changing the object
                // alone does not request a layout.
                findViewById<ScrollView>(R.id.noticeScrollbar).layoutParams = layoutParams
            }
        })

        findViewById<TextView>(R.id.endOrderVoice).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                showUserEndVoiceDialog()
                UMUtils.event(RecordUtils.V3ClkTeaTurnsUserend(teaPartyId, TeapartyUtils.getRecordType(), "${ chatServiceConnection.chatService?.timeSecond}"))
            }
        })

        initQuickCopyView()

        findViewById<LinearLayout>(R.id.chatMsgHasNew).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                // Worked example: with 10 messages and lastViewChatMsgPos 3, this keeps indices 4
                // to 9. If the first image or text message is the third item kept (index 2), the
                // scroll target is 4 + 2 = 6.
                val chatMsgList = chatDataList.filterIndexed { index, _ ->  index > lastViewChatMsgPos  }
                val hasNewPos = chatMsgList.indexOfFirst { t: ReceiveMsgScoketDataData ->
                    t.isImageOrTextMsg()
                }
                // 第一条未查看消息的位置
                val firstNewPos = lastViewChatMsgPos + 1
                // This must stay after firstNewPos is computed, because firstNewPos reads the old
                // value. Every message now counts as seen, so a later tap only looks at newer
                // ones.
                lastViewChatMsgPos = chatDataList.size - 1
                // When nothing newer is an image or text message (hasNewPos is -1), this scrolls
                // to the last item instead. chatDataList indices are used directly as recycler
                // positions.
                findViewById<RecyclerView>(R.id.chatMsgRecycler).smoothScrollToPosition( if (hasNewPos <0 ) lastViewChatMsgPos else firstNewPos + hasNewPos)
            }
        })
    }

    private fun showUserEndVoiceDialog() {
        val userEndDialog = OrderVoicePeopleEndDialog(this)
        userEndDialog.setOnClickControlLister(object : OrderVoicePeopleEndDialog.OnClickControlLister{
            override fun onClickRight() {
                // "2" records the right button and "1" records the left button, which ends the
                // turn.
                UMUtils.event(RecordUtils.V3ClkTeaTurnsEarlyend(teaPartyId, TeapartyUtils.getRecordType(), "2"))
            }

            override fun onClickLeft() {
                // The local countdown stops before the end request is sent. Nothing happens here
                // if rtcService is null. The time group is hidden without waiting for the
                // response.
                rtcService?.realseCountDownTimeTask()
                HttpTeapartyUserOrderVoiceImpl(teaPartyId.toInt(), HttpTeapartyUserOrderVoiceImpl.END).request(UserEndVoiceCallBack())
                findViewById<LinearLayout>(R.id.orderVoiceTimeGroup).visibility = View.GONE
                UMUtils.event(RecordUtils.V3ClkTeaTurnsEarlyend(teaPartyId, TeapartyUtils.getRecordType(), "1"))
            }
        })
        userEndDialog.show()

    }

    private fun initKeyboardListener() {
        mKeyheightListener = HeightProvider(this).init()
                .setHeightListener(object : HeightProvider.HeightListener{
                    override fun onHeightChanged(height: Int) {
                        // A height of 0 means the keyboard is hidden. The control group then comes
                        // back only for the host.
                        if (height == 0) {
                            if (isSelfHost()) {
                                findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.VISIBLE
                            } else {
                                findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.GONE
                            }
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).onKeyboardHide()
                            tepartyPopMsgDialog.onKeyboardHide()

                        } else {
                            // The result is ignored; the call is made only for what it does with
                            // true.
                            TeapartyUtils.isTeapartyLeaveStatusSelf(true)
                            findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.GONE
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).onKeyboardShow(sendWithChatMsg)
                            tepartyPopMsgDialog.onKeyboardShow(height)
                        }
                        //重新布局
                        val params = findViewById<LinearLayout>(R.id.llBottomContainer).layoutParams as ConstraintLayout.LayoutParams
                        // The bottom container is raised by the keyboard height, and goes back to
                        // 0 when the keyboard hides.
                        params.bottomMargin = height
                        findViewById<LinearLayout>(R.id.llBottomContainer).layoutParams = params
                    }
                })
    }


    // Index in chatDataList of the last message counted as seen; it starts at 0.
    private var lastViewChatMsgPos: Int = 0

    private var mKeyheightListener: HeightProvider? = null

}
