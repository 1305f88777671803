/*
 * Shows network messages in one reused, centered, short toast with a custom layout.
 */
package com.kotlin.net

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 *
 * Description:
 * 网络请求时的提示
 *
 */

class NetToast {

    companion object {

        private var sToast: Toast? = null

        @JvmStatic
        fun showToast(text: String?) {
            // Empty text is dropped without a toast, and so is any text containing "token" in any
            // letter case.
            if (TextUtils.isEmpty(text)) return
            if (text!!.contains("token", true)) return
            // The toast and its view are built once from HttpConfig.app; later calls only swap the
            // text and show it again.
            if (sToast == null) {
                sToast = Toast(HttpConfig.app)
                val view = View.inflate(HttpConfig.app, R.layout.toast_common, null)
                sToast!!.view = view
                sToast!!.duration = Toast.LENGTH_SHORT
                sToast!!.setGravity(Gravity.CENTER, 0, 0)
            }
            sToast!!.view!!.findViewById<TextView>(R.id.textview).text = text
            sToast!!.show()
        }

    }

}
