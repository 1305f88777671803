/*
 * Plays a self-hiding voice animation for one stored user when a volume report matches it.
 * inflateUser stores the user, and the array form of anim finds that user's entry and calls the
 * float form, which shows and restarts the animation.
 */
package com.live.chat.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.live.chat.LiveUser
import com.live.chat.databinding.LayoutSoundAnimBinding

import io.agora.rtc2.IRtcEngineEventHandler

class SoundAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding by lazy { LayoutSoundAnimBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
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

    fun anim(volume: Float) {
        binding.lottieVoice.visibility = VISIBLE
        binding.lottieVoice.playAnimation()
    }

    private var mikeVip: LiveUser? = null

    fun inflateUser(mikeVip: LiveUser?) {
        this.mikeVip = mikeVip
    }

    /**
     * Matches by joinId, or by uid 0 when mikeVip is the local user, and the first matched entry
     * with volume 0 or less returns at once. The passed value is volume*2.5/totalVolume computed
     * in float: volume 100 with totalVolume 250 gives 1.0, and totalVolume 0 yields Infinity
     * rather than throwing.
     */
    fun anim(arr: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        if (mikeVip == null) {
            return
        }
        for (audioVolumeInfo in arr) {
            if (audioVolumeInfo.uid == mikeVip!!.joinId) {
                if (audioVolumeInfo.volume <= 0) {
                    //无音量
                    return
                }
                anim((audioVolumeInfo.volume * 2.5f/totalVolume))
            } else if (mikeVip!!.isSelf && audioVolumeInfo.uid == 0) {
                if (audioVolumeInfo.volume <= 0) {
                    //无音量
                    return
                }
                //0代表自己
                anim((audioVolumeInfo.volume * 2.5f/totalVolume))
            }
        }
    }
}
