/*
 * Shows a full-width dialog that lists speaking-time options given in seconds in voiceTimes, with
 * one inflated row per entry added to timeChooseGroup. Tapping a row stores its index in
 * currentIndex and restyles every row so that only the chosen one looks selected. Confirm passes
 * voiceTimes[currentIndex] to onTimeSelectedListener and then closes the dialog. Cancel, back and
 * touching outside close it without reporting anything.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.KYClickListener
import kotlinx.android.synthetic.main.layout_order_voice_dialog.*

/**
 * 说话时长选择弹窗
 */
class OrderVoiceSelectTimeDialog(context: Context, val voiceTimes: List<Int>) : Dialog(context), DialogInterface.OnCancelListener {

    var onTimeSelectedListener: OnTimeSelectedListener? = null
    // A value of -1 means no row has been chosen yet, and confirm ignores taps while the value
    // stays negative.
    var currentIndex = -1
    init {
        val lp: WindowManager.LayoutParams? = window?.attributes
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setContentView(R.layout.layout_order_voice_dialog)

        voiceTimes.forEachIndexed { index, it ->
            val view = View.inflate(context, R.layout.item_time_order_voice, null)
            // A value of 90 seconds is shown as "1.5分钟".
            view.findViewById<TextView>(R.id.timeTextview).text = secendToMinute(it)
            view.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    currentIndex = index
                    changeItemViewStatus()
                }
            })
            // Rows are added in voiceTimes order, so child i of the group stands for
            // voiceTimes[i], and changeItemViewStatus relies on that match.
            timeChooseGroup.addView(view)
        }

        setOnCancelListener(this)
        cancel.setOnClickListener(object: KYClickListener() {
            override fun dealClick(view: View?) {
                dismiss()
            }
        })
        confirm.setOnClickListener(object: KYClickListener() {
            override fun dealClick(view: View?) {
                if (currentIndex < 0) return
                onTimeSelectedListener?.onTimeSelect(voiceTimes[currentIndex])
                dismiss()
            }
        })
    }

    // The casts assume each row's root is a LinearLayout whose child 0 carries the background and
    // whose child 1 is the TextView.
    private fun changeItemViewStatus() {
        for (i in 0 until timeChooseGroup.childCount) {
            if (currentIndex == i) {
                (timeChooseGroup.getChildAt(i) as LinearLayout).also {
                    it.getChildAt(0).setBackgroundResource(R.drawable.shape_selector_src_time)
                    (it.getChildAt(1) as TextView).setTextColor(Color.parseColor("#3B3B3B"))
                }

            } else {
                (timeChooseGroup.getChildAt(i) as LinearLayout).also {
                    it.getChildAt(0).setBackgroundResource(R.drawable.shape_unselector_src_time)
                    (it.getChildAt(1) as TextView).setTextColor(Color.parseColor("#9D9D9D"))
                }
            }
        }
    }

    private fun secendToMinute(item: Int): String {
        // Float division keeps fractions, so 90 gives "1.5分钟", and whole minutes still print a
        // decimal, so 60 gives "1.0分钟".
        return "${item.toFloat()/ 60f}分钟"
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    interface OnTimeSelectedListener {
        fun onTimeSelect(secondTime: Int)
    }
}
