/*
 * Shows a full-width dialog with a transparent background, a title, two content lines and one
 * button. Callers set the text and an optional OnClickBtn listener, which the button notifies
 * before the dialog closes.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.TextView
import cc.velnomex.ky.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SettingClockSuccessDialog(context: Context) : Dialog(context) {

    var contentView: TextView
    var contentView2: TextView
    var titleView: TextView
    var tvBtn: TextView
    var onClickBtn: OnClickBtn? = null

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Reassigns the attributes changed above so that the window applies the new width.
        window?.attributes = window?.attributes
        setContentView(R.layout.dialog_setting_clock_success)
        titleView = findViewById(R.id.dialog_title)
        contentView = findViewById(R.id.dialog_content)
        contentView2 = findViewById(R.id.dialog_content2)
        tvBtn = findViewById(R.id.tvBtn)
        // The listener runs first, then the dialog closes, and only then is the click tracked.
        tvBtn.setOnClickListener { v ->
            onClickBtn?.onLeftClick()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        this.setOnCancelListener {
            dismiss()
        }
    }

    /**
     * This String overload sets the layout's own title view, not the window title used by
     * Dialog.setTitle(CharSequence).
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setContent(content: String, content2: String) {
        contentView.text = content
        contentView2.text = content2
    }

    interface OnClickBtn {
        fun onLeftClick()
    }

}
