/*
 * Shows one VIP seat: either an empty-seat placeholder or a user's avatar, nickname and muted
 * marker, plus a voice animation driven by volume reports. inflateUserInfo stores the seat's user,
 * which both the click handler and anim read, so anim does nothing until a user is set. anim
 * starts the Lottie animation, and the animator listener hides it again when it ends.
 */
package com.live.chat.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.callback.UserClickListener
import com.live.chat.databinding.LayoutLiveVipPersonBinding
import com.live.chat.enum_.MikeState
import io.agora.rtc2.IRtcEngineEventHandler

class VipMikeUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var userClickListener: UserClickListener? = null
    private var liveUser: LiveUser? = null

    private val binding = LayoutLiveVipPersonBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        // With one repeat, each playAnimation call runs the animation twice before onAnimationEnd
        // hides it.
        binding.lottieVoice.repeatCount = 1
        binding.lottieVoice.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottieVoice.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

        setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // For an empty seat liveUser is null, and the listener receives null.
                userClickListener?.onUserClick(liveUser)
            }
        })
    }

    fun addUserClickListener(userClickListener: UserClickListener?) {
        this.userClickListener = userClickListener
    }

    fun inflateUserInfo(liveUser: LiveUser?) {
        this.liveUser = liveUser
        // Null means an empty seat: the nickname row is hidden, the VIP icon and placeholder
        // avatar are shown, and the muted marker stays hidden.
        if (liveUser == null) {
            binding.nickNameParent.visibility = View.GONE
            binding.vipIconParent.visibility = View.VISIBLE
            binding.microphoneImg.visibility = View.INVISIBLE
            ImageLoader.loadHeader(context, R.mipmap.teaparty_icon_vip, binding.avatar)
        } else {
            binding.nickNameParent.visibility = View.VISIBLE
            binding.vipIconParent.visibility = View.GONE
            binding.nickName.text = liveUser.nickName
            ImageLoader.loadHeader(context, liveUser.avatar, binding.avatar)
            // The marker is shown only when speakStatus equals the CLOSE state.
            if (liveUser.speakStatus == MikeState.CLOSE.state) {
                binding.microphoneImg.visibility = View.VISIBLE
            } else {
                binding.microphoneImg.visibility = View.INVISIBLE
            }
        }
    }

    fun anim(audioVolumeInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        liveUser?.let {
            for (audioInfo in audioVolumeInfos) {
                // Agora reports the local speaker with uid 0, so the seat's own user also matches
                // uid 0 entries; for example, a self user with joinId 5 matches entries with uid 0
                // or 5.
                if (it.joinId == audioInfo.uid || (it.isSelf && audioInfo.uid == 0)) {
                    if (audioInfo.volume <= 0) {
                        // This return leaves anim itself, not just the loop, so the first matching
                        // entry with no volume ends the scan.
                        return
                    }
                    binding.lottieVoice.visibility = View.VISIBLE
                    binding.lottieVoice.playAnimation()
                }
            }
        }
    }
}
