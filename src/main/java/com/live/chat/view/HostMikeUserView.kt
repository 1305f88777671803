/*
 * Shows one avatar with a microphone-closed marker and a voice animation driven by audio volume
 * reports. inflateUserInfo stores the user that anim later matches against, so anim does nothing
 * until a non-null user has been given.
 */
package com.live.chat.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.live.chat.LiveUser
import com.live.chat.databinding.LayoutLiveHostPersonBinding
import com.live.chat.enum_.MikeState

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * 主持人需要上麦
 */
class HostMikeUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding by lazy { LayoutLiveHostPersonBinding.inflate(LayoutInflater.from(context)) }
    private var liveUser: LiveUser? = null

    init {
        addView(binding.root)
        // A repeat count of 1 runs each triggered animation twice, and the end listener then hides
        // it, so it is visible only while playing.
        binding.lottieVoice.repeatCount = 1
        binding.lottieVoice.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieVoice.visibility = INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * A null user clears the stored user, which stops anim, but it leaves the current avatar and
     * marker on screen.
     */
    fun inflateUserInfo(liveUser: LiveUser?) {
        this.liveUser = liveUser
        if (this.liveUser != null) {
            // The marker shows only when speakStatus equals MikeState.CLOSE.state, and any other
            // value hides it.
            if (this.liveUser!!.speakStatus == MikeState.CLOSE.state) {
                binding.microphoneImg.visibility = VISIBLE
            }else{
                binding.microphoneImg.visibility = INVISIBLE
            }
            ImageLoader.loadHeader(context, this.liveUser!!.avatar, binding.avatar)
        }
    }

    /**
     * Entries match by joinId, or by uid 0 when the stored user is the local one. The first
     * matched entry with volume 0 or less returns from the method, so later entries are skipped.
     * For example, with joinId 7 and isSelf true, [uid 7 vol 0, uid 0 vol 40] plays nothing.
     */
    fun anim(audioVolumeInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        if (liveUser == null) {
            return
        }
        for (audioVolumeInfo in audioVolumeInfos) {
            if (audioVolumeInfo.uid == liveUser!!.joinId) {
                if (audioVolumeInfo.volume <= 0) {
                    //无音量
                    return
                }
                binding.lottieVoice.visibility = VISIBLE
                binding.lottieVoice.playAnimation()
            }else if ((liveUser!!.isSelf && audioVolumeInfo.uid == 0)){
                if (audioVolumeInfo.volume <= 0) {
                    //无音量
                    return
                }
                //0代表自己
                binding.lottieVoice.visibility = VISIBLE
                binding.lottieVoice.playAnimation()
            }
        }
    }
}
