/*
 * Shows a dialog with an exception's stack trace followed by a JSON string, which may be null.
 * Tapping the text copies it to the clipboard, shows a toast and closes the dialog.
 */
package com.kotlin.net.utils

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.TextView
import com.kotlin.net.NetToast
import com.kotlin.net.R

class LogDialog(context: Context, error: Exception, json:String?) : Dialog(context) {

    init {
        // The layout must be set before findViewById, and it must contain a TextView with id
        // logText.
        setContentView(R.layout.layout_log_net)

        val textView = findViewById<TextView>(R.id.logText)
        val errorCauseInfo = Log.getStackTraceString(error)
        textView.text = "error cause => $errorCauseInfo _____________ json => $json"

        // The listener copies textView.text, which is the full trace plus JSON, not only the
        // visible part.
        textView.setOnClickListener {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("text", textView.text))
            NetToast.showToast( "复制成功")
            dismiss()
        }
    }
}
