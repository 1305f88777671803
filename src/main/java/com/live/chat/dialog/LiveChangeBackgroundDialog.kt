/*
 * Bottom sheet offering two room-background actions, editing the image or editing the text, plus a
 * cancel button. Each action calls the matching listener method and then closes the dialog, while
 * cancel only closes it.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.databinding.LayoutLiveChangeBackgroundBinding

class LiveChangeBackgroundDialog(context: Context) : BottomDialog(context) {

    private val binding = LayoutLiveChangeBackgroundBinding.inflate(LayoutInflater.from(context))
    var listener: ClickItemListener? = null

    init {
        setContentView(binding.root)
        // Bottom padding equal to the navigation bar height keeps the buttons above the system
        // navigation bar.
        binding.rootView.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight())

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.editBgImgBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                // The listener is called before dismiss; with no listener set, the tap just closes
                // the dialog.
                listener?.changeBgImage()
                dismiss()
            }
        })
        binding.editBgTextBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                listener?.changeBgText()
                dismiss()
            }
        })

    }

    fun setOnClickListener(listener: ClickItemListener) = apply { this.listener = listener }

    interface ClickItemListener {
        fun changeBgImage()
        fun changeBgText()
    }
}
