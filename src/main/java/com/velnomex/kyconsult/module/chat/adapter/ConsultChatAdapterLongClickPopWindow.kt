/*
 * Shows a long-press menu for a text or image chat message, using the platform PopupWindow. The
 * init block sets touch behaviour, inflates the shared layout and then calls initView. initView
 * wires up three rows: one copies the text, one references the message through the adapter's click
 * listener, and one adds the text to common terms. The terms row appears only when
 * LoginModule.mIsConsult is set. Image messages hide both the copy row and the terms row, so only
 * the reference row is left.
 */
package com.velnomex.kyconsult.module.chat.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.module.terms.widget.CommonTermMoveAddDialog
import com.kotlin.login.LoginModule
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType

class ConsultChatAdapterLongClickPopWindow (private val adapter: ConsultChatAdapter, private val itemData: MsgBean, private val mContext: Context?)
    : PopupWindow(mContext) {

    init {
        isTouchable = true
        // The popup does not take focus, so the chat screen behind it keeps input focus while the
        // menu is open.
        isFocusable = false
        isOutsideTouchable = true
        contentView = LayoutInflater.from(mContext).inflate(com.velnomex.kyconsult.R.layout.consult_message_pop_window,null)//加载弹窗的布局
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    fun initView() {
        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout1).setOnClickListener {
            KYConsultUtil.copyText(mContext!!,itemData.textMsgContent!!)
            dismiss()
        }

        contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout2).setOnClickListener {
            adapter.mConsultAdapterClickListener?.onClickRefTextImgMsg(itemData)
            dismiss()
        }

        if (LoginModule.mIsConsult) {
            contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout3).visibility = View.VISIBLE
            contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout3).setOnClickListener {
                dismiss()
                // The popup is dismissed first, so it is gone before the common-terms dialog opens
                // with the message text.
                CommonTermMoveAddDialog(mContext!!).show(itemData.textMsgContent!!)
            }
        } else {
            contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout3).visibility = View.GONE
        }

        // This check runs after the consult check, so for an image it hides a terms row that was
        // just made visible.
        if (itemData.msgType == IMMsgType.IMAGE) {
            contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout1).visibility = View.GONE
            contentView.findViewById<View>(com.velnomex.kyconsult.R.id.layout3).visibility = View.GONE
        }
    }

}
