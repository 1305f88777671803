/*
 * Binds a voice-message row in the chat list: it casts the item to SoundIMBean, mirrors the layout
 * by sender, and shows either the send-status view for own messages or an unread dot for received
 * ones. Tapping the sound view marks the message read, tells the callback, then hands playback to
 * SoundPlayerUtil together with the adapter. Holders are reused, so each bind resets the dot, the
 * time header and the animation frame. The frame animation restarts only for the row whose msgId
 * equals SoundPlayerUtil.preMsgId.
 */
package com.velnomex.imchat.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.imchat.MsgHandleCallBack
import com.velnomex.imchat.R
import com.velnomex.imchat.adapter.BaseIMChatHolder
import com.velnomex.imchat.adapter.IMChatAdapter
import com.velnomex.imchat.bean.SoundIMBean
import com.velnomex.imchat.databinding.LayoutItemImSoundBinding
import com.velnomex.imchat.sound.SoundPlayerUtil
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.im.SendStatus

class IMSoundHolder(val vBinding: LayoutItemImSoundBinding, val msgHandleCallBack: MsgHandleCallBack?, val imChatAdapter: IMChatAdapter) :
    BaseIMChatHolder(vBinding.root) {

    var animPosition = 0
    /**
     * Expects itemData to be a SoundIMBean; any other type makes the cast throw
     * ClassCastException.
     */
    override fun <D : BaseListData> addItemData(itemData: D, position: Int,otherParam: Map<String, Any>?) {
        val soundIMBean = itemData as SoundIMBean
        val isSelfSend = soundIMBean.isSelfSend
        changeLayoutDirection(isSelfSend, vBinding.contentView)
        vBinding.imSoundView.isSelfSend(
            isSelfSend,
            soundIMBean.msgBean.soundDuration
        )
        vBinding.imRefTextView.addRefText(soundIMBean.sendMsgInfo.refSendContent)
        // Hidden first so a recycled holder never keeps the dot from an earlier item; only a
        // received message with isRead false turns it back on.
        vBinding.unRedPoint.visibility = View.GONE
        if (soundIMBean.isSelfSend) {
            vBinding.imMsgStatusView.visibility = View.VISIBLE
            vBinding.imMsgStatusView.changeMsgStatus(
                soundIMBean.sendStatus,
                soundIMBean.isOtherRead
            )
        } else {
            if (!soundIMBean.msgBean.isRead) {
                vBinding.unRedPoint.visibility = View.VISIBLE
            }
            vBinding.imMsgStatusView.visibility = View.GONE
        }
        vBinding.imHeaderView.addTagImgUrl(soundIMBean.sendMsgInfo.headUrl, null)
        // Cleared on every bind; a stamp is added only when otherParam holds "needShowTime" equal
        // to true, so a null map or any other value leaves the header empty.
        vBinding.topFrameLayout.removeAllViews()
        if (otherParam?.get("needShowTime") == true) {
            addTimeStampView(vBinding.topFrameLayout, soundIMBean.timestamp)
        }
        toUserDetailClickListener(vBinding.imHeaderView, soundIMBean.sendMsgInfo.userId)
        vBinding.imMsgStatusView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                // sendStatus is read when the tap happens, not at bind time, so resend fires only
                // if the message is in ERROR at that moment.
                if (itemData.sendStatus == SendStatus.ERROR) {
                    msgHandleCallBack?.reSendIMMsg(itemData.msgBean)
                }
            }
        })
        vBinding.imSoundView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                // This only flips the flag on the bean; the unread dot stays visible until the row
                // is bound again.
                soundIMBean.msgBean.isRead = true
                msgHandleCallBack?.clickSoundItem(soundIMBean.msgBean, position)
                playSound(soundIMBean)
            }
        })
        //正在播放的语音item恢复播放动画
        val animImg = vBinding.imSoundView.animImg()
        // Every other row gets the static frame below, which also replaces an animation left
        // running on a recycled view.
        if (soundIMBean.msgBean.msgId == SoundPlayerUtil.preMsgId) {
            //动画帧重置
            animImg.setBackgroundResource(R.drawable.animation_play_voice)
            val background = animImg.background
            (background as AnimationDrawable).start()
        } else {
            animImg.setBackgroundResource(R.drawable.play_voice3)
        }
    }

    /**
     * Passes the adapter along with the message, so the player has the list it belongs to.
     */
    private fun playSound(soundIMBean: SoundIMBean){

        SoundPlayerUtil.playWithAnim(soundIMBean.msgBean,imChatAdapter)
    }
}
