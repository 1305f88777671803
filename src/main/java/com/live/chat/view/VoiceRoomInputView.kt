/*
 * Bottom control bar of a voice room that forwards each button and the keyboard send action to a
 * BottomControlCallBack set through addBottomControlCallBack; clicks made before that are dropped.
 * It holds two text fields, a collapsed bottom field and a top field used with the keyboard, and
 * showInput copies the text between them when switching. changeUI picks one of three control
 * groups (host, microphone user, looker) for the local user and sets the mute icons, and
 * changeHostControlRes lets the caller swap the host control icon.
 */
package com.live.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.text
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.callback.BottomControlCallBack
import com.live.chat.databinding.LayoutVoiceInputBinding
import com.live.chat.enum_.MikeState

class VoiceRoomInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var callBack: BottomControlCallBack? = null

    private val binding = LayoutVoiceInputBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        binding.hostControlBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callBack?.onClickHostControlBtn()
            }
        })
        binding.hostMuteVoiceBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callBack?.onClickMuteVoiceBtn()
            }
        })
        binding.serviceBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callBack?.onClickServiceBtn()
            }
        })
        binding.serviceBtn2.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callBack?.onClickServiceBtn()
            }
        })
        // Both mute buttons report the same callback event, as do the two service buttons and the
        // two gift buttons.
        binding.userMuteVoiceBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callBack?.onClickMuteVoiceBtn()
            }
        })
        binding.topInputText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                callBack?.sendMessage(binding.topInputText.text())

                binding.bottomInputText.setText("")
                binding.topInputText.setText("")
                SoftKeyboardUtils.hideSoftKeyboard(context, binding.topInputText)
            }
            // Returning true consumes every editor action, including ones other than send.
            true
        }
        binding.sendImgBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                callBack?.onClickSendImg()
            }
        })
        binding.userGiveGiftBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                callBack?.onClickGift()
            }
        })
        binding.lookerGiveGiftBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                callBack?.onClickGift()
            }
        })
    }

    fun addBottomControlCallBack(callBack: BottomControlCallBack) {
        this.callBack = callBack
    }

    fun showInput(showKeyBorad: Boolean) {
        if (showKeyBorad) {
            // The top field takes over the bottom field's text so a draft carries across, then the
            // cursor moves to its end and the field takes focus.
            binding.topInputText.setText(binding.bottomInputText.text.toString())
            binding.bottomInput.visibility = View.GONE
            binding.topInputParent.visibility = View.VISIBLE

            binding.topInputText.setSelection(binding.topInputText.text?.length ?: 0)

            binding.topInputText.requestFocus()
        } else {
            binding.bottomInputText.setText(binding.topInputText.text)
            binding.bottomInput.visibility = View.VISIBLE
            binding.topInputParent.visibility = View.GONE

            // After the copy both fields hold the same text, so the top field's length puts the
            // bottom cursor at its end.
            binding.bottomInputText.setSelection(binding.topInputText.text?.length ?: 0)
        }
    }

    fun changeUI(liveUser: LiveUser) {
        // Only the local user's record changes the bar; calls for other users do nothing.
        if (liveUser.isSelf) {
            // The raise-hand icon is on only for a non-host whose own and admin speak states are
            // both OPEN; own OPEN with admin CLOSE gives the off icon.
            val handUpIcon = if (liveUser.speakStatus.equals(MikeState.OPEN.state) && liveUser.speakStatusAdmin.equals(MikeState.OPEN.state) && !liveUser.isHost) {
                R.mipmap.teaparty_icon_on
            } else {
                R.mipmap.teaparty_icon_off
            }
            // The host's mute icon depends only on the host's own speak state.
            val speakIcon = if (liveUser.speakStatus.equals(MikeState.OPEN.state) && liveUser.isHost) {
                R.mipmap.teaparty_icon_on
            } else {
                R.mipmap.teaparty_icon_off
            }
            binding.hostMuteVoiceBtn.setImageResource(speakIcon)
            binding.userMuteVoiceBtn.setImageResource(handUpIcon)

            // Host is tested first, so a host who is also on the mike still gets the host group,
            // and only the host sees the send-image button.
            if (liveUser.isHost) {
                binding.hostControl.visibility = View.VISIBLE
                binding.microphoneUserControl.visibility = View.GONE
                binding.lookerUserControl.visibility = View.GONE
                binding.sendImgBtn.visibility = View.VISIBLE
            } else if (liveUser.isMike || liveUser.isVip || liveUser.isHostHelper) {
                binding.hostControl.visibility = View.GONE
                binding.microphoneUserControl.visibility = View.VISIBLE
                binding.lookerUserControl.visibility = View.GONE
                binding.sendImgBtn.visibility = View.GONE
            } else {
                binding.hostControl.visibility = View.GONE
                binding.microphoneUserControl.visibility = View.GONE
                binding.lookerUserControl.visibility = View.VISIBLE
                binding.sendImgBtn.visibility = View.GONE
            }

            ImageLoader.loadHeader(context, liveUser.avatar, binding.avatar)
        }
    }

    fun changeHostControlRes(iconRes: Int) {
        binding.hostControlBtn.setImageResource(iconRes)
    }
}
