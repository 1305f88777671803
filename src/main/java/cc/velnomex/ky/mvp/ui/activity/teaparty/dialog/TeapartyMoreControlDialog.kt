/*
 * Shows a bottom menu of tea party actions. Each action item first calls the matching method on
 * controlLister, then dismisses the menu and reports the click to Sensors tracking. The cancel
 * item and back only close the menu. The leave item's label is picked once at construction from
 * TeapartyUtils.isTeapartyLeaveStatusSelf(false). Callers can adjust the menu after building it by
 * renaming the end item, revealing the ceremony-end item, or hiding the leave item together with
 * its divider.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 茶会更多操作菜单
 */
class TeapartyMoreControlDialog(context: Context) : BottomDialog(context, R.style.fitWindow), DialogInterface.OnCancelListener {

    var controlLister: OnControlLister? = null
    init {
        setContentView(R.layout.layout_dialog_more_control)
        setOnCancelListener(this)
        findViewById<TextView>(R.id.leaveTeapartyWithMoment).setOnClickListener {
            // The listener is called before dismiss, so it runs while the menu is still showing.
            controlLister?.onLeaveWithMoment()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.endTeaparty).setOnClickListener {
            controlLister?.onEndTeaparty()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<TextView>(R.id.tvEndTeaPartyCeremony).setOnClickListener {
            controlLister?.onEndCeremonyTeaParty()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The cancel item only closes the menu and tells the listener nothing.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The label is set only here. When the user is already away, the item offers to undo the
        // temporary leave instead of starting one.
        if (TeapartyUtils.isTeapartyLeaveStatusSelf(false)) {
            findViewById<TextView>(R.id.leaveTeapartyWithMoment).text = "取消暂时离开"
        } else {
            findViewById<TextView>(R.id.leaveTeapartyWithMoment).text = "暂时离开"
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        this.dismiss()
    }

    fun addEndText(text: String) {
        findViewById<TextView>(R.id.endTeaparty).setText(text)
    }

    fun showEndTeaPartyCeremony() {
        // Showing this item is the only way it becomes visible from this class.
        findViewById<TextView>(R.id.tvEndTeaPartyCeremony).visibility = View.VISIBLE
    }

    fun hideLeaveItemView() {
        findViewById<TextView>(R.id.leaveTeapartyWithMoment).visibility = View.GONE
        // The divider line is hidden along with the item, so no stray separator is left behind.
        findViewById<View>(R.id.leaveTeapartyWithMomentLine).visibility = View.GONE
    }

    interface OnControlLister {
        fun onLeaveWithMoment()
        fun onEndCeremonyTeaParty()
        fun onEndTeaparty()
    }
}
