/*
 * Shows a bottom sheet of host actions for one room user, with the user's name and avatar. Which
 * microphone rows appear, and the label on the mute row, depend on the LiveUser flags read at
 * construction. Profile, private chat and report rows route straight away. Mute, leave-microphone,
 * kick-out and invite rows each open a CommonDialog through showConfirmDialog. Confirming closes
 * both dialogs and then calls the HostControlListener set by addHostControlListener; if no
 * listener was set, the dialogs still close but nothing is reported.
 */
package com.live.chat.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.dialog.CommonDialog
import com.velnomex.bridge.router.RouterUtils
import com.live.chat.LiveUser
import com.live.chat.callback.HostControlListener
import com.live.chat.databinding.LayoutControlUserBinding
import com.live.chat.enum_.Identity
import com.live.chat.enum_.MikeState

/**
 * 主播控制用户
 */
class HostControlUserDialog(context: Context, liveUser: LiveUser) : BottomDialog(context) {
    /**
     * Assigned first in init, because every later step of init reads its views.
     */
    var binding:LayoutControlUserBinding
    init {
        binding = LayoutControlUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nickName.text = liveUser.nickName
        ImageLoader.loadHeader(context,liveUser.avatar,binding.avatar)
        // All three microphone rows start hidden and are re-shown below, so a user matching no
        // flag sees none of them.
        binding.inviteMicrophoneParent.visibility = View.GONE
        binding.leaveMicrophoneParent.visibility = View.GONE
        binding.muteMicrophoneParent.visibility = View.GONE
        // A user on the microphone, in a VIP seat or acting as host helper gets the leave and mute
        // rows. The label names the action that would be taken, which is the opposite of the
        // current admin speak state.
        if (liveUser.isMike || liveUser.isVip || liveUser.isHostHelper) {
            binding.leaveMicrophoneParent.visibility = View.VISIBLE
            binding.muteMicrophoneParent.visibility = View.VISIBLE
            if (liveUser.speakStatusAdmin == MikeState.OPEN.state) {
                binding.muteText.text = "闭麦" //管理员已经打开麦克风
            } else {
                binding.muteText.text = "开麦" //管理员已经关闭麦克风
            }
        }
        // Checked separately from the block above, so a user flagged both ways would see all three
        // rows.
        if (liveUser.isLooker) {
            binding.inviteMicrophoneParent.visibility = View.VISIBLE
        }

        binding.avatar.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                RouterUtils.route("user/detail?id={${liveUser.userId}}")
            }
        })
        binding.muteMicrophoneParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // speakStatusAdmin is read again at click time for both the title and the message,
                // so they always agree with the label shown.
                showConfirmDialog(
                    if (liveUser.speakStatusAdmin == MikeState.OPEN.state) "闭麦" else "开麦",

                    "是否将${liveUser.nickName}${if (liveUser.speakStatusAdmin == MikeState.OPEN.state) "闭麦" else "开麦"}",
                    "取消",
                    Color.parseColor("#FF000000"),
                    "是的",
                    Color.parseColor("#FF3B3FBD"),
                    object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            dismiss()
                            dialog?.dismiss()
                            // Sends the opposite state: OPEN leads to CLOSE, and any other value
                            // leads to OPEN.
                            hostControlListener?.muteMicrophone(if (liveUser.speakStatusAdmin == MikeState.OPEN.state) MikeState.CLOSE.state else MikeState.OPEN.state)
                        }
                    })
            }
        })
        binding.leaveMicrophoneParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                showConfirmDialog(
                    "下麦",
                    "是否将${liveUser.nickName}抱下麦",
                    "再想想",
                    Color.parseColor("#FF000000"),
                    "是的",
                    Color.parseColor("#FF000000"),
                    object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            // Both this sheet and the confirm dialog are closed before the
                            // listener runs, so a listener that opens another dialog is not left
                            // under this one.
                            dismiss()
                            dialog?.dismiss()
                            hostControlListener?.leaveMicrophone(liveUser)
                        }
                    })
            }
        })
        binding.kickoutParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                showConfirmDialog(
                    "请离房间",
                    "是否将${liveUser.nickName}请离房间（该用户将无法再进入房间）",
                    "取消",
                    Color.parseColor("#FF000000"),
                    "是的",
                    Color.parseColor("#FF3B3FBD"),
                    object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            dismiss()
                            dialog?.dismiss()
                            hostControlListener?.kickOut(liveUser)
                        }
                    })
            }
        })
        binding.chatPrivateParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                RouterUtils.route("talent/chat?${IntentKeyStringConstant.toAliasId}=${liveUser.userId}")
            }
        })
        binding.reportParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                RouterUtils.route("common/report?id={${liveUser.userId}}&type=0")
            }

        })
        binding.inviteMicrophoneParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                showConfirmDialog(
                    "邀请上麦",
                    "请选择将${liveUser.nickName}抱至哪个位置",
                    "助播位",
                    Color.parseColor("#FF000000"),
                    "贵宾席",
                    Color.parseColor("#FF3B3FBD"),
                    object : CommonDialog.ClickListener {
                        // Unlike the other confirm dialogs, the left button is not a cancel here.
                        // It picks the host-helper seat, while the right button picks the VIP
                        // seat.
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dismiss()
                            dialog?.dismiss()
                            hostControlListener?.inviteMicrophone(
                                liveUser,
                                Identity.HOSTHELPER.idValue
                            )
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            dismiss()
                            dialog?.dismiss()
                            hostControlListener?.inviteMicrophone(
                                liveUser,
                                Identity.VIPMICROPHONE.idValue
                            )
                        }
                    })
            }
        })
        binding.dismiss.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Declared after init, but only read inside click callbacks, which run after construction has
     * finished. It stays null until addHostControlListener is called.
     */
    private var hostControlListener: HostControlListener? = null
    /**
     * Returns this so it can be chained after the constructor, before show().
     */
    fun addHostControlListener(hostControlListener: HostControlListener): HostControlUserDialog {
        this.hostControlListener = hostControlListener
        return this
    }

    /**
     * Builds a CommonDialog, shows it, and hands it to the listener. Inside the listener, dialog
     * is this confirm dialog, while a bare dismiss() closes the host sheet.
     */
    private fun showConfirmDialog(
        title: String,
        desc: String,
        leftTxt: String,
        leftColor: Int,
        rightTxt: String,
        rightColor: Int,
        listener: CommonDialog.ClickListener
    ) {
        val commonDialog =
            CommonDialog(context).setTitle(title).setDesc(desc)
                .leftText(leftTxt, leftColor).rightText(rightTxt, rightColor)
        commonDialog.setClickListener(listener)
        commonDialog.show()
    }

}
