/*
 * Seat view for a user on the host's mic. It shows that user's avatar, or an apply placeholder
 * when the seat is empty, and forwards taps with the current user to a UserClickListener. anim
 * receives per-speaker volume data from the RTC engine.
 */
package com.live.chat.view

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
import com.live.chat.databinding.LayoutHelpLiveHostPersonBinding

import io.agora.rtc2.IRtcEngineEventHandler

class HostHelpMikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        LayoutHelpLiveHostPersonBinding.inflate(LayoutInflater.from(context))

    /**
     * Null means the seat is empty.
     */
    private var liveUser: LiveUser? = null

    private var userClickListener: UserClickListener? = null


    init {

        addView(binding.root)


        setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                // Passes null for an empty seat, so the listener must handle that case.
                userClickListener?.onUserClick(liveUser)
            }

        })

    }

    fun addUserClickListener(userClickListener: UserClickListener?) {
        this.userClickListener = userClickListener
    }


    fun inflateUserInfo(liveUser: LiveUser?) {
        this.liveUser = liveUser
        // An empty seat shows the apply placeholder icon instead of an avatar.
        if (liveUser == null) {
            ImageLoader.loadHeader(context, R.mipmap.teaparty_icon_apply, binding.avatar)
        } else {
            ImageLoader.loadHeader(context, liveUser.avatar, binding.avatar)
        }
    }


    fun anim(audioVolumeInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        // Returns early while no user occupies the seat.
        val liveUser = liveUser ?: return
        for (audioVolumeInfo in audioVolumeInfos) {
            if (audioVolumeInfo.uid != liveUser.joinId && liveUser.isSelf) {
                val uid = audioVolumeInfo.uid
            }
        }
    }


}
