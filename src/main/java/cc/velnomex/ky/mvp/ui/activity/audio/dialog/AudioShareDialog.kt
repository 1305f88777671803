/*
 * A bottom sheet with two share targets and a cancel row. Both share clicks only call
 * clickCallback, which must close the dialog itself.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R

import com.kotlin.ui.widget.dialog.BottomDialog

class AudioShareDialog(context: Context) : BottomDialog(context, R.style.fitWindow), DialogInterface.OnCancelListener {

    init {
        setContentView(R.layout.audio_share_dialog)
        findViewById<LinearLayout>(R.id.yueshi).setOnClickListener {
            clickCallback?.shareYueshi()
        }
        findViewById<LinearLayout>(R.id.recommedAudio).setOnClickListener {
            clickCallback?.shareRecommed()
        }
        findViewById<TextView>(R.id.cancelShare).setOnClickListener {
            dismiss()
        }
        setOnCancelListener(this)
    }

    /**
     * Hides the second share option; call it before showing the dialog.
     */
    fun hideRecommed() {
        findViewById<LinearLayout>(R.id.recommedAudio).visibility = View.GONE
    }

    /**
     * Dismisses the dialog when it is cancelled by back or an outside tap.
     */
    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    var clickCallback: ShareCallBack? = null

    interface ShareCallBack {
        fun shareYueshi()
        fun shareRecommed()
    }

}
