/*
 * Shows a centered dialog announcing that a user bought a service, filled from a
 * BuyVoiceServiceMsg at construction. The caller can attach a right-button action through
 * addRightClick, and either button closes the dialog.
 */
package com.live.chat.dialog

import android.content.Context
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.dialog.CenterDialog
import com.live.chat.bean.BuyVoiceServiceMsg
import com.live.chat.databinding.LayoutUserBuyServiceBinding

/**
 * @describe 用户购买服务提示弹窗
 */
class UserBuyServiceDialog(context: Context, buyVoiceServiceMsg: BuyVoiceServiceMsg) : CenterDialog(context) {
    val binding = LayoutUserBuyServiceBinding.inflate(layoutInflater)
    /**
     * Stays null until addRightClick is called; until then the right button only dismisses.
     */
    private var rightClickListener: RightClickListener? = null

    init {
        setContentView(binding.root)
        binding.left.setOnClickListener {
            dismiss()
        }
        binding.right.setOnClickListener {
            rightClickListener?.onClick()
            dismiss()
        }
        ImageLoader.loadHeader(context, buyVoiceServiceMsg.avatar, binding.userAvatar)
        binding.username.text = buyVoiceServiceMsg.nickName
        // Expects productIds to hold at least one entry; only the first product's name is shown.
        binding.desc.text = "购买了【${buyVoiceServiceMsg.productIds[0].productName}】服务"
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun addRightClick(rightClickListener: RightClickListener): UserBuyServiceDialog {
        this.rightClickListener = rightClickListener
        return this
    }

    interface RightClickListener {
        fun onClick()

    }
}
