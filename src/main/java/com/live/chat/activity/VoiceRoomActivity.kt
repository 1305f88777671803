/*
 * Hosts a live voice chat room: it binds to a live service, joins the room or re-attaches to one
 * left minimized, and renders the seats, chat, questions, gifts and host controls from presenter
 * responses and room events. initData screens out active calls and a different minimized room,
 * wires the chat list and the Agora volume callback, then asks the presenter to start the service.
 * LiveServiceConn takes over once the service binds: it loads the chat history and then either
 * joins the room or only refreshes room info. The event and response methods keep roomInfoBean and
 * selfLiveUser current, and most click handlers read those two fields to choose between host and
 * guest behaviour, doing nothing while they are null. Two handlers on the creating looper drive
 * the VIP seat timer and the invite countdown; onDestroy clears both, unbinds the service and
 * removes the Agora callback.
 */
package com.live.chat.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.pay.bean.OrderBean
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.dialog.ChargeYLBDialog
import cc.velnomex.pay.listener.YYFListener
import cc.solririo.kymeditation.util.AgoraCallBackImpl
import cc.solririo.kymeditation.util.AgoraLiveManager

import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.ReplaceRouter
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.dialog.SingleButtonDialog
import com.live.chat.ICallProvider
import com.live.chat.IVoiceRoomView
import com.live.chat.LiveService
import com.live.chat.LiveServiceBinder
import com.live.chat.LiveUser
import com.live.chat.MessageBean
import com.live.chat.R
import com.live.chat.RoomMinUtils
import com.live.chat.StringTypeValue
import com.live.chat.adapter.VoiceRoomChatMsgAdapter
import com.live.chat.bean.BgUrlsBean
import com.live.chat.bean.BuyVoiceServiceMsg
import com.live.chat.bean.GiftData
import com.live.chat.bean.ImageCheckBean
import com.live.chat.bean.JoinMsg
import com.live.chat.bean.LeaveRoomMsg
import com.live.chat.bean.LivePeopleListBean
import com.live.chat.bean.MicrophoneStateMsg
import com.live.chat.bean.MikeApplyMsg
import com.live.chat.bean.MikeChangeMsg
import com.live.chat.bean.MikeInviteMsg
import com.live.chat.bean.QuestionStatusData
import com.live.chat.bean.RoomInfoBean
import com.live.chat.bean.ServiceIngListBean
import com.live.chat.bean.SettingMsg
import com.live.chat.bean.UpdateUserListMsg
import com.live.chat.callback.ApplyMicrophoneListener
import com.live.chat.callback.BottomControlCallBack
import com.live.chat.callback.HostControlListener
import com.live.chat.callback.MessageClickListener
import com.live.chat.callback.SericeIngCallBack
import com.live.chat.callback.TitleViewCallBack
import com.live.chat.callback.UserClickListener
import com.live.chat.callback.UserServiceListener
import com.live.chat.databinding.ActivityVoiceRoomBinding
import com.live.chat.databinding.LayoutMoreControlBinding
import com.live.chat.dialog.ApplyMicrophoneListDialog
import com.live.chat.dialog.BackgroundImageDialog
import com.live.chat.dialog.HostControlUserDialog
import com.live.chat.dialog.LiveAskAQuestionDialog
import com.live.chat.dialog.LiveAudioListDialog
import com.live.chat.dialog.LiveGiftDialog
import com.live.chat.dialog.LiveImgListDialog
import com.live.chat.dialog.LivePersonListDialog
import com.live.chat.dialog.LiveQuestionBoardDialog
import com.live.chat.dialog.NoticeDialog
import com.live.chat.dialog.ReportDialog
import com.live.chat.dialog.ServiceIngDialog
import com.live.chat.dialog.ServiceListDialog
import com.live.chat.dialog.SkillDialog
import com.live.chat.dialog.UserBuyServiceDialog
import com.live.chat.dialog.WelcomeTextDialog
import com.live.chat.enum_.ChatMsgType
import com.live.chat.enum_.Identity
import com.live.chat.enum_.MikeState
import com.live.chat.present.VoiceRoomPresent
import com.live.chat.room.VoiceRoom
import com.live.chat.view.GiftAnimView
import com.live.chat.view.ShadowStrategy
import com.message.im.util.IMSendUtils

import io.agora.rtc2.IRtcEngineEventHandler

import kotlin.jvm.internal.Ref

import unnamed.VoiceProduct

/**
 * Reachable under two router paths; the room it opens comes only from the launching intent's
 * extras, read through roomId.
 */
@ReplaceRouter(path = ["voice_chat_room/detail"])
@Router(path = "chat/voice/room")
class VoiceRoomActivity : BModuleMVPActivity<IVoiceRoomView, VoiceRoomPresent>(), IVoiceRoomView,
    VoiceRoom {
    /**
     * Assigned in obtainLayoutId; every view access in this class assumes that has already run.
     */
    lateinit var binding: ActivityVoiceRoomBinding
    /**
     * Returned by serviceConnection() and passed to unbindService in onDestroy, but only once
     * liveService has been set.
     */
    private val liveServiceConn = LiveServiceConn()
    /**
     * Kept only so keyboard show and hide events can pass the current keyboard height on to an
     * open notice dialog.
     */
    private var noticeDialog: NoticeDialog? = null
    /**
     * Runs the once-per-second VIP seat timer on the looper of the thread that builds the
     * activity; it is kept apart from inviteHandler so clearing one never stops the other.
     */
    private val vipHandler = Handler(Looper.myLooper() as Looper)

    /**
     * 直播服务代理类对象
     */
    var liveService: LiveService? = null
    private var serviceListDialog: ServiceListDialog? = null

    /**
     * 是否非进入房间
     */
    private var notJoin = false
    /**
     * Updated by the keyboard observer registered in initKeyBoardListener.
     */
    private var isKeyBoardShow = false
    /**
     * The music track picked in LiveAudioListDialog. While it is null the play/pause button does
     * nothing.
     */
    private var audioTrackData: LiveAudioListDialog.AudioItem? = null
    /**
     * Holds "start" or "stop" as reported by the music dialog. The play button only toggles
     * between these two values and ignores any other.
     */
    private var audioTrackState: String? = null

    @JvmField
    var selfLiveUser: LiveUser? = null

    @JvmField
    var roomInfoBean: RoomInfoBean? = null
    /**
     * Start time of the current VIP seat session, on the same clock as HttpConfig.obtainTimeStamp.
     * A value of 0 means no session is being timed.
     */
    private var vipTime = 0L

    val roomId: String
        get() {
            // Prefers "room_id" over "roomId" and falls back to "0" when both are empty. For
            // example, room_id "" with roomId "42" gives "42", and when both are set room_id wins.
            val room_id1 = intent.getStringExtra("roomId")
            val room_id2 = intent.getStringExtra("room_id")
            if (TextUtils.isEmpty(room_id2) && TextUtils.isEmpty(room_id1)) {
                return "0"
            }
            if (TextUtils.isEmpty(room_id2)) {
                return room_id1!!
            }
            return room_id2!!
        }

    /**
     * Does nothing while vipTime is 0. The elapsed value is divided by 1000 before formatting, so
     * it is handled as milliseconds: 3,725,000 elapsed hands 3725 seconds to TimeUtils.
     */
    private fun updateShowTime() {
        if (vipTime > 0) {
            // 展示时间的算法
            val elapsed = HttpConfig.obtainTimeStamp() - vipTime
            // A start time later than the current timestamp would give a negative duration, so the
            // display is pinned at zero instead.
            if (elapsed < 0) {
                binding.timeText.setText("00:00:00")
            } else {
                binding.timeText.setText(TimeUtils.getHourMinutesSecond(elapsed / 1000))
            }
        }
    }

    /**
     * Asks the user to confirm before the presenter sends the request to go on the microphone.
     */
    private fun showApplyMikeDialog() {
        CommonDialog(this)
            .setTitle("上麦确认")
            .setDesc("您是否申请上麦")
            .leftText("再想想", Color.parseColor("#000000"))
            .rightText("是的", Color.parseColor("#000000"))
            .setClickListener(object : CommonDialog.ClickListener {
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                    presnenter?.requestApplyMike(roomId)
                }

            })
            .show()
    }

    /**
     * Shared by the seat views and the online list. It ignores null users, the current user and
     * empty seats, and does nothing before selfLiveUser is known. A host gets a user info request,
     * which opens the control dialog through onResponseUserInfo; anyone else gets the report
     * dialog.
     */
    private val userClickListener: UserClickListener = object : UserClickListener {
        override fun onUserClick(liveUser: LiveUser?) {
            if (liveUser == null) return
            selfLiveUser?.apply {
                // This return leaves onUserClick itself, not only the apply block.
                if (liveUser.isSelf) return
                if (!liveUser.isEmpty) {
                    if (isHost) {
                        presnenter?.requestUserInfo(roomId, liveUser.userId)
                    } else {
                        showReportDialog(liveUser)
                    }
                }
            }
        }
    }

    private val messageClickListener: MessageClickListener = object : MessageClickListener {
        override fun onMessageUserClick(messageBean: MessageBean) {
            // Only the listed message types react to a tap; taps on any other type are ignored.
            when (messageBean.messageType) {
                ChatMsgType.PRIVATE_CHAT, ChatMsgType.LEAVE, ChatMsgType.JOIN, ChatMsgType.IMAGE, ChatMsgType.TEXT -> {
                    //房主查看用户信息，其他人举报
                    selfLiveUser?.apply {
                        if (isHost) {
                            presnenter?.requestUserInfo(roomId, messageBean.from_user_id)
                        } else {
                            showReportDialog(messageBean.from_user_id)
                        }
                    }
                }

                else -> {
                }
            }
        }

        override fun onClickImgUrl(imageUrl: String) {
            // The image goes through a presenter check first; the preview opens in
            // onResponseImgCheck.
            presnenter?.requestCheckImg(imageUrl)
        }
    }

    /**
     * Drops null users and the current user before opening the report dialog by user id.
     */
    private fun showReportDialog(liveUser: LiveUser?) {
        if (liveUser == null) return
        if (liveUser.isSelf) return
        showReportDialog(liveUser.userId)
    }

    private fun showReportDialog(userid: String?) {
        ReportDialog(this, userid).show()
    }

    /**
     * The order of steps matters: notJoin has to be read before RoomMinUtils.release() at the end
     * clears the minimized state.
     */
    override fun initData(bundle: Bundle?) {
        notJoin = RoomMinUtils.isShow()
        //如果有通话则退出返回
        if (ICallProvider.isCalling {
                finish()
            }) {
            return
        }
        //判定当前语音房和最小化的房间是否是一个
        if (!RoomMinUtils.isSameRoom(roomId) && RoomMinUtils.isShow()) {
            NetToast.showToast("已经参加其他语音房")
            finish()
            return
        }
        //设置状态栏透明，字体暗色
        StatusBarUtil.darkMode(this, false)

        //设置消息点击事件
        var adapter = VoiceRoomChatMsgAdapter(this)
        adapter.addMessageClickListener(messageClickListener)
        binding.chatMsgRecy.adapter = adapter

        // Paired with the removeAgoraCallBack call in onDestroy.
        AgoraLiveManager.addAgoraCallBack(agoraVoiceCallBack)

        initChatRecyView()
        //房主用户可点击查看用户信息并编辑
        binding.vipMicrophoneUserView.addUserClickListener(userClickListener)
        //房管可以点击查看用户信息并编辑
        binding.hostMicrophoneHelpView.addUserClickListener(userClickListener)
        // Joining does not happen here; it happens in LiveServiceConn.onServiceConnected once the
        // service is bound.
        presnenter?.initLiveService()

        //进入房间成功，关闭最小化房间show状态
        RoomMinUtils.release()
    }

    /**
     * Fades the top edge of the chat list. onDraw opens an offscreen layer before the rows are
     * drawn, and onDrawOver draws the shadow into that layer with DST_IN, so row pixels keep only
     * as much alpha as the shadow has. Restoring the layer then composites the faded rows.
     */
    private fun initChatRecyView() {
        val paint = Paint()
        val shadowStrategy = ShadowStrategy.TopShadowStrategy(
            DeviceTools.dip2px(17f).toFloat(), paint
        )
        val shadowStrategy1 = ShadowStrategy.TopShadowStrategy(
            DeviceTools.dip2px(17f).toFloat(), paint
        )
        //背景透明的融合模式
        val transparentXfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // The layer id lives in a shared holder so that onDrawOver can restore exactly the layer
        // that onDraw saved.
        val layerId = Ref.IntRef()
        binding.chatMsgRecy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                //绘制列表内容前新建图层
                layerId.element = c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), null)
            }

            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(c, parent, state)
                //顶部渐隐阴影
                paint.xfermode = transparentXfermode
                // The shadow strategy is chosen by whether the list can still scroll up.
                if (parent.canScrollVertically(-1)) {
                    shadowStrategy.onDrawOver(c, parent, state)
                } else {
                    shadowStrategy1.onDrawOver(c, parent, state)
                }
                // The paint is shared with both strategies, so the blend mode is cleared once the
                // shadow is drawn, before the layer is restored.
                paint.xfermode = null
                c.restoreToCount(layerId.element)
            }
        })
    }

    /**
     * Opens the host's control dialog for another user. Each action is forwarded to the presenter
     * with that user's id and this room's id.
     */
    private fun showUserInfoDialog(liveUser: LiveUser?) {
        liveUser?.apply {
            val hostControlUserDialog = HostControlUserDialog(this@VoiceRoomActivity, liveUser)
            hostControlUserDialog
                .addHostControlListener(object : HostControlListener {
                    override fun leaveMicrophone(liveUser: LiveUser) {
                        presnenter?.requestLeaveMike(liveUser.userId, roomId)
                    }

                    override fun muteMicrophone(state: Int) {
                        presnenter?.requestMuteVoice(liveUser.userId, false, state, roomId)
                    }

                    override fun kickOut(liveUser: LiveUser) {

                        presnenter?.kickOut(liveUser.userId, roomId)
                    }

                    override fun inviteMicrophone(liveUser: LiveUser, identity: Int, orderId: String?) {
                        presnenter?.requestInviteMicrophone(liveUser.userId, identity, roomId, orderId)
                    }

                })
                .show()
        }

    }

    override fun initView() {
        //设置图片按钮的图标和文字
        binding.imageActionView
            .addImageAndText(R.mipmap.image_show_icon, "图片")

        //设置我要提问按钮的图标和文字
        binding.questionActionView
            .addImageAndText(R.mipmap.pay_for_question, "付费提问")

        binding.serviceIngIcon
            .addImageResAndText(R.mipmap.all_service_list_icon, "服务队列")
        // The bottom margin is UITools' value for 56 plus the navigation bar height, which keeps
        // the last chat rows above the input bar.
        val layoutParams = binding.chatMsgRecy.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin =
            UITools.dpNumValue2dpIdPxValue(56, this) + DeviceTools.getNavigationBarHeight()
        binding.chatMsgRecy.layoutParams = layoutParams
    }

    /**
     * Toggles the host control panel. The icon shows "off" only when room info is known and the
     * private status is CLOSE, so missing room info shows "on". The label reads "close" only when
     * the status is OPEN. The bottom bar icon is then set to match the new visibility. Nothing
     * happens while selfLiveUser is null.
     */
    private fun changeBlurControlView() {
        selfLiveUser?.apply {
            val roomInfo = roomInfoBean
            var privateIcon = R.mipmap.teaparty_moreac_icon_private_off
            if (roomInfo != null && roomInfo.privateStatus == MikeState.CLOSE.state) {
                privateIcon = R.mipmap.teaparty_moreac_icon_private_off
            } else {
                privateIcon = R.mipmap.teaparty_moreac_icon_private_on
            }
            binding.privateImg.setImageResource(privateIcon)
            var str = "开启专线"
            if (roomInfo != null && roomInfo.privateStatus == MikeState.OPEN.state) {
                str = "关闭专线"
            }
            binding.privateText.text = str
            if (binding.hostControlBlurView.visibility == View.VISIBLE) {
                binding.hostControlBlurView.visibility = View.GONE
            } else {
                binding.hostControlBlurView.visibility = View.VISIBLE
            }
            val hostControlRes = (if (binding.hostControlBlurView.visibility == View.VISIBLE)
                R.mipmap.teaparty_icon_morefunction_cli else R.mipmap.teaparty_icon_morefunction)
            binding.voiceRoomInputView.changeHostControlRes(hostControlRes)
        }
    }

    /**
     * Hides the panel and resets the bottom bar icon to its closed state.
     */
    private fun hideHostControlBlurView() {
        binding.hostControlBlurView.visibility = View.GONE
        val hostControlRes = (if (binding.hostControlBlurView.visibility == View.VISIBLE)
            R.mipmap.teaparty_icon_morefunction_cli else R.mipmap.teaparty_icon_morefunction)
        binding.voiceRoomInputView.changeHostControlRes(hostControlRes)
    }

    /**
     * Every touch release anywhere hides the control panel before the event is dispatched. A click
     * handled in that same gesture therefore always sees the panel hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            hideHostControlBlurView()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initListener() {
        binding.music.setOnClickListener {
            showMusicDialog()
        }
        // Does nothing when no track has been chosen. "start" pauses the mixing and shows the play
        // icon, and "stop" resumes it and shows the stop icon.
        binding.musicPlay.setOnClickListener {
            if (audioTrackData == null) {
                return@setOnClickListener
            }
            if (audioTrackState == "start") {
                audioTrackState = "stop"
                AgoraLiveManager.pauseAudioMixing()
                binding.musicPlay.setImageResource(R.mipmap.yuyinfang_icon_play)
            } else if (audioTrackState == "stop") {
                audioTrackState = "start"
                AgoraLiveManager.resumeAudioMixing()
                binding.musicPlay.setImageResource(R.mipmap.yuyinfang_icon_stop)
            }
        }
        binding.imageActionView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                showImageDialog()
            }
        })
        binding.questionActionView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                // A host opens the question board and a guest opens the paid-question dialog.
                // Nothing happens while selfLiveUser is null.
                if (selfLiveUser != null) {
                    if (selfLiveUser!!.isHost) {
                        showQuestionDialog()
                    } else {
                        showCommitQuestionDialog()
                    }
                }
            }
        })

        binding.welcomeBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                WelcomeTextDialog(this@VoiceRoomActivity, roomInfoBean).show()
            }
        })
        binding.hostMicrophoneUserView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                if (roomInfoBean != null) {
                    // Opens the report dialog for the host seat's user. The LiveUser overload
                    // skips the current user, so a host tapping their own seat gets nothing.
                    showReportDialog(roomInfoBean?.mikeAdmin)
                }
            }
        })
        initKeyBoardListener()

        binding.privateParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                hideHostControlBlurView()
                if (selfLiveUser != null) {
                    // An open private line needs a confirmation before it is closed. Opening it is
                    // requested directly, with the seated assistant and VIP ids.
                    if (roomInfoBean != null && roomInfoBean?.privateStatus == MikeState.OPEN.state) {
                        showClosePrivateDialog()
                    } else {
                        showPrivateDialog()
                    }
                }
            }
        })

        binding.serviceIngIcon.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                selfLiveUser?.apply {
                    // Only the host can open the service queue from this icon.
                    if (isHost) {
                        presnenter?.requestServiceIngList(roomId, roomInfoBean?.mikeAdmin?.userId)
                    }
                }
            }
        })

        binding.privateChatView
            .addImageResAndText(R.mipmap.private_chat_icon, "私密连麦")

        binding.publicChatView
            .addImageResAndText(R.mipmap.public_chat_icon, "公开连麦")

        binding.privateChatView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                selfLiveUser?.apply {
                    // The last argument picks the private variant (false) or the public one
                    // (true). Both variants send purchases to clickBuySkills.
                    SkillDialog(this@VoiceRoomActivity, this, roomInfoBean, false)
                        .addUserServiceListener(clickBuySkills)
                        .requestSkillDataAndShow()
                }
            }
        })

        binding.publicChatView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                selfLiveUser?.apply {
                    SkillDialog(this@VoiceRoomActivity, this, roomInfoBean, true)
                        .addUserServiceListener(clickBuySkills)
                        .requestSkillDataAndShow()
                }
            }
        })

        binding.serviceListBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                hideHostControlBlurView()
                selfLiveUser?.apply {
                    SkillDialog(this@VoiceRoomActivity, this, roomInfoBean, true)
                        .addUserServiceListener(clickBuySkills)
                        .requestSkillDataAndShow()
                }
            }
        })
        binding.notice.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                presnenter?.requestNoticeInfo(roomId)
            }
        })
        binding.topTitle.addViewCallBack(object : TitleViewCallBack {
            override fun onClickBackBtn(backBtn: AppCompatImageView) {
                // Without a known user the room is exited completely and the service stopped.
                // Otherwise it is minimized and the service stays alive.
                if (selfLiveUser == null) {

                    exit()
                } else {
                    minRoom()
                }
            }

            override fun onClickMoreBtn(moreBtn: AppCompatImageView) {
                moreControl(moreBtn)
            }

            override fun onClickLivePersonParent() {
                presnenter?.requestLivePeopleList(roomId)
            }

            override fun onClickTitle(title: String) {
                SingleButtonDialog(this@VoiceRoomActivity)
                    .setTxt("房间标题", title, "好的")
                    .setClickListener { it.dismiss() }
                    .show()
            }

        })
        //底部操作栏事件
        binding.voiceRoomInputView.addBottomControlCallBack(object : BottomControlCallBack {
            override fun onClickApplyVoiceListBtn() {
                presnenter?.requestMicrophoneApplyList(roomId)
            }

            override fun onClickHostControlBtn() {
                changeBlurControlView()
            }

            override fun onClickMuteVoiceBtn() {
                requestMuteSelfVoice()
            }

            override fun onClickServiceBtn() {
                presnenter?.requestServiceIngList(roomId, roomInfoBean?.mikeAdmin?.userId)
            }

            override fun sendMessage(text: String) {
                // The text goes to the room's IM group. It is dropped when room info has not
                // arrived yet.
                roomInfoBean?.apply {
                    IMSendUtils.sendGroupText(text, imGroupId, null)
                }
            }

            override fun onClickSendImg() {
                // The keyboard is hidden before the picker opens, with a limit of up to 9 photos.
                // The chosen paths come back through onActivityResult.
                SoftKeyboardUtils.hideSoftKeyboard(this@VoiceRoomActivity, binding.voiceRoomInputView)
                ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@VoiceRoomActivity, 9)
            }

            override fun onClickGift() {
                showGiftDialog()
            }
        })
    }

    private fun showMusicDialog() {
        // The dialog pre-selects the current track only while it is playing; a paused or absent
        // track opens the dialog with nothing selected.
        val audioData = if (audioTrackState == "start") {
            audioTrackData
        } else {
            null
        }
        LiveAudioListDialog(this@VoiceRoomActivity, audioData).setOnClickListener(object : LiveAudioListDialog.ClickItemListener {
            override fun changeAudioTrack(audioData: LiveAudioListDialog.AudioItem, state: String) {

                binding.musicText.text = audioData.title
                this@VoiceRoomActivity.audioTrackData = audioData
                this@VoiceRoomActivity.audioTrackState = state
                // "start" means the track is playing, so the button offers stop; any other state
                // offers play.
                if (this@VoiceRoomActivity.audioTrackState == "start") {
                    binding.musicPlay.setImageResource(R.mipmap.yuyinfang_icon_stop)
                } else {
                    binding.musicPlay.setImageResource(R.mipmap.yuyinfang_icon_play)
                }
            }
        }).show()
    }

    private fun showGiftDialog() {
        LiveGiftDialog(this, roomId).requestGiftListAndShow()
    }

    /**
     * Opens only when room info and its question SKU both exist. The host seat's id, name and
     * avatar are passed along with the SKU.
     */
    private fun showCommitQuestionDialog() {
        roomInfoBean?.apply {
            questionSkuInfo?.apply {
                LiveAskAQuestionDialog(
                    this@VoiceRoomActivity,
                    this@VoiceRoomActivity.roomId,
                    mikeAdmin.userId,
                    mikeAdmin.nickName,
                    mikeAdmin.avatar,
                    this
                ).show()
            }
        }
    }

    private fun showImageDialog() {
        LiveImgListDialog(this@VoiceRoomActivity, roomId).requestImgListAndShow()
    }

    fun showQuestionDialog() {
        LiveQuestionBoardDialog(this, roomId).requestQuestionListAndShow()
        // Clears the red dot that oneQuestionComeBean sets for the host.
        binding.questionActionView.hideRedPoint()
    }

    private fun showClosePrivateDialog() {
        CommonDialog(this)
            .setTitle("私密专线")
            .setDesc("是否关闭私密专线功能")
            .leftText("取消", Color.parseColor("#000000"))
            .rightText("是的", Color.parseColor("#3B3FBD"))
            .setClickListener(object : CommonDialog.ClickListener {
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: CommonDialog?) {
                    // The new state is computed when the button is pressed: CLOSE if the room is
                    // currently OPEN, otherwise OPEN. No user list is sent.
                    presnenter?.requestPrivateChat(
                        if (roomInfoBean != null && roomInfoBean?.privateStatus == MikeState.OPEN.state) {
                            MikeState.CLOSE.state
                        } else {
                            MikeState.OPEN.state
                        }, roomId, null
                    )
                    dialog?.dismiss()
                }
            }).show()
    }

    /**
     * Collects the ids of the assistant and VIP seats, skipping null ids, and requests the toggled
     * private state with them. For example, assistant "a1" with no VIP sends ["a1"]. Nothing
     * happens without room info.
     */
    private fun showPrivateDialog() {
        val mutableListOf = mutableListOf<String>()
        roomInfoBean?.apply {
            val mikeAssistant = this.mikeAssistant
            if (mikeAssistant != null) {
                mikeAssistant.userId?.let { mutableListOf.add(it) }
            }
            val mikeVip = this.mikeVip
            if (mikeVip != null) {
                mikeVip.userId?.let { mutableListOf.add(it) }
            }
            presnenter?.requestPrivateChat(
                if (privateStatus == MikeState.OPEN.state) {
                    MikeState.CLOSE.state
                } else {
                    MikeState.OPEN.state
                }, this@VoiceRoomActivity.roomId, mutableListOf.toTypedArray()
            )
        }
    }

    private fun initKeyBoardListener() {
        val keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver(this)
        //注册监听事件
        keyboardStateObserver.setKeyboardVisibilityListener(object :
            KeyboardStateObserver.OnKeyboardVisibilityListenerWithHeight {
            override fun onKeyboardShow(height: Int) {
                //弹起键盘
                isKeyBoardShow = true
                binding.voiceRoomInputView.showInput(true)
                // The notice dialog gets the keyboard height so it can move its content; hiding
                // the keyboard sends 0.
                noticeDialog?.onKeyboardShow(height)
            }

            override fun onKeyboardHide() {
                //收起键盘
                isKeyBoardShow = false
                binding.voiceRoomInputView.showInput(false)
                noticeDialog?.onKeyboardShow(0)
            }

        })
    }

    /**
     * A guest muted by the host cannot unmute and only gets a toast. Otherwise the new state is
     * the opposite of the current speakStatus: OPEN becomes CLOSE and anything else becomes OPEN.
     */
    private fun requestMuteSelfVoice() {
        selfLiveUser?.apply {
            if (!isHost) {
                if (speakStatusAdmin == MikeState.CLOSE.state) {
                    NetToast.showToast("主持人将你闭麦，无法打开麦克风")
                    return
                }
            }
            presnenter?.requestMuteSelfVoice(
                if (speakStatus == MikeState.OPEN.state) MikeState.CLOSE.state else MikeState.OPEN.state,
                roomId
            )
        }
    }

    /**
     * Shows the floating minimized entry with the room id and the host avatar, then finishes.
     * Unlike exit(), the service is not stopped.
     */
    override fun minRoom() {
        RoomMinUtils.showMin(roomId, roomInfoBean?.mikeAdmin?.avatar)
        finish()
    }

    /**
     * 设置更多点击事件
     */
    override fun moreControl(moreBtn: AppCompatImageView) {
        // A host gets "close room" and the background option. A guest gets "leave room" with the
        // divider and the background option hidden. Both choices end in the same leave request and
        // differ only in wording.
        selfLiveUser?.apply {
            val binding = LayoutMoreControlBinding.inflate(layoutInflater)
            // The menu drops 64dp to the left and 8dp below the button.
            val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (isHost) {
                binding.closeText.setText("关闭房间")
                binding.changeBackground.visibility = View.VISIBLE
            } else {
                binding.lineView.visibility = View.GONE
                binding.closeText.setText("退出房间")
                binding.changeBackground.visibility = View.GONE
            }
            binding.closeRoom.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    popupWindow.dismiss()
                    if (isHost) {
                        showConfirmExitDialog(
                            "关闭房间", "是否确认关闭房间", "取消", Color.parseColor("#000000"),
                            "是的", Color.parseColor("#3B3FBD")
                        )
                    } else {
                        showConfirmExitDialog(
                            "退出房间", "是否确认退出房间", "取消", Color.parseColor("#000000"),
                            "是的", Color.parseColor("#3B3FBD")
                        )
                    }
                }
            })
            binding.changeBackground.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    popupWindow.dismiss()
                    requestBgUrls()
                }
            })
            // Lets a tap outside the popup dismiss it.
            popupWindow.isOutsideTouchable = true
            popupWindow.showAsDropDown(moreBtn, -sizeValue(R.dimen.dp_64).toInt(), sizeValue(R.dimen.dp_8).toInt())
        }
    }

    fun requestBgUrls() {
        presnenter?.requestBgUrls()
    }

    override fun peopleChange(updateUserListMsg: UpdateUserListMsg) {
        // Forwards the online user list and count to the title bar.
        binding.topTitle.addOnlinePeople(updateUserListMsg.userList, updateUserListMsg.count)
    }

    override fun comeIn(joinMsg: JoinMsg) {
        // The current user's own join triggers a room info request, and a host also gets the music
        // button. Every join message, not only the current user's, is checked for an automatic
        // seat request.
        joinMsg.apply {
            user.apply {
                if (isSelf) {
                    presnenter?.requestRoomInfo(roomId)
                    if (user.isHost) {
                        //主持人展示音乐按钮
                        binding.music.visibility = View.VISIBLE
                    }
                }
                if (presnenter!!.needAutoSeat()) {
                    presnenter?.requestAutoSeat(roomId)
                }
            }
        }
    }

    /**
     * Only the current user's own leave message matters. A kick shows a toast first, then the room
     * is exited and the service stopped.
     */
    override fun outRoom(leaveRoomMsg: LeaveRoomMsg) {
        leaveRoomMsg.user?.apply {
            if (isSelf) {
                if (leaveRoomMsg.isKick()) {
                    showKickOutToast()
                }
                exit()
            }
        }
    }

    /**
     * The user's own change refreshes their info. Each seat view whose role matches the user is
     * redrawn, so a user holding several roles updates several views.
     */
    override fun microphoneStateChange(microphoneStateMsg: MicrophoneStateMsg) {
        microphoneStateMsg.apply {
            if (this.user?.isSelf == true) {
                presnenter?.requestUserInfo(roomId)
            }
            val liveUser = microphoneStateMsg.user
            liveUser?.apply {
                if (isVip) {
                    binding.vipMicrophoneUserView.inflateUserInfo(this)
                }
                if (isHost) {
                    binding.hostMicrophoneUserView.inflateUserInfo(this)
                }
                if (isHostHelper) {
                    binding.hostMicrophoneHelpView.inflateUserInfo(this)
                }
            }
        }
    }

    /**
     * Each user in the change list updates selfLiveUser and the bottom bar if it is the current
     * user, and gets a seat notice matching their role. A VIP entry with a VIP seat present
     * restarts the timer from the current time. The seat views are then redrawn. A null assistant
     * is drawn as an empty LiveUser, and a null VIP stops the timer.
     */
    override fun microphoneChange(mikeChangeMsg: MikeChangeMsg) {
        mikeChangeMsg.apply {
            mikeChangeMsg.user?.apply {
                forEach {
                    if (it.isSelf) {
                        selfLiveUser = it
                        binding.voiceRoomInputView.changeUI(it)
                    }
                    if (it.isMike && it.isSelf) {
                        SingleButtonDialog(this@VoiceRoomActivity)
                            .setTxt("您已上座闲聊席", null, "知道了")
                            .setClickListener {
                                it.dismiss()
                            }.show()
                    }
                    if (it.isHostHelper && it.isSelf) {
                        SingleButtonDialog(this@VoiceRoomActivity)
                            .setTxt("您已上座助播位", null, "知道了")
                            .setClickListener {
                                it.dismiss()
                            }.show()
                    }
                    if (it.isVip && it.isSelf && mikeChangeMsg.mikeVip != null) {
                        SingleButtonDialog(this@VoiceRoomActivity)
                            .setTxt("您已上座贵宾席", null, "知道了")
                            .setClickListener {
                                it.dismiss()
                            }.show()
                    }
                    if (it.isVip && mikeChangeMsg.mikeVip != null) {
                        startVipTime(HttpConfig.obtainTimeStamp())
                    }
                    if (it.isLooker && it.isSelf) {
                        SingleButtonDialog(this@VoiceRoomActivity)
                            .setTxt(
                                if (mikeChangeMsg.type == 0) {
                                    "您已被主持人抱下麦"
                                } else if (mikeChangeMsg.type == 1) {
                                    "因余额不足，服务已结束"
                                } else if (mikeChangeMsg.type == 2 || mikeChangeMsg.type == 3) {
                                    "服务已结束"
                                } else {
                                    "您已被主持人抱下麦"
                                }, null, "知道了"
                            )
                            .setClickListener {
                                it.dismiss()
                            }.show()
                    }
                }
            }
            binding.vipMicrophoneUserView.inflateUserInfo(mikeChangeMsg.mikeVip)
            binding.hostMicrophoneUserView.inflateUserInfo(mikeChangeMsg.mikeAdmin)
            binding.vipSoundAnim.inflateUser(mikeChangeMsg.mikeVip)
            if (mikeChangeMsg.mikeAssistant == null) {
                binding.hostMicrophoneHelpView.inflateUserInfo(LiveUser())
            } else {
                binding.hostMicrophoneHelpView.inflateUserInfo(mikeChangeMsg.mikeAssistant)
            }
            if (mikeChangeMsg.mikeVip == null) {
                //停止计时
                stopVipTime()
            }
            //主持人展示服务结束提示
            selfLiveUser?.apply {
                // Type 3 also shows the host a service-ended notice.
                if (isHost && mikeChangeMsg.type == 3) {
                    SingleButtonDialog(this@VoiceRoomActivity)
                        .setTxt(
                            "服务已结束", null, "知道了"
                        )
                        .setClickListener {
                            it.dismiss()
                        }.show()
                }
            }
        }
    }

    /**
     * Clearing the handler first keeps a single timer chain running. The first on-screen update
     * comes one second after the start, not immediately.
     */
    private fun startVipTime(startTime: Long) {
        vipTime = startTime
        binding.timeTextParent.visibility = View.VISIBLE
        vipHandler.removeCallbacksAndMessages(null)
        autoTimer()
    }

    /**
     * Reschedules itself every 1000 ms until the handler's callbacks are removed.
     */
    private fun autoTimer() {
        vipHandler.postDelayed({
            updateShowTime()
            autoTimer()
        }, 1000)
    }

    private fun stopVipTime() {
        //停止计时
        vipHandler.removeCallbacksAndMessages(null)
        vipTime = 0L
        // INVISIBLE rather than GONE keeps the timer's layout space reserved.
        binding.timeTextParent.visibility = View.INVISIBLE
    }

    /**
     * A confirmation dialog with a configurable description colour; the right button dismisses it
     * and asks the presenter to leave the room.
     */
    private fun showConfirmOutDialog(
        title: String, desc: String, left: String, leftColor: Int, right: String,
        rightColor: Int, descColor: Int, fitStyle: FitTextView.FitStyle,
    ) {
        CommonDialog(this)
            .setTitle(title)
            .setDesc(desc, FitTextView.FitStyle.H3)
            .setDescColor(descColor)
            .leftText(left, leftColor)
            .rightText(right, rightColor)
            .setClickListener(object : CommonDialog.ClickListener {
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                    presnenter?.requestLeaveVoiceRoom(roomId)
                }
            })
            .show()
    }

    /**
     * Only the wording and colours vary. The right button asks the presenter to leave the room,
     * and the presenter handles what follows.
     */
    fun showConfirmExitDialog(
        title: String, desc: String, left: String, leftColor: Int, right: String, rightColor: Int,
    ) {
        CommonDialog(this)
            .setTitle(title)
            .setDesc(desc, FitTextView.FitStyle.H3)
            .leftText(left, leftColor)
            .rightText(right, rightColor)
            .setClickListener(object : CommonDialog.ClickListener {
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                    presnenter?.requestLeaveVoiceRoom(roomId)
                }
            })
            .show()
    }

    override fun microphoneApply(mikeApplyMsg: MikeApplyMsg) {

    }

    override fun roomId(): String {
        return roomId
    }

    override fun onReceiveMsg(messageBean: List<MessageBean>) {

        // The argument is not read; the whole list is redrawn from the adapter's own data.
        val adapter = binding.chatMsgRecy.adapter as VoiceRoomChatMsgAdapter
        adapter?.notifyDataSetChanged()

        val linearLayoutManager = (binding.chatMsgRecy.layoutManager as LinearLayoutManager)
        binding.chatMsgRecy.postDelayed(Runnable {
            // Auto-scrolls only when the user is within 3 rows of the end. With 50 items, a last
            // visible position of 47 gives 50 >= 50 and scrolls, while 40 gives 43 and stays put.
            // The 100 ms delay lets the new rows lay out first.
            if (linearLayoutManager.findLastVisibleItemPosition() + 3 >= adapter.itemCount) {
                binding.chatMsgRecy.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }, 100)
    }

    private val agoraVoiceCallBack: AgoraCallBackImpl = object : AgoraCallBackImpl() {


        // Volume data may arrive off the main thread, so the seat animations are updated through
        // runOnUiThread. A null speaker array is ignored.
        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int,
        ) {
            speakers?.run {
                runOnUiThread {
                    binding.vipMicrophoneUserView.anim(this)
                    binding.hostMicrophoneUserView.anim(this)
                    binding.vipSoundAnim.anim(this, totalVolume)
                    binding.hostMicrophoneHelpView.anim(this)
                }
            }
        }
    }

    /**
     * Runs only the invite countdown, so accepting or declining an invite never stops the VIP
     * timer.
     */
    private val inviteHandler: Handler = Handler(Looper.myLooper() as Looper)

    override fun inviteToMicrophone(mikeInviteMsg: MikeInviteMsg) {
        var commonDialog = CommonDialog(this)
        commonDialog.setTitle("上麦邀请")
        // Type 1 is the host's seat invite, labelled VIP or assistant according to identity. Any
        // other type is the order-service invite.
        if (mikeInviteMsg.type == 1) {
            commonDialog.setDesc(
                "主持人向您发出上麦至${(if (mikeInviteMsg.identity == Identity.VIPMICROPHONE.idValue) "贵宾席" else "助播位")}的邀请,是否接受（超时则默认拒绝邀请）",
                FitTextView.FitStyle.H3
            )
        } else {
            commonDialog.setDesc(
                "主理人已接受您的解读测评订单，并向您发出服务邀请，接受后您将自动上麦", FitTextView.FitStyle.H3
            )
        }
        commonDialog.setClickListener(object : CommonDialog.ClickListener {
            // Both buttons stop the countdown before replying: 2 declines and 1 accepts.
            override fun onLeftClick(dialog: CommonDialog?) {
                dialog?.dismiss()
                inviteHandler.removeCallbacksAndMessages(null)
                presnenter?.requestInviteReply(2, roomId)
            }

            override fun onRightClick(dialog: CommonDialog?) {
                dialog?.dismiss()
                inviteHandler.removeCallbacksAndMessages(null)
                presnenter?.requestInviteReply(1, roomId)
            }

        })
            .leftText("暂时不了")
            .rightText("马上接受（30S）").show()

        // The 30 matches the seconds shown in the initial button text.
        startInviteTimeDown(commonDialog, 30)
    }

    /**
     * With room info present, four settings are copied in. A seated user (mike or VIP) whose admin
     * speak state differs from the new global state gets a notice. The admin state is then set for
     * the current user whatever their seat, and the bottom bar is refreshed. Full room info is
     * requested even when room info is missing.
     */
    override fun onSettingChanged(settingMsg: SettingMsg) {
        roomInfoBean?.apply {
            roomInfoBean?.applyStatus = settingMsg.applyStatus
            roomInfoBean?.serviceStatus = settingMsg.serviceStatus
            roomInfoBean?.speakStatusGlobal = settingMsg.speakStatusGlobal
            roomInfoBean?.privateStatus = settingMsg.privateStatus
            if (settingMsg.speakStatusGlobal == MikeState.CLOSE.state) {
                selfLiveUser?.apply {
                    if (isMike || isVip) {
                        if (speakStatusAdmin != settingMsg.speakStatusGlobal) {
                            showMuteOrOpenAllDialog("主持人开启全员闭麦")
                        }
                    }
                    this.speakStatusAdmin = MikeState.CLOSE.state
                    binding.voiceRoomInputView.changeUI(this)
                }
            } else {
                selfLiveUser?.apply {
                    if (isMike || isVip) {
                        if (speakStatusAdmin != settingMsg.speakStatusGlobal) {
                            showMuteOrOpenAllDialog("主持人开启全员开麦")
                        }
                    }
                    this.speakStatusAdmin = MikeState.OPEN.state
                    binding.voiceRoomInputView.changeUI(this)
                }
            }
            presnenter?.requestUserInfo(this@VoiceRoomActivity.roomId)
            binding.privateStatusText.visibility =
                if (settingMsg.privateStatus == MikeState.OPEN.state) View.VISIBLE else View.INVISIBLE
        }
        presnenter?.requestRoomInfo(roomId)
    }

    /**
     * The dialog closes both on its button and on cancel.
     */
    private fun showMuteOrOpenAllDialog(desc: String) {
        var dialog = SingleButtonDialog(this)
            .setTxt(null, desc, "我知道了")
            .setDescGravity(Gravity.CENTER)
            .setClickListener {
                it?.dismiss()
            }
        dialog.setOnCancelListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun roomClose() {
        showCloseRoomDialog()
    }

    override fun roomInfo(): RoomInfoBean? {
        return roomInfoBean
    }

    /**
     * Recursive countdown. From 30, each second decrements the value and rewrites the button, so
     * after 30 seconds it reads 0S; the next call then sees 0 and dismisses the dialog. Any
     * pending step is removed when either button is pressed.
     */
    private fun startInviteTimeDown(commonDialog: CommonDialog, second: Int) {
        if (second <= 0) {
            commonDialog.dismiss()
            return
        }
        var countDownNum = second
        inviteHandler.postDelayed({
            countDownNum--
            commonDialog.rightText("马上接受（$countDownNum" + "S）")
            startInviteTimeDown(commonDialog, countDownNum)
        }, 1000)
    }

    /**
     * A host exits immediately. Everyone else sees a notice, and both its button and a cancel exit
     * the room.
     */
    private fun showCloseRoomDialog() {
        val selfLiveUser = this@VoiceRoomActivity.selfLiveUser
        //主持人直接退出
        if (selfLiveUser != null && selfLiveUser.isHost) {
            exit()
            return
        }
        var commonDialog: SingleButtonDialog = SingleButtonDialog(this)
            .setTxt(null, "房间已关闭", "关闭").setDescGravity(Gravity.CENTER)
            .setClickListener {
                it?.dismiss()
                exit()
            }
        commonDialog.setOnCancelListener {
            commonDialog.dismiss()
            exit()
        }
        commonDialog.show()
    }

    private fun showKickOutToast() {
        NetToast.showToast("您已被请离房间，无法再次进入")
    }

    override fun createPresenter() = VoiceRoomPresent()

    /**
     * 房间通讯代理连接器
     */
    inner class LiveServiceConn : ServiceConnection {
        // Only a LiveServiceBinder is accepted. The service is bound to this activity and the chat
        // history replaces the list. A re-attach scrolls to the end after 200 ms and refreshes
        // room info, while a fresh entry joins the room.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {

            if (binder is LiveServiceBinder) {
                liveService = binder.service
                liveService?.bindRoom(this@VoiceRoomActivity)

                val adapter = binding.chatMsgRecy.adapter as VoiceRoomChatMsgAdapter
                adapter.replaceList(liveService?.historyChatMsg())
                if (notJoin) {
                    binding.chatMsgRecy.postDelayed({
                        binding.chatMsgRecy.scrollToPosition(adapter.itemCount - 1)
                    }, 200)
                    presnenter?.requestRoomInfo(roomId)
                } else {
                    presnenter?.joinRoom(roomId)
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun serviceConnection(): ServiceConnection {
        return liveServiceConn
    }

    override fun showNoticeDialog(content: String) {
        selfLiveUser?.apply {
            // Kept in noticeDialog so keyboard heights can reach it; isHost is passed in with the
            // content.
            noticeDialog = NoticeDialog(this@VoiceRoomActivity, roomId).showContent(content, isHost)
        }
    }

    /**
     * The current user's own info updates selfLiveUser, the service's copy and the bottom bar.
     * Info about another user opens the control dialog only for a host, which completes the host
     * tap path started in userClickListener.
     */
    override fun onResponseUserInfo(result: LiveUser) {
        result.apply {
            if (isSelf) {
                selfLiveUser = this
                liveService?.selfLiveUser = this
                binding.voiceRoomInputView.changeUI(this)
            } else {
                if (selfLiveUser != null) {
                    selfLiveUser?.apply {
                        if (isHost) {
                            showUserInfoDialog(result)
                        }
                    }
                }
            }
        }
    }

    override fun onResponseApplyList(result: MutableList<LiveUser>) {
        result.apply {
            ApplyMicrophoneListDialog(this@VoiceRoomActivity, this, roomInfoBean)
                .addApplyMicrophoneListener(object : ApplyMicrophoneListener {
                    override fun onClickAgree(
                        liveUser: LiveUser,
                        applyMicrophoneListDialog: ApplyMicrophoneListDialog,
                    ) {
                        // 1 is the agree reply; the dialog is passed on so the presenter can
                        // update it afterwards.
                        presnenter?.requestReplyMicrophone(
                            roomId,
                            liveUser.userId,
                            1,
                            liveUser,
                            applyMicrophoneListDialog
                        )
                    }

                    override fun onClickClear(applyMicrophoneListDialog: ApplyMicrophoneListDialog) {
                        presnenter?.requestClearMicrophone(roomId, applyMicrophoneListDialog)
                    }

                    override fun onClickClose(
                        open: Int,
                        applyMicrophoneListDialog: ApplyMicrophoneListDialog,
                    ) {
                        // The open value from the dialog goes straight to the mute setting
                        // request.
                        presnenter?.requestMuteVoiceSetting(open, roomId, applyMicrophoneListDialog)
                    }
                }).show()
        }
    }

    override fun onResponseLiveList(result: LivePeopleListBean) {
        // Taps in the list go through the same userClickListener as the seat views.
        LivePersonListDialog(this, result)
            .addUserClickListener(userClickListener)
            .show()
    }

    fun showMoneyEmpty() {
        CommonDialog(this)
            .setTitle("您的余额不足，请前去充值")
            .setClickListener(object : CommonDialog.ClickListener {
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                    // Opens the recharge dialog with an empty tip.
                    ChargeYLBDialog(this@VoiceRoomActivity).changeChargeTipAndShow("")
                }
            })
            .leftText("算了")
            .rightText("去充值")
            .show()
    }

    override fun showApplyMikeResultDialog() {
        SingleButtonDialog(this)
            .setTxt("上麦申请", "您已向主理人申请上麦，请等待主理人处理", "好的")
            .setClickListener { it.dismiss() }
            .show()
    }

    override fun onResponseImgCheck(result: ImageCheckBean) {
        // Opens the preview route with the checked URL as the only image, at position 0.
        RouterUtils.route("image/preview", mapOf("image" to result.imageUrl, "pos" to 0))
    }

    /**
     * Rebuilds the whole room UI from fresh info. It sets the seat spacing first, stores the info,
     * then updates the question board, the assistant seat (shown only when assistant is 1), the
     * ask button (hidden when questionSkuId is empty), the background text and the current user's
     * buttons.
     */
    override fun onResponseRoomInfo(result: RoomInfoBean) {
        result.apply {
            initMikeUI(seat)
            this@VoiceRoomActivity.roomInfoBean = this
            if (!TextUtils.isEmpty(question)) {
                binding.questionNowBoradView.addNextQuestionTextAndNum(question!!, questionCount)
            } else {
                binding.questionNowBoradView.emptyQuestion()
            }
            if (assistant == 1) {
                binding.hostMicrophoneHelpView.visibility = View.VISIBLE
            } else {
                binding.hostMicrophoneHelpView.visibility = View.GONE
            }
            if (TextUtils.isEmpty(questionSkuId)) {
                binding.questionActionView.visibility = View.GONE
            } else {
                binding.questionActionView.visibility = View.VISIBLE
            }
            onBackgroundTextChanged(backgroundText)
            (binding.chatMsgRecy.adapter as VoiceRoomChatMsgAdapter).addRoomInfo(result)
            // The chat adapter and the service both keep their own reference to the room info.
            liveService?.addRoomInfo(result)
            val liebUser = result.user
            liebUser.apply {
                if (isSelf) {
                    selfLiveUser = this
                    binding.voiceRoomInputView.changeUI(this)
                    // A host gets the service queue icon; guests get the two connect buttons
                    // instead.
                    if (isHost) {
                        binding.serviceIngIcon.visibility = View.VISIBLE
                        binding.privateChatView.visibility = View.GONE
                        binding.publicChatView.visibility = View.GONE
                    } else {
                        binding.serviceIngIcon.visibility = View.GONE
                        binding.privateChatView.visibility = View.VISIBLE
                        binding.publicChatView.visibility = View.VISIBLE
                    }
                }
            }
            binding.privateStatusText.visibility =
                if (result.privateStatus == MikeState.OPEN.state) View.VISIBLE else View.INVISIBLE
            binding.hostMicrophoneUserView.inflateUserInfo(mikeAdmin)
            this@VoiceRoomActivity.binding.topTitle.addTitleText(roomTitle)
            binding.vipMicrophoneUserView.inflateUserInfo(mikeVip)
            binding.vipSoundAnim.inflateUser(mikeVip)
            if (mikeAssistant == null) {
                binding.hostMicrophoneHelpView.inflateUserInfo(LiveUser())
            } else {
                binding.hostMicrophoneHelpView.inflateUserInfo(mikeAssistant)
            }
            if (mikeVip != null) {
                // The timer starts from the server's start time here, while seat change events
                // start it from the current time.
                startVipTime(result.mikeStartTime)
            }
            if (!TextUtils.isEmpty(result.backgroundImage)) {
                ImageLoader.downImage(
                    applicationContext,
                    result.backgroundImage
                ) {
                    it?.run {
                        binding.bgImg.setImageBitmap(it)
                    }
                }
            }
            // Replays the service's last online count, which may have arrived before the title was
            // ready.
            liveService?.onlineInfo?.run {
                peopleChange(this)
            }
            if (serviceListDialog != null && serviceListDialog!!.isShowing) {
                serviceListDialog?.changeCloseApplyText(roomInfoBean)
            }
            // firstView keeps this analytics event to once per activity instance, even though room
            // info is fetched many times.
            if (firstView) {
                UMUtils.event(
                    RecordUtils.ChatroomDetailView(
                        this@VoiceRoomActivity.roomId,
                        roomInfoBean?.roomTitle,
                        roomInfoBean?.mikeAdmin?.userId,
                        roomInfoBean?.mikeAdmin?.nickName,
                        roomInfoBean?.mainType,
                        "进行中",
                    )
                )
                firstView = false
            }
        }
    }

    /**
     * A seat value of 8 uses the 41dp spacer height; any other value uses 51dp.
     */
    private fun initMikeUI(seat: Int) {
        val layoutParams = binding.spaceView.layoutParams
        if (seat == 8) {
            layoutParams.height = resources.getDimension(R.dimen.dp_41).toInt()
        } else {
            layoutParams.height = resources.getDimension(R.dimen.dp_51).toInt()
        }
        binding.spaceView.layoutParams = layoutParams
    }

    override fun onResponseServiceListInRoom(datas: List<VoiceProduct>) {

    }

    override fun onResponseServiceIngList(datas: MutableList<ServiceIngListBean>) {
        datas.run {
            selfLiveUser?.apply {
                // The queue dialog also receives the current user, and its actions go through
                // sericeIngCallBack.
                ServiceIngDialog(this@VoiceRoomActivity, this@run, this)
                    .addSericeIngCallBack(sericeIngCallBack)
                    .show()
            }
        }
    }

    /**
     * Each queue action goes to the presenter with the order id and the host seat's user id.
     * Starting a service invites the buyer to the VIP seat under that order.
     */
    private val sericeIngCallBack: SericeIngCallBack = object : SericeIngCallBack {
        override fun completeService(
            data: ServiceIngListBean,
            serviceIngDialog: ServiceIngDialog,
        ) {
            presnenter?.requestServiceCompleted(
                roomId, data.orderId, serviceIngDialog,
                roomInfoBean?.mikeAdmin?.userId
            )
        }

        override fun cancelService(
            data: ServiceIngListBean,
            serviceIngDialog: ServiceIngDialog,
            c_startOrder: Boolean,
        ) {
            presnenter?.requestServiceCancel(
                roomId, data.orderId, serviceIngDialog,
                roomInfoBean?.mikeAdmin?.userId, c_startOrder
            )
        }

        override fun startService(goods: ServiceIngListBean) {
            presnenter?.requestInviteMicrophone(
                goods.userAliasId,
                Identity.VIPMICROPHONE.idValue, roomId, goods.orderId
            )
        }

        override fun moveToServiceEnd(
            serviceIngDialog: ServiceIngDialog,
            data: ServiceIngListBean,
        ) {
            presnenter?.requestServiceMoveEnd(
                roomId, data.orderId, serviceIngDialog,
                roomInfoBean?.mikeAdmin?.userId
            )
        }

    }


    /**
     * Downloads the new background and shows it; a null bitmap leaves the old one in place.
     */
    override fun bgUrlChanged(backgroundImage: String) {
        ImageLoader.downImage(applicationContext, backgroundImage) {
            it?.run {
                binding.bgImg.setImageBitmap(it)
            }
        }
    }

    override fun obtainLayoutId(): View {
        // Must run before any other method here touches binding.
        binding = ActivityVoiceRoomBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // Pending timer and countdown posts are removed so they never run against a destroyed
        // activity.
        vipHandler.removeCallbacksAndMessages(null)
        inviteHandler.removeCallbacksAndMessages(null)
        // Unbinding happens only when a connection was made; the service's room link is released
        // afterwards.
        if (liveService != null) {
            unbindService(liveServiceConn)
        }
        liveService?.unbindRoom()
        binding.chatMsgRecy.clearOnScrollListeners()
        AgoraLiveManager.removeAgoraCallBack(agoraVoiceCallBack)
        super.onDestroy()
    }

    override fun exit() {
        // Unlike minRoom, this stops the service before finishing.
        presnenter?.stopService()
        finish()
    }


    /**
     * Cleared after the first room info response, so the analytics event fires only once.
     */
    private var firstView = true

    /**
     * 服务名下单用户点击事件
     */
    private val clickBuySkills: UserServiceListener = object : UserServiceListener {
        // Buys the chosen product against this room and host under the skill type constant.
        // Success shows the queue notice, and insufficient balance shows the recharge prompt.
        override fun onClickBuy(goods: VoiceProduct) {
            CashierUtil.buyYYFService(
                goods, roomId, roomInfoBean?.mikeAdmin?.userId, roomInfoBean?.mikeAdmin?.nickName,
                StringTypeValue.skillType_dcsf,
                object : YYFListener {
                    override fun onBuySuccess(orderId: OrderBean) {
                        showBuySucess()
                    }

                    override fun yLBNotEnough() {
                        showMoneyEmpty()
                    }
                }
            )
        }
    }

    fun showBuySucess() {
        SingleButtonDialog(this)
            .setTxt("购买成功", "您可在服务队列中查看您的排队信息", "知道了")
            .show()
    }

    override fun showPrivateChatCloseNoticeDialog() {
        SingleButtonDialog(this)
            .setTxt("已关闭私密专线", "", "知道了")
            .setClickListener { it.dismiss() }
            .show()
    }

    /**
     * Only a host sees purchase alerts; the dialog's right button opens the service queue.
     */
    override fun onUserBuyService(buyVoiceServiceMsg: BuyVoiceServiceMsg) {
        selfLiveUser?.apply {
            if (isHost) {
                buyVoiceServiceMsg.run {
                    UserBuyServiceDialog(this@VoiceRoomActivity, this).addRightClick(object : UserBuyServiceDialog.RightClickListener {
                        override fun onClick() {
                            //主持人查看服务队列
                            presnenter?.requestServiceIngList(
                                this@VoiceRoomActivity.roomId,
                                roomInfoBean?.mikeAdmin?.userId
                            )
                        }
                    }).show()
                }
            }
        }
    }

    override fun addGiftPopAnimView(data: GiftData) {
        // childCount counts every child of rootFl, so once it holds 3 or more views the gift is
        // skipped and stays in the service.
        if (binding.rootFl.childCount >= 3) {
            return
        }
        var giftAnimView = GiftAnimView(this@VoiceRoomActivity)
        giftAnimView.addGift(data)
        binding.rootFl.addView(giftAnimView)
        var layoutParams = giftAnimView.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = UITools.dpNumValue2dpIdPxValue(42, this@VoiceRoomActivity)
        layoutParams.topMargin = DeviceTools.getNavigationBarHeight() + UITools.dpNumValue2dpIdPxValue(375, this@VoiceRoomActivity)
        layoutParams.leftMargin = UITools.dpNumValue2dpIdPxValue(16, this@VoiceRoomActivity)
        giftAnimView.layoutParams = layoutParams
        giftAnimView.startGiftAnim()
        // Tells the service this gift has been shown.
        liveService?.removeOneGift(data)
    }

    /**
     * 收到付费提问消息
     */
    override fun oneQuestionComeBean(buyVoiceServiceMsg: BuyVoiceServiceMsg?) {
        // Only a host gets the red dot; showQuestionDialog clears it.
        buyVoiceServiceMsg?.apply {
            if (selfLiveUser != null) {
                if (selfLiveUser!!.isHost) {
                    binding.questionActionView.showRedPoint()
                }
            }
        }
    }

    /**
     * 主持人回答完成后的回调
     */
    override fun oneQuestionAnswered(data: QuestionStatusData) {
        // An empty question clears the board; otherwise it shows the next question and the
        // remaining count.
        if (TextUtils.isEmpty(data.question)) {
            binding.questionNowBoradView.emptyQuestion()
        } else {
            binding.questionNowBoradView.addNextQuestionTextAndNum(data.question, data.count)
        }
    }

    override fun onBackgroundTextChanged(backgroundText: String?) {
        // Null or empty text clears the label.
        if (TextUtils.isEmpty(backgroundText)) {
            binding.backgroundText.text = ""
        } else {
            binding.backgroundText.text = backgroundText
        }
    }

    override fun onResponseBgUrls(bgUrls: BgUrlsBean) {
        var backgroundImageDialog = BackgroundImageDialog(
            this,
            roomId,
            bgUrls.images,
            roomInfoBean?.backgroundImage,
            roomInfoBean
        )
        backgroundImageDialog.setBgPreviewListener(object : BackgroundImageDialog.BgPreviewListener {
            // A preview only replaces the displayed bitmap and does not change roomInfoBean.
            override fun onPreview(url: String?) {
                url?.apply {
                    //预览背景图
                    ImageLoader.downImage(applicationContext, url) {
                        it?.run {
                            binding.bgImg.setImageBitmap(it)
                        }
                    }
                }
            }
        })
        backgroundImageDialog.show()
    }

    /**
     * super is not called, so the back key does nothing; the room is left only through the title
     * back button or the more menu.
     */
    override fun onBackPressed() {
        //屏蔽系统返回键
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every chosen path is sent as a separate group image. The images are dropped when room
        // info is missing.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
            var picList = ImageSelectorUtils.getInstance().helper.obtainPathResultBase(data)
            roomInfoBean?.apply {
                picList?.forEach {
                    IMSendUtils.sendGroupImage(it, imGroupId, null)
                }
            }

        }
    }

    override fun onResponseLeaveRoom() {
    }

    override fun onResponseCancelService() {
    }
}
