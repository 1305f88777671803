/*
 * Shows a host's profile block: avatar, live state and online status. addInfoData shows either the
 * live or the not-live sub-view depending on liveStatus. In the live state it loads an animated
 * wave and a blurred background, and a click on that background opens the host's voice room, but
 * only when no call is active and microphone permission is granted. showUserStatus is separate and
 * only sets the status texts and online dot.
 */
package com.velnomex.imchat.widget

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.bean.Account
import com.velnomex.imchat.databinding.LayoutHostInfoBinding
import com.live.chat.ICallProvider

/**
 * 主播信息View
 */
class HostInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val liveGif = "https://cdn.example/icon/voice-room/talent_im_living_waves.gif"

    private val liveBg = "https://cdn.example/icon/voice-room/talent_im_living_blur.jpg"

    val binding = LayoutHostInfoBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * 添加主播信息
     */
    fun addInfoData(toAccount: Account) {

        //是否播放状态
        binding.liveView.visibility = View.GONE
        // Both sub-views are hidden first, so exactly one is visible once the branch below runs.
        binding.notLiveView.visibility = View.GONE

        // The avatar click opens the user detail route in both states, even though the live state
        // loads its picture into ivAvatorlive.
        binding.ivAvator.setOnClickListener {
            RouterUtils.route("user/detail?id=${toAccount.id}")
        }
        // Only the value 1 counts as live; any other value takes the not-live branch.
        if (toAccount.liveStatus == 1) {
            binding.liveView.visibility = View.VISIBLE
            ImageLoader.loadHeader(context, toAccount.avatar, binding.ivAvatorlive)
            ImageLoader.load(context, liveGif, binding.liveGif)
            ImageLoader.load(context, liveBg, binding.liveBg)

            binding.liveBg.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    //电话或者语音房状态不能打开语音房
                    if (ICallProvider.isCalling()) {
                        return
                    }
                    // Without RECORD_AUDIO the app does not request it here; it opens the settings
                    // screen from the current activity with an explanatory message.
                    val permission = PermissionUtils.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                    if (!permission) {
                        //没有录音权限弹窗采取权限
                        val activity = ActivityManager.getInstance().currentActivity()
                        PermissionUtils.openSettingActivity(activity, "语音房功能需要麦克风（录音）权限")
                        return
                    }
                    val aroomId = toAccount.roomId
                    RouterUtils.route("chat/voice/room?roomId=$aroomId")
                }

            })
        } else {
            binding.notLiveView.visibility = View.VISIBLE
            ImageLoader.loadHeader(context, toAccount.avatar, binding!!.ivAvator)
            // The background listener is cleared so that a view reused after being live no longer
            // opens a room.
            binding.liveBg.setOnClickListener(null)
        }
    }

    fun showUserStatus(onlineStatus: Int) {
        // Only 1 means online; any other value shows the leave-a-message texts and hides the dot.
        if (onlineStatus == 1) {
            binding.statusText.text = "在线"
            binding.onlinePoint.visibility = View.VISIBLE
            binding.statusDescText.text = "我当前在线，有任何问题可以随时找我聊聊～"
        } else {
            binding.statusText.text = "可留言"
            binding.onlinePoint.visibility = View.GONE
            binding.statusDescText.text = "可以给我留言你的问题，我会及时上线回复～"
        }
    }
}
