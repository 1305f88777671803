/*
 * Shows a long-press menu for a voice chat message, using the razerdp BasePopupWindow and reusing
 * the text-message layout. The first row is relabelled as voice-to-text and passes the message to
 * the adapter's listener. The second row references the voice message once its sound URL is
 * resolved. The third row is always hidden. Both actions dismiss the popup first, and unless the
 * send status is MSG_STATUS_SUCCESS they only show a failure toast.
 */
package com.velnomex.kyconsult.module.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kotlin.net.NetToast
import com.message.im.bean.MsgBean
import com.message.im.enums.MsgSendStatus
import com.message.im.listener.IMSoundUrlListener

import razerdp.basepopup.BasePopupWindow

class ConsultChatAdapterLongClickSoundPopWindow (private val itemData: MsgBean, private val adapter: ConsultChatAdapter ,context: Context?)
    : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(com.velnomex.kyconsult.R.layout.consult_message_pop_window)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(ContextCompat.getColor(context,com.dalnotra.kotlin.R.color.transparent))

        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout1).let {
            it.findViewById<TextView>(com.velnomex.kyconsult.R.id.tv1).text = "转文字"
            it.findViewById<ImageView>(com.velnomex.kyconsult.R.id.iv1).setImageResource(com.velnomex.kyconsult.R.mipmap.chat_icon_wen)
            it.setOnClickListener {
                popupWindow.dismiss()
                if (itemData.sendStatus != MsgSendStatus.MSG_STATUS_SUCCESS) {
                    NetToast.showToast("转文字失败")
                    return@setOnClickListener
                }
                adapter.mConsultAdapterClickListener?.onClickTransLateVoice(itemData)
            }
        }

        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout2).setOnClickListener {
            popupWindow.dismiss()
            if (itemData.sendStatus != MsgSendStatus.MSG_STATUS_SUCCESS) {
                NetToast.showToast("引用失败")
                return@setOnClickListener
            }
            // The URL comes back through a callback, which may run after the popup is closed. A
            // null or empty URL shows the failure toast instead of a reference.
            itemData.getSoundUrl(object : IMSoundUrlListener {
                override fun onGetUrl(url: String?) {
                    if (url.isNullOrEmpty()) {
                        NetToast.showToast("引用失败")
                    } else {
                        adapter.mConsultAdapterClickListener?.onClickRefSoundMsg(itemData,url)
                    }
                }
            })
        }

        // This row is hidden unconditionally, because the shared layout's third row has no voice
        // action.
        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout3).visibility = View.GONE
    }

}
