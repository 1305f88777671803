package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.app.Activity
import android.content.Intent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OnlinePeopleAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.SocketConnectDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeapartyPeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ChangeNoticeDataDataContentNotice
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.MusicEndDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceExchangeMsgDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyChatDataFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow
import cc.velnomex.ky.services.RtcControlService

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.DeviceUtils
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.websocket.util.MessageSendUtil
import com.kotlin.login.AppCache

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeaPartyMainActivity : BaseModuleActivity(), TeapartyFlowHandler.FlowListener, OnlinePeopleHandler.OnlinePeopleListener, FreeTalkHandler.FreeTalkStatusListener, TeapartyChatHandler.OnReceiveChatMsgListener, TeapartyActionHandler.OnReceiveActionListener, TeapartyPopMsgHandler.OnReceivePopMsgListener, IClickTeaPartyUser, OrderVoiceHandler.OrderVoiceHandlerListener {

    private var teapartyDetailData: TeapartyDetailData? = null
    private var socketConnectDialog: SocketConnectDialog? = null

    private var hostControlView: HostControlView? = null

    private var mOnlinePeopleAdapter: OnlinePeopleAdapter? = null
    private var orderVoicePeopleListDialog: OrderVoicePeopleListDialog? = null
    private var teapartyPeopleListDialog: TeapartyPeopleListDialog? = null

    private val chatServiceConnection =
        ChatServiceConnection()
    private var rtcService: RtcControlService? = null
    private var roomId = 0L


    private fun showSocketDialog() {
        if (socketConnectDialog == null) {
            socketConnectDialog = SocketConnectDialog(this)
        }
        // The dialog is created once and reused, and show() is skipped while it is already
        // visible.
        if (!socketConnectDialog!!.isShowing) {
            socketConnectDialog!!.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
                // With no result data nothing is uploaded.
                val uploadList = ImageSelectorUtils.getInstance().helper.obtainPathResultBase(data ?: return)
                if (uploadList.isNotEmpty()) {
                    showLoading()
                    ImageSelectorUtils.getInstance().upload.uploadImage(uploadList, this, object : BaseUploadImageListener() {
                        override fun onComplete(uploadedImageUrl: MutableList<String>) {
                            dismissLoading()
                            for (url in uploadedImageUrl) {
                                // Each uploaded path is prefixed with the CDN host and sent as its
                                // own image message.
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

                        // Loading is dismissed on both outcomes; a failed upload sends nothing.
                        override fun onError(info: String?) {
                            dismissLoading()
                        }
                    })
                }
            }
        }
    }

    /**
     * Runs on the main thread because it animates views. Empty volume lists are ignored, and each
     * target may be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAudioVolumeIndication(event: Event.AudioVolumeIndication) {
        event.infos?.let {
            if (it.isNotEmpty()) {
                mOnlinePeopleAdapter?.anim(it)
                orderVoicePeopleListDialog?.anim(it)
                teapartyPeopleListDialog?.anim(it)
            }
        }
    }

    override fun onChatServiceConnected(t: RtcControlService?) {
        rtcService = t
        // The party id is registered and its listener set up before joining the chat.
        rtcService?.addTeapartyId(getTeaPartyId().toInt())

        rtcService?.initTeapartyListener(getTeaPartyId().toInt())

        joinTeapartyChat()

    }

    /**
     * Shows the first guide image not yet marked as seen; a click hides it and moves on to the next one.
     */
    private fun showNewGuider() {
        // Guides show one at a time in array order. Each one's resource id, as a string, is its
        // seen flag in SPUtils. With guideRes empty nothing is shown.
        for (i in guideRes) {
            if (!SPUtils.getBoolean(i.toString())) {
                // The scroll view and image view are built once and reused for every later guide.
                if (guideView == null) {
                    guideScrollView =
                        ScrollView(this)
                    val relativeLayout = RelativeLayout(this)
                    guideView = AppCompatImageView(this)
                    guideScrollView?.addView(relativeLayout)
                    relativeLayout.addView(guideView)
                }
                findViewById<RelativeLayout>(R.id.rootView).addView(guideScrollView)
                guideView?.setImageResource(i)
                // The image is full window width, and its height keeps a 2.1653 ratio, e.g. 1080
                // px wide gives 2338 px tall.
                val layoutParams = RelativeLayout.LayoutParams(
                    DeviceUtils.getWindowWidth(this@TeaPartyMainActivity),
                    (DeviceUtils.getWindowWidth(this@TeaPartyMainActivity) * 2.1653f).toInt()
                )
                layoutParams.topMargin = -resources.getDimensionPixelOffset(R.dimen.dp_30)
                guideView?.layoutParams = layoutParams
                guideView?.scaleType = ImageView.ScaleType.FIT_XY
                // A click removes the overlay, marks this guide seen, then recurses, which shows
                // the next unseen guide or returns.
                guideView?.setOnClickListener {
                    findViewById<RelativeLayout>(R.id.rootView).removeView(guideScrollView)
                    SPUtils.putBoolean(i.toString(), true)
                    showNewGuider()
                }
                // Stops after the first unseen guide so only one overlay is attached at a time.
                return
            }
        }

    }

    private var guideRes: Array<Int> = emptyArray()

    /**
     * The RTC room is left and the data released before the service stops. The float window is
     * destroyed before leaving for the evaluation screen.
     */
    override fun onTeapartyEnd() {
        chatServiceConnection.leaveRtcRoom()
        releaseTeapartyData()
        rtcService?.stopSelfService()
        TeaPartyFloatWindow.getInstance(this@TeaPartyMainActivity).destroyFloatWindow()
        toEvaluateActivity()
        finish()
    }

    override fun onTeapartyEndMusic(data: MusicEndDataDataContent) {
        // User ids are compared as strings. Only the matching user plays the music, but every
        // client runs the ceremony.
        if (data.user_id.toString() == AppCache.getInstance().userId) {
            playMusic(data.music)
        }
        ceremonyTeaParty()
    }


    private var guideScrollView: ScrollView? = null
    private var guideView: AppCompatImageView? = null


    override fun onNoticeChange(
        noticeCurrentShow: Int,
        notice: MutableList<ChangeNoticeDataDataContentNotice>
    ) {
        if (notice.isEmpty()) {
            return
        }
        // noticeCurrentShow is 1-based and must lie in 1..notice.size; 0 or a value past the end
        // throws IndexOutOfBoundsException. An empty list returns above, before any indexing.
        val bean = notice[noticeCurrentShow - 1]
        showNoticeView(noticeCurrentShow,notice.size)
        addNoticeTipContent(bean.notice, bean.tip)
        addNoticeAnim()
    }


    private fun addNoticeAnim() {

        findViewById<FrameLayout>(R.id.bgGroup).setBackgroundResource(R.drawable.shape_bg_r8_tips_anim)

        // Timeline on one 1200 ms set: 0–300 fade in, 300–600 dim to 0.4, 600–900 back to 1,
        // 900–1200 fade out.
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

        // false lets each alpha step keep its own interpolator instead of sharing the set's.
        val set = AnimationSet(false)
        set.addAnimation(alphaAnimation1)
        set.addAnimation(alphaAnimation2)
        set.addAnimation(alphaAnimation3)
        set.addAnimation(alphaAnimation4)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // Restores the plain background once the highlight pulse finishes.
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<FrameLayout>(R.id.bgGroup).setBackgroundResource(R.drawable.shape_bg_r8_tips_f6f6f6)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        findViewById<FrameLayout>(R.id.bgGroup).startAnimation(set)
    }


    private fun showNoticeView(noticeCurrentShow: Int,noticeSize:Int) {
        // Only the host gets the previous/next controls. Both start visible, then the first notice
        // hides "before" and the last hides "after".
        if (isSelfHost()){
            hostControlView?.showBeforeView()
            hostControlView?.showAfterView()
            if(noticeCurrentShow == 1){
                hostControlView?.hideBeforeView()
                hostControlView?.showAfterView()
            }

            // This check runs after the first-notice check, so with a single notice its result
            // wins: the after view ends hidden and the before view shown.
            if(noticeCurrentShow == noticeSize){
                hostControlView?.hideAfterView()
                hostControlView?.showBeforeView()
            }
        }
    }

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
        hostControlView?.showRedIcon()
    }

    private fun obtainNotice() = teapartyDetailData?.result?.party_info?.notices

}
