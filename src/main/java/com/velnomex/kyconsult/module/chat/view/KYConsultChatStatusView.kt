/*
 * Shows one chat message's delivery state by switching among a progress bar, a read/unread label
 * and a failure icon inside an inflated layout. Callers pass a status code, and two of the entry
 * points also pass a retry callback that is stored in mFailClickCallback. The failure icon's click
 * listener reads that field only when tapped, so the callback stored last is the one that runs.
 * updateIMStatus compares the code against MsgSendStatus values, while both updateStatus overloads
 * switch on literal codes.
 */
package com.velnomex.kyconsult.module.chat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.define.kThemeColor
import com.message.im.enums.MsgSendStatus

class KYConsultChatStatusView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context,attrs) {

    /**
     * Inflated with this view as root, so the layout's children are attached to this view and
     * every lookup below goes through it.
     */
    private val contentView = LayoutInflater.from(context).inflate(R.layout.view_consult_chat_status,this)
    /**
     * Read only when the failure icon is tapped. Until a callback-taking method sets it, the field
     * is null and a tap does nothing.
     */
    var mFailClickCallback:(() -> Unit)? = null

    /**
     * Stores the callback before updating, so a failed status drawn by this call already has its
     * click target. It delegates to the literal-code updateStatus, not to updateIMStatus.
     */
    fun updateStatusWithCallback(type: Int,isRead: Boolean, callback:(()->Unit)) {
        this.mFailClickCallback = callback
        this.updateStatus(type, isRead)
    }

    /**
     * A type that matches none of the three statuses leaves all three views as they were.
     */
    fun updateIMStatus(type: Int, isRead: Boolean) {
        val progress = contentView.findViewById<View>(R.id.progressBar)
        val read = contentView.findViewById<TextView>(R.id.tvReadStatus)
        val fail = contentView.findViewById<View>(R.id.ivFail)
        if (type == MsgSendStatus.MSG_STATUS_SUCCESS.value) {    // 成功
            progress.visibility = View.GONE
            fail.visibility = View.GONE
            read.visibility = View.VISIBLE
            // Read shows grey text and unread uses the app's theme color. Text and color are set
            // together so a reused view never keeps the other state's color.
            if (isRead) {
                read.setTextColor(Color.parseColor("#9D9D9D"))
                read.text = "已读"
            } else {
                read.text = "未读"
                read.setTextColor(kThemeColor)
            }
        } else if (type == MsgSendStatus.MSG_STATUS_SENDING.value) {  // 发送中
            progress.visibility = View.VISIBLE
            fail.visibility = View.GONE
            read.visibility = View.GONE
        } else if (type == MsgSendStatus.MSG_STATUS_SEND_FAILED.value) {  // 发送失败
            progress.visibility = View.GONE
            fail.visibility = View.VISIBLE
            read.visibility = View.GONE
            // The listener is attached again on each failed update and runs whatever
            // mFailClickCallback holds at tap time.
            fail.setOnClickListener {
                mFailClickCallback?.invoke()
            }
        }
    }

    /**
     * Gives the same display as updateIMStatus but is keyed on literal 0, 1 and 2; any other value
     * changes nothing.
     */
    fun updateStatus(type: Int, isRead: Boolean) {
        // type: 0成功 1发送中 2失败
        val progress = contentView.findViewById<View>(R.id.progressBar)
        val read = contentView.findViewById<TextView>(R.id.tvReadStatus)
        val fail = contentView.findViewById<View>(R.id.ivFail)
        when (type) {
            0 -> {
                progress.visibility = View.GONE
                fail.visibility = View.GONE
                read.visibility = View.VISIBLE
                if (isRead) {
                    read.setTextColor(Color.parseColor("#9D9D9D"))
                    read.text = "已读"
                } else {
                    read.text = "未读"
                    read.setTextColor(kThemeColor)
                }
            }
            1 -> {
                progress.visibility = View.VISIBLE
                fail.visibility = View.GONE
                read.visibility = View.GONE
            }
            2 -> {
                progress.visibility = View.GONE
                fail.visibility = View.VISIBLE
                read.visibility = View.GONE
                fail.setOnClickListener {
                    mFailClickCallback?.invoke()
                }
            }
        }

    }

    /**
     * This variant never shows read status. The label is hidden before the switch and stays hidden
     * for every code, so code 0 leaves all three views gone. The callback is stored before the
     * switch.
     */
    fun updateStatus(type: Int, callback:(()->Unit)) {
        // type: 0成功 1发送中 2失败
        this.mFailClickCallback = callback
        val progress = contentView.findViewById<View>(R.id.progressBar)
        val read = contentView.findViewById<TextView>(R.id.tvReadStatus)
        read.visibility = View.GONE
        val fail = contentView.findViewById<View>(R.id.ivFail)
        when (type) {
            0 -> {
                progress.visibility = View.GONE
                fail.visibility = View.GONE
                read.visibility = View.GONE
            }
            1 -> {
                progress.visibility = View.VISIBLE
                fail.visibility = View.GONE
                read.visibility = View.GONE
            }
            2 -> {
                progress.visibility = View.GONE
                fail.visibility = View.VISIBLE
                read.visibility = View.GONE
                fail.setOnClickListener {
                    mFailClickCallback?.invoke()
                }
            }
        }
    }

}
