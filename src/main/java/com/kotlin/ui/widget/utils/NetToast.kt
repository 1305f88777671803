package com.kotlin.ui.widget.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.kotlin.ui.R

class NetToast {
    /**
     * 展示toast弹窗
     */
    companion object {
        private var sToast: Toast? = null

        @SuppressLint("ShowToast")
        fun showToast(context: Context, text: String) {
            // A single toast is built with the application context and reused. Later calls only
            // replace its text, and their context is unused.
            if (sToast == null) {
                sToast = Toast(context.applicationContext)
                val root = View.inflate(context.applicationContext, R.layout.ui_toast_common, null)

                sToast!!.view = root
                sToast!!.duration = Toast.LENGTH_SHORT
                sToast!!.setGravity(Gravity.CENTER, 0, 0)
            }
            val root = sToast!!.view//获取根布局
            // ui_toast_common must contain R.id.textview, or setting the text throws.
            val textview = root!!.findViewById<TextView>(R.id.textview)//获取子view，这里是textView（要放到textview中去）
            textview.text = text
            sToast!!.show()
        }
    }
}
