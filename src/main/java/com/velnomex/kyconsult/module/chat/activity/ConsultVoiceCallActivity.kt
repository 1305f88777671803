/*
 * Shows a one-to-one voice call screen driven by the shared IVoiceCallManager singleton. init
 * registers mListener, fills in the other party's avatar, blurred background and name, and wires
 * up the hang-up, microphone, answer/speaker and minimize buttons. Call events reach mListener's
 * callbacks, which rewrite the status text and use the ivPlace button's tag to switch it between
 * answering and speaker roles. Minimizing, by the zoom-out button or the back key, opens an
 * EasyFloat window; once that window is created, the listener is dropped and the screen finishes,
 * which is also what happens when the call closes.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.base.extend.topDrawable
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.utils.ThrottleClickListener
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpFeedbackApi
import com.velnomex.kyconsult.databinding.ActivityConsultVoiceCallBinding
import com.velnomex.kyconsult.module.chat.helper.CallListenerImpl
import com.velnomex.kyconsult.module.chat.helper.IVoiceCallManager
import com.velnomex.kyconsult.module.chat.view.voice_call_float.VoiceCallFloatView
import com.kotlin.login.LoginModule
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.dialog.CommonDialog
import com.live.chat.ICallProvider
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.message.im.enums.IMMsgType
import com.lzf.easyfloat.permission.PermissionUtils
import jp.wasabeef.glide.transformations.BlurTransformation

class ConsultVoiceCallActivity : BaseActivityWithViewBinding<ActivityConsultVoiceCallBinding>() {
    override fun setTopPadding(): Boolean {
        return false
    }

    override fun getViewBinding() = ActivityConsultVoiceCallBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // Only when LoginModule.mIsConsult is true is the microphone requested up front; otherwise
        // it is requested when the call is answered.
        if (LoginModule.mIsConsult) {
            ICallProvider.requestMicroPhone(this)
        }

        // The listener is registered before any answer so that events caused by answering reach
        // this screen. mListener is a property initializer and already exists here, even though it
        // is declared lower down.
        IVoiceCallManager.getInstance().addVoiceCallListener(mListener)
        // An extra of 1 answers at once; a missing extra defaults to 0 and leaves the call waiting
        // for the user.
        val click = intent.getIntExtra("click", 0)
        if (click == 1) {
            answer()
        }

        val targetUser = IVoiceCallManager.getInstance().mTargetUser
        val options = RequestOptions()
            .centerCrop()
        Glide.with(this)
            .load(targetUser?.avatar)
            .apply(options)
            .into(binding.ivIcon)
        // The remark name is preferred; when it is null or empty, as in "", the nickname is shown
        // instead.
        binding.tvName.text =
            if (targetUser?.remarkName.isNullOrEmpty()) targetUser?.nickName else targetUser?.remarkName
        setBgBlurUI(targetUser?.avatar ?: "")

        binding.ivHangup.setOnClickListener {
            IVoiceCallManager.getInstance()
                .hangUp(HttpFeedbackApi.CallCloseReason.USER_HANGSUP_PAGE)
            finish()
        }

        binding.ivMicrophone.setOnClickListener {
            // The manager's flag is flipped by passing its negation. The label below is then
            // chosen from the flag as read after the call, so it shows whatever state the manager
            // records.
            IVoiceCallManager.getInstance()
                .muteLocalAudioStream(!IVoiceCallManager.getInstance().mMicrophoneOff)
            if (IVoiceCallManager.getInstance().mMicrophoneOff) {
                binding.ivMicrophone.topDrawable(R.mipmap.ic_micro_close)
                binding.ivMicrophone.text = "麦克风已关"
            } else {
                binding.ivMicrophone.topDrawable(R.mipmap.ic_micro_open)
                binding.ivMicrophone.text = "麦克风已开"
            }
        }

        binding.ivPlace.setOnClickListener(object : ThrottleClickListener() {
            override fun onSingleClick(v: View) {
                // A tag of 1 is set by onCallApply, which makes the button answer the call. A tag
                // of 2 is set by setSpeakerCloseUI, which makes it toggle the speaker. Any other
                // tag, including null, does nothing.
                if (v.tag == 1) {
                    answer()
                } else if (v.tag == 2) {
                    IVoiceCallManager.getInstance()
                        .setSpeakerphoneOn(!IVoiceCallManager.getInstance().mSpeakerOn)
                    if (IVoiceCallManager.getInstance().mSpeakerOn) {
                        binding.ivPlace.topDrawable(R.mipmap.ic_speaker_open)
                        binding.ivPlace.text = "扬声器已开"
                    } else {
                        binding.ivPlace.topDrawable(R.mipmap.ic_speaker_close)
                        binding.ivPlace.text = "扬声器已关"
                    }
                }
            }
        })

        // Pushes the zoom-out button down by the status bar height.
        val zoomOutParams = binding.ivZoomOut.layoutParams as ViewGroup.MarginLayoutParams
        zoomOutParams.topMargin = getStatusBarHeight()
        binding.ivZoomOut.layoutParams = zoomOutParams
        binding.ivZoomOut.setOnClickListener {
            checkPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is kept on only while the activity is in the foreground; onPause clears the
        // flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun checkPermission() {
        if (PermissionUtils.checkPermission(this)) {
            easyFloat()
        } else {
            // Without overlay permission, a dialog is shown. Its right button dismisses it and
            // still calls easyFloat, whose createResult callback shows a toast if the window
            // cannot be created.
            CommonDialog(this)
                .setTitle("你的手机没有授权月食获得浮窗权限，通话最小化不能使用。")
                .setDesc("")
                .leftText("取消", resources.getColor(R.color.c3B3FBD))
                .rightText("去设置", resources.getColor(R.color.c3B3FBD))
                .setClickListener(object : CommonDialog.ClickListener {
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                        easyFloat()
                    }
                }).show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //按下返回键时最小化为浮窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it never finishes the activity; it tries to
            // minimize to the float window instead. All other keys go to the default handling.
            checkPermission()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun easyFloat() {
        EasyFloat.with(this)
            // 设置浮窗布局视图
            .setLayout(VoiceCallFloatView(applicationContext))
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .setDragEnable(true)
            .setTag("VoiceCallFloat")
            .registerCallback {
                // The listener is released and the activity finished only after the float window
                // reports it was created. If creation fails, the call screen stays open.
                createResult { isCreated, msg, view ->
                    if (isCreated) {
                        IVoiceCallManager.getInstance().releaseListener(mListener)
                        finish()
                    } else {
                        NetToast.showToast("请打开悬浮窗权限")
                    }
                }
            }
            .show()
    }

    val mListener = object : CallListenerImpl() {
        override fun onCallNotConnect(callState: IMMsgType?) {
            // The outgoing-call state also puts ivPlace into speaker mode, tag 2.
            binding.tvStatus.text = "等待对方接受邀请"
            setSpeakerCloseUI()
        }

        override fun onCallApply(callState: IMMsgType?) {
            // For an incoming call, the microphone button is hidden and ivPlace becomes the answer
            // button, tag 1, until answer or onCallReply shows the microphone again.
            binding.ivMicrophone.gone()
            binding.ivHangup.text = "挂断"
            binding.tvStatus.text = "邀请您语音通话..."
            binding.ivPlace.text = "接听"
            binding.ivPlace.topDrawable(R.mipmap.talkpage_icon_answer)
            binding.ivPlace.tag = 1

        }

        override fun onCallReply(callState: IMMsgType?) {
            binding.tvStatus.text = ""
            binding.ivHangup.text = "挂断"
            binding.ivMicrophone.visible()
            setSpeakerCloseUI()
        }

        override fun onCallClosed(callState: IMMsgType?) {
            // The listener releases itself before finishing, so later manager events no longer
            // touch this screen's views.
            IVoiceCallManager.getInstance().releaseListener(this)
            finish()
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            // A quality value of 4 or more in either direction shows the warning; otherwise the
            // status line is cleared.
            binding.tvStatus.text = if (txQuality >= 4 || rxQuality >= 4) "当前通话质量不佳" else ""
        }

        override fun onOneSecondsInterval(formatTime: String) {
            binding.tvDuration.text = formatTime
        }
    }

    private fun answer() {
        // The manager answers only inside the permission callback, and the UI is switched to
        // speaker mode at the same point.
        ICallProvider.requestMicroPhone(this) {
            binding.ivMicrophone.visible()
            setSpeakerCloseUI()
            IVoiceCallManager.getInstance().answer()
        }
    }


    /**
     * The text, icon and tag always change together, so the label matches the click behaviour
     * chosen in onSingleClick.
     */
    fun setSpeakerCloseUI() {
        binding.ivPlace.text = "扬声器已关"
        binding.ivPlace.topDrawable(R.mipmap.ic_speaker_close)
        binding.ivPlace.tag = 2
    }


    private fun setBgBlurUI(avatar: String) {
        // A blurred copy of the avatar is drawn into ivBg with no fade animation; the custom
        // target just sets the drawable.
        Glide.with(this).load(avatar).transform(BlurTransformation(5, 20)).dontAnimate()
            .into(object : ImageViewTarget<Drawable>(binding.ivBg) {
                override fun setResource(resource: Drawable?) {
                    view.setImageDrawable(resource)
                }
            })
    }
}
