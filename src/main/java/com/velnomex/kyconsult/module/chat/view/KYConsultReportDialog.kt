/*
 * Presents a bottom sheet with close, report and cancel actions, opened through the static
 * showDialog. showDialog stores the callback, and startShow then builds a new dialog, wires its
 * buttons through createView and shows it. Close reports 0, report reports 1, and cancel only
 * dismisses. The callback and the dialog are companion fields, so each showDialog call replaces
 * both for every listener.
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

class KYConsultReportDialog(context: Context, themeResId: Int) : Dialog(context,themeResId)  {

    companion object {
        private var mCallback: ((Int) -> Unit)? = null
        /**
         * Assigned in startShow before any button can be tapped. The listeners dismiss whichever
         * dialog was created last.
         */
        private lateinit var mDialog: KYConsultReportDialog

        fun showDialog(context: Context, showClose: Boolean, callback: (Int)->Unit) {
            mCallback = callback
            startShow(context, showClose)
        }

        private fun createView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_consult_chat_report, null)
            val close = view.findViewById<TextView>(R.id.tvClose)
            val report = view.findViewById<TextView>(R.id.tvReport)
            val cancel = view.findViewById<TextView>(R.id.tvCancel)

            close.setOnClickListener {
                mDialog.dismiss()
                mCallback?.invoke(0)
            }

            report.setOnClickListener {
                mDialog.dismiss()
                mCallback?.invoke(1)
            }

            cancel.setOnClickListener { mDialog.dismiss() }

            return view
        }

        private fun startShow(context: Context, showClose: Boolean) {
            mDialog = KYConsultReportDialog(context, R.style.BottomDialog).apply {
                val view = createView(context)
                // Hiding close removes the only path that reports 0.
                if (!showClose) {
                    view.findViewById<TextView>(R.id.tvClose).visibility = View.GONE
                }
                setContentView(view)
                // Read after setContentView, which gives the parentless inflated view its layout
                // params; the width is then stretched to the full screen width.
                val params = view.layoutParams as ViewGroup.LayoutParams
                params.width = context.resources.displayMetrics.widthPixels
                view.layoutParams = params
                // Bottom gravity and the animation style make the sheet slide up from the screen's
                // lower edge.
                window!!.setGravity(Gravity.BOTTOM)
                window!!.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
                show()
            }
        }
    }

}
