/*
 * Shows a chat message's send state inside one inflated layout. It switches between a not-sent
 * group, which shows a spinner or an error icon, and a sent group, and it hides the whole view for
 * an unknown state. changeMsgStatus and changeAIMsgStatus share the same branching and differ only
 * on success: the first writes a read or unread label with a matching colour, and the second
 * blanks that label.
 */
package com.kotlin.ui.widget.im

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.kotlin.ui.R
import com.kotlin.ui.databinding.LayoutImMsgStatusViewBinding

/**   
 * 消息发送状态
 */
class IMMsgStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    FrameLayout(context, attrs) {

    /**
     * Inflated without a parent and attached in init. It is public so callers can reach the child
     * views.
     */
    val inflate: LayoutImMsgStatusViewBinding =
        LayoutImMsgStatusViewBinding.inflate(LayoutInflater.from(context))
    init {
        addView(inflate.root)
    }

    fun changeMsgStatus(sendStatus: SendStatus, isOtherRead: Boolean){
        // Each call restores visibility first, because an earlier UNKNOWED call may have hidden
        // the whole view.
        visibility = VISIBLE
        when(sendStatus){
            SendStatus.SUCCESS -> {
                inflate.notSentView.visibility = GONE
                inflate.hasSentView.visibility = VISIBLE
                inflate.msgReadStatusText.text = if (isOtherRead) "已读" else "未读"
                inflate.msgReadStatusText.setTextColor(resources.getColor(if (isOtherRead) R.color.c40 else R.color._3B3FBD, null))
            }
            SendStatus.UNKNOWED -> {
                visibility = GONE
            }
            else -> {
                inflate.notSentView.visibility = VISIBLE
                inflate.hasSentView.visibility = GONE
                // ERROR also lands in this branch, where it shows the error image and hides the
                // spinner.
                if (sendStatus == SendStatus.SENDING){
                    inflate.errorSendImg.visibility = GONE
                    inflate.sending.visibility = VISIBLE
                } else {
                    inflate.errorSendImg.visibility = VISIBLE
                    inflate.sending.visibility = GONE
                }
            }
        }
    }

    fun changeAIMsgStatus(sendStatus: SendStatus) {
        visibility = VISIBLE
        when (sendStatus) {
            SendStatus.SUCCESS -> {
                inflate.notSentView.visibility = GONE
                inflate.hasSentView.visibility = VISIBLE
                // The label is blanked rather than hidden, so text written by an earlier
                // changeMsgStatus call on this view does not stay visible.
                inflate.msgReadStatusText.text = ""
            }

            SendStatus.UNKNOWED -> {
                visibility = GONE
            }

            else -> {
                inflate.notSentView.visibility = VISIBLE
                inflate.hasSentView.visibility = GONE
                if (sendStatus == SendStatus.SENDING) {
                    inflate.errorSendImg.visibility = GONE
                    inflate.sending.visibility = VISIBLE
                } else {
                    inflate.errorSendImg.visibility = VISIBLE
                    inflate.sending.visibility = GONE
                }
            }
        }
    }
}
