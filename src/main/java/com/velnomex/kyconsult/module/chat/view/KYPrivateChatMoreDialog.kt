/*
 * Presents a bottom sheet of chat actions, opened by showDialog with the current block state.
 * startShow saves that state, builds a new dialog through createView, labels the block button
 * according to the state and shows it. Each tap dismisses the dialog and reports a code: 0 for
 * user info, 1 or 3 for the block button, and 2 for report. Cancel dismisses without reporting.
 * The callback, the block state and the dialog are companion fields shared by every open.
 */
package com.velnomex.kyconsult.module.chat.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velnomex.kyconsult.R

class KYPrivateChatMoreDialog(context: Context, themeResId: Int) : Dialog(context,themeResId)  {

    companion object {
        private var mCallback: ((Int) -> Unit)? = null
        private lateinit var mDialog: KYPrivateChatMoreDialog
        /**
         * Set by startShow before createView and read at click time, so the block code follows the
         * state passed to the latest showDialog.
         */
        private var mIsBlock = false

        fun showDialog(context: Context, isBlock: Boolean, callback: (Int)->Unit) {
            mCallback = callback
            startShow(context, isBlock)
        }

        private fun createView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_private_chat_more, null)
            val queryUserInfo = view.findViewById<TextView>(R.id.tvQueryUserInfo)
            val addBlock = view.findViewById<TextView>(R.id.tvAddBlock)
            val report = view.findViewById<TextView>(R.id.tvReport)
            val cancel = view.findViewById<TextView>(R.id.tvCancel)

            queryUserInfo.setOnClickListener {
                mDialog.dismiss()
                mCallback?.invoke(0)
            }

            addBlock.setOnClickListener {
                mDialog.dismiss()
                // An already blocked user reports 1 and any other reports 3. Callers must branch
                // on these codes rather than on 2, which means report.
                if (mIsBlock) {
                    mCallback?.invoke(1)
                } else {
                    mCallback?.invoke(3)
                }
            }

            report.setOnClickListener {
                mDialog.dismiss()
                mCallback?.invoke(2)
            }

            cancel.setOnClickListener { mDialog.dismiss() }

            return view
        }

        private fun startShow(context: Context, isBlock: Boolean) {
            mIsBlock = isBlock
            mDialog = KYPrivateChatMoreDialog(context, R.style.BottomDialog).apply {
                val view = createView(context)
                // The label comes from the same flag that decides the reported code, so the text
                // shown matches the action sent.
                if (isBlock) {
                    view.findViewById<TextView>(R.id.tvAddBlock).text = "移除黑名单"
                } else {
                    view.findViewById<TextView>(R.id.tvAddBlock).text = "加入黑名单"
                }
                setContentView(view)
                // Read after setContentView gives the view its params; the width is then set to
                // the screen width so the sheet spans the display.
                val params = view.layoutParams as ViewGroup.LayoutParams
                params.width = context.resources.displayMetrics.widthPixels
                view.layoutParams = params
                window!!.setGravity(Gravity.BOTTOM)
                window!!.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
                show()
            }
        }
    }

}
