/*
 * Renders one seat with an avatar, nickname, outer border, microphone marker and a self-hiding
 * voice animation. Either inflateUserInfo overload stores the LiveUser that clicks and anim then
 * use, and an empty seat gets a placeholder icon and a dimmed name. Clicks go to the listener set
 * by addUserClickListener, and nothing is called while it is null.
 */
package com.live.chat.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.bean.RoomInfoBean
import com.live.chat.callback.UserClickListener
import com.live.chat.databinding.LayoutLivePersonBinding
import com.live.chat.enum_.MikeState

import io.agora.rtc2.IRtcEngineEventHandler

class MikeUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding by lazy {
        LayoutLivePersonBinding.inflate(LayoutInflater.from(context))
    }
    private var userClickListener: UserClickListener? = null
    private var liveUser: LiveUser? = null
    fun addUserClickListener(userClickListener: UserClickListener?) {
        this.userClickListener = userClickListener
    }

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
        // Passes the user stored by the last inflateUserInfo call, which is null if neither
        // overload has run yet.
        setOnClickListener {
            if (userClickListener != null) {
                userClickListener!!.onUserClick(liveUser)
            }
        }
    }

    /**
     * Matches the one-argument overload except for the nickname. An empty seat shows a fixed label
     * instead of its nickname, but only while roomInfoBean.applyStatus equals
     * MikeState.CLOSE.state.
     */
    fun inflateUserInfo(liveUser: LiveUser, roomInfoBean: RoomInfoBean) {
        this.liveUser = liveUser
        if (roomInfoBean.applyStatus == MikeState.CLOSE.state && liveUser.isEmpty) {
            binding.nickName.text = "助播位"
        } else {
            binding.nickName.text = liveUser.nickName
        }
        if (liveUser.isEmpty) {
            binding.outBorder.visibility = INVISIBLE
            binding.microphoneImg.visibility = INVISIBLE
            ImageLoader.loadHeader(context, R.mipmap.teaparty_icon_apply, binding.avatar)
            // Alpha 0x99 draws the empty-seat name at about 60% white, while the occupied case
            // below uses 0xE6, about 90%. The return skips the border, avatar and marker steps
            // meant for occupied seats.
            binding.nickName.setTextColor(Color.parseColor("#99ffffff"))
            return
        }
        binding.nickName.setTextColor(Color.parseColor("#E6FFFFFF"))
        //个人信息
        binding.outBorder.visibility = VISIBLE
        ImageLoader.loadHeader(context, liveUser.avatar, binding.avatar)
        // The marker is hidden only when both speakStatus and speakStatusAdmin are OPEN. For
        // example, speakStatus OPEN with speakStatusAdmin CLOSE still shows it.
        if (this.liveUser!!.speakStatus == MikeState.OPEN.state && this.liveUser!!.speakStatusAdmin == MikeState.OPEN.state) {
            //没禁麦 关闭麦克风图标
            binding.microphoneImg.visibility = INVISIBLE
        } else {
            binding.microphoneImg.visibility = VISIBLE
        }
    }
    /**
     * This overload always shows liveUser.nickName, even for an empty seat; the rest matches the
     * two-argument overload.
     */
    fun inflateUserInfo(liveUser: LiveUser) {
        this.liveUser = liveUser
        binding.nickName.text = liveUser.nickName
        if (liveUser.isEmpty) {
            binding.outBorder.visibility = INVISIBLE
            binding.microphoneImg.visibility = INVISIBLE
            ImageLoader.loadHeader(context, R.mipmap.teaparty_icon_apply, binding.avatar)
            binding.nickName.setTextColor(Color.parseColor("#99ffffff"))
            return
        }
        binding.nickName.setTextColor(Color.parseColor("#E6FFFFFF"))
        //个人信息
        binding.outBorder.visibility = VISIBLE
        ImageLoader.loadHeader(context, liveUser.avatar, binding.avatar)
        if (this.liveUser!!.speakStatus == MikeState.OPEN.state && this.liveUser!!.speakStatusAdmin == MikeState.OPEN.state) {
            //没禁麦 关闭麦克风图标
            binding.microphoneImg.visibility = INVISIBLE
        } else {
            binding.microphoneImg.visibility = VISIBLE
        }
    }

    /**
     * A match is an entry whose uid equals joinId, or uid 0 when the stored user is the local one.
     * The first matched entry with volume 0 or less returns from the method, so entries after it
     * are not checked.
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
            } else if ((liveUser!!.isSelf && audioVolumeInfo.uid == 0)) {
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
