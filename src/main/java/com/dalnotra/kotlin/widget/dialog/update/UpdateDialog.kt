/*
 * Shows a non-cancellable suggested-update dialog with a close icon and a start button, both
 * reporting to a listener the caller sets, plus an optional top image. After the caller reacts to
 * startUpdate, it calls showDownLoad, which hides the start button and close icon and shows the
 * progress area. updateProgress then fills the bar and percent text, and hideDownLoad restores the
 * buttons.
 */
package com.dalnotra.kotlin.widget.dialog.update

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.Storage
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.webview.RichHtmlWeb

class UpdateDialog(context: Context) : Dialog(context) {
    interface UpdateClickListener {
        fun startUpdate()
        fun updateClose()
    }

    /**
     * Set this before show(), because a null listener turns both clicks into no-ops.
     */
    var listener: UpdateClickListener? = null

    init {
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.dialog_update_suggest)
        // The back key and outside touches are ignored, so closing is left to the listener's
        // updateClose.
        setCancelable(false)
        findViewById<ImageView>(R.id.updateClose).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                listener?.updateClose()
            }
        })
        findViewById<TextView>(R.id.startUpdate).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                listener?.startUpdate()
            }
        })
    }

    fun setHtmlContent(htmlText: String) {
        val htmlModel = Storage.getInstance().getAssetsHtml("hint.html")
        val webView: RichHtmlWeb = findViewById(R.id.updateContent)
        webView.loadUrl(htmlModel, htmlText)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.updateTitle).text = title
    }

    fun showDownLoad() {
        findViewById<TextView>(R.id.startUpdate).visibility = View.GONE
        findViewById<LinearLayout>(R.id.updatingll).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's layout space, so nearby views do not move
        // while the icon can no longer be tapped.
        findViewById<ImageView>(R.id.updateClose).visibility = View.INVISIBLE
    }

    fun hideDownLoad() {
        findViewById<TextView>(R.id.startUpdate).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.updatingll).visibility = View.GONE
        findViewById<ImageView>(R.id.updateClose).visibility = View.VISIBLE
    }

    fun updateProgress(currentBytes: Long, totalBytes: Long) {
        findViewById<ProgressBar>(R.id.progressBar).max = totalBytes.toInt()
        findViewById<ProgressBar>(R.id.progressBar).progress = currentBytes.toInt()
        // This uses the same math as the bar, 100 * current / total in Long integer division, so 1
        // of 3 bytes shows 33%.
        findViewById<TextView>(R.id.progressDesc).text = "正在更新,目前进度" + (100 * currentBytes / totalBytes) + "%"
    }

    fun changeImage(url: String?) {
        // A null url skips loading and leaves the layout's current image in place.
        url?.let { ImageLoader.load(context, it, findViewById<AppCompatImageView>(R.id.update_top_iv)) }
    }
}
