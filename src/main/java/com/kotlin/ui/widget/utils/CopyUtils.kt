/*
 * Puts the text on the system clipboard as plain text labelled "text", with null turned into an
 * empty string. It then calls NetToast with a fixed message.
 */
package com.kotlin.ui.widget.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyUtils {

    /**
     * 复制文本到剪贴板并提示
     */
    fun copy(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        NetToast.showToast(context, "已复制")
    }
}
