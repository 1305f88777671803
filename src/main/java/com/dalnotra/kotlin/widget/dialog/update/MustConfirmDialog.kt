/*
 * Shows a non-cancellable update dialog whose two buttons forward to a listener the caller sets,
 * and which can swap those buttons for a download progress area. The caller sets the listener,
 * title and HTML body. It calls showDownLoad when downloading starts, feeds updateProgress with
 * byte counts, and calls hideDownLoad to bring the buttons back.
 */
package com.dalnotra.kotlin.widget.dialog.update

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.Storage
import com.dalnotra.kotlin.widget.webview.RichHtmlWeb
import com.kotlin.ui.widget.roundview.RoundTextView

class MustConfirmDialog(context: Context) : Dialog(context) {
    interface UpdateConfirmDialogListener {
        fun refuseUpdate()
        fun updateConfirm()
    }

    /**
     * Clicks made while this is null are dropped, so set it before show().
     */
    var listener: UpdateConfirmDialogListener? = null

    init {
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.dialog_update_must)
        // The back key and outside touches cannot close the dialog, so the user must go through a
        // button.
        setCancelable(false)
        findViewById<RoundTextView>(R.id.leftBtn).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                listener?.refuseUpdate()
            }
        })
        findViewById<RoundTextView>(R.id.rightBtn).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                listener?.updateConfirm()
            }
        })
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.updateTitle).text = title
    }

    fun setHtmlContent(htmlText: String) {
        // Reads the hint.html asset template and passes it to RichHtmlWeb together with htmlText.
        val htmlModel = Storage.getInstance().getAssetsHtml("hint.html")
        val webView: RichHtmlWeb = findViewById(R.id.updateContent)
        webView.loadUrl(htmlModel, htmlText)
    }

    fun showDownLoad() {
        findViewById<LinearLayout>(R.id.updatingll).visibility = View.VISIBLE
        // Hiding controlGroup removes both buttons during the download, so neither listener method
        // can fire until hideDownLoad runs.
        findViewById<LinearLayout>(R.id.controlGroup).visibility = View.GONE
    }

    fun hideDownLoad() {
        findViewById<LinearLayout>(R.id.updatingll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.controlGroup).visibility = View.VISIBLE
    }

    fun updateProgress(currentBytes: Long, totalBytes: Long) {
        findViewById<ProgressBar>(R.id.progressBar).max = totalBytes.toInt()
        findViewById<ProgressBar>(R.id.progressBar).progress = currentBytes.toInt()
        // The percent is 100 * current / total in Long integer division, e.g. 512 of 2048 bytes
        // gives 51200 / 2048 = 25%.
        findViewById<TextView>(R.id.progressDesc).text = "正在更新,目前进度" + (100 * currentBytes / totalBytes) + "%"
    }
}
