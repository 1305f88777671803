/*
 * Shows a floating incoming-call invitation with the caller's avatar and name. A CallListenerImpl
 * registered with the IVoiceCallManager singleton fills in the caller when onCallApply fires, and
 * it unregisters itself on onCallClosed. Tapping the card or the answer icon releases the
 * listener, dismisses the float tagged "VoiceCallInviteFloat" and opens ConsultVoiceCallActivity.
 * The answer icon also passes the extra "click" = 1. The hang-up icon only asks the manager to
 * hang up.
 */
package com.velnomex.kyconsult.module.chat.view.voice_call_float

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpFeedbackApi
import com.velnomex.kyconsult.databinding.FloatCallInviteBinding
import com.velnomex.kyconsult.module.chat.activity.ConsultVoiceCallActivity
import com.velnomex.kyconsult.module.chat.helper.CallListenerImpl
import com.velnomex.kyconsult.module.chat.helper.IVoiceCallManager
import com.lzf.easyfloat.EasyFloat
import com.message.im.enums.IMMsgType

/**
 * @Description:    语音通话邀请浮窗View
 */
class VoiceCallInviteFloatView(context: Context) : FrameLayout(context) {
    private var mListener: CallListenerImpl? = null
    init {
        val binding: FloatCallInviteBinding = FloatCallInviteBinding
            .inflate(LayoutInflater.from(context), this, true)

        binding.tvTip.text = "邀请你语音通话..."
        binding.ivPlace.setImageResource(R.mipmap.talkpage_icon_answer)
        // mListener is read when the click happens, after init has assigned it, so the instance
        // released is the one that was registered.
        binding.cl.setOnClickListener {
            IVoiceCallManager.getInstance().releaseListener(mListener)
            EasyFloat.dismiss("VoiceCallInviteFloat")
            context.startActivity(
                Intent(
                    context,
                    ConsultVoiceCallActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }

        // Nothing is released or dismissed here; the listener's onCallClosed handles the release.
        binding.ivHangup.setOnClickListener{
            IVoiceCallManager.getInstance()
                .hangUp(HttpFeedbackApi.CallCloseReason.USER_HANGSUP_DIALOG)
        }

        binding.ivPlace.setOnClickListener {
            IVoiceCallManager.getInstance().releaseListener(mListener)
            EasyFloat.dismiss("VoiceCallInviteFloat")
            context.startActivity(
                Intent(
                    context,
                    ConsultVoiceCallActivity::class.java
                ).putExtra(
                    "click",
                    1
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }

        mListener = object : CallListenerImpl() {
            override fun onCallApply(callState: IMMsgType?) {
                val mTargetUser = IVoiceCallManager.getInstance().mTargetUser
                Glide.with(this@VoiceCallInviteFloatView).load(mTargetUser?.avatar).into(binding.ivIcon)
                // Prefers remarkName and falls back to nickName when remarkName is null or empty;
                // a remarkName of "" shows the nickName.
                binding.tvName.text = if (mTargetUser?.remarkName.isNullOrEmpty()) {
                    mTargetUser?.nickName
                } else mTargetUser?.remarkName
            }

            override fun onCallClosed(callState: IMMsgType?) {
                IVoiceCallManager.getInstance().releaseListener(mListener)
            }
        }
        IVoiceCallManager.getInstance().addVoiceCallListener(mListener!!)

    }
}
