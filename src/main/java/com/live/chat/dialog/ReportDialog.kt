/*
 * Gives three choices for a user: open a report page, open the user's detail page, or cancel. Both
 * pages are opened through router paths built from userId, and each choice closes the dialog.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.LayoutInflater
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.databinding.LayoutReportDialogBinding

class ReportDialog(context: Context, userId:String?) : BottomDialog(context) {

    val binding: LayoutReportDialogBinding

    init {
        binding = LayoutReportDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Cancelling with back or an outside tap also goes through dismiss.
        setOnCancelListener {
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.report.setOnClickListener {
            RouterUtils.route("common/report?id={$userId}&type=0")
            dismiss()
        }
        binding.userDetailPage.setOnClickListener {
            RouterUtils.route("user/detail?id={$userId}")
            dismiss()
        }
        // Bottom padding equal to the navigation bar height keeps the buttons above that bar.
        binding.rootView.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight())
    }
}
