/*
 * A bottom dialog for choosing an hour and minute delay before the playback timer fires. On
 * confirm, the two picker strings become a millisecond total that is handed to opreatorListener
 * together with the raw strings. The dismiss button is shown only when PlayHelper.timer exists.
 * Clicking it cancels that shared timer, clears it and notifies the listener. Starting a new timer
 * is left to the listener.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper

import com.dalnotra.kotlin.utils.UIUtils
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.picker.PickerView

import java.util.ArrayList

import kotlin.text.startsWith

class AudioTimeTaskDialog(context: Context) : BottomDialog(context, R.style.fitWindow) {

    init {
        setContentView(R.layout.dialog_audio_time_task)
        val hourPick = findViewById<View>(R.id.hour_pick) as PickerView
        val minPick = findViewById<View>(R.id.min_pick) as PickerView
        hourPick.setData(getHourTimeList())
        minPick.setData(getMinList())
        val dismiss = findViewById<View>(R.id.dismiss_dialog) as TextView
        // Any other visibility for this button comes from the layout.
        if (PlayHelper.timer != null) {
            dismiss.visibility = View.VISIBLE
        }
        findViewById<View>(R.id.dismiss_dialog).setOnClickListener {
            PlayHelper.timer?.cancel()
            // The field is cleared as well as cancelled, so the next dialog sees no timer and does
            // not make the button visible.
            PlayHelper.timer = null
            opreatorListener?.onClickDismiss(this)
        }
        findViewById<View>(R.id.start_task).setOnClickListener {
            // For example, hour "01" and minute "15" give 15*60000 + 1*3600000 = 4500000 ms.
            val time = strToInt(minPick.getCurrentString()) * 60L * 1000 + strToInt(hourPick.getCurrentString()) * 60L * 60 * 1000
            opreatorListener?.onClickStartTask(this, time, hourPick.getCurrentString(), minPick.getCurrentString())
        }
        hourPick.setSelected(1)
        minPick.setSelected(15)
        hourPick.setColorText(Color.parseColor("#1a1a1a"))
        hourPick.setUnSelectorColor(Color.parseColor("#9d9d9d"))
        minPick.setColorText(Color.parseColor("#1a1a1a"))
        minPick.setUnSelectorColor(Color.parseColor("#9d9d9d"))
        hourPick.maxTextSizeRadio = 5f
        hourPick.minTextSizeRadio = 1.5f
        minPick.maxTextSizeRadio = 5f
        minPick.minTextSizeRadio = 1.5f
        setCancelable(true)
        setOnCancelListener {
            dismiss()
        }
    }

    /**
     * Builds 60 two-digit entries from "00" to "59".
     */
    private fun getMinList(): ArrayList<String> {
        val minList = ArrayList<String>()
        for (i in 0 until 60) {
            if (i < 10) {
                minList.add("0$i")
            } else {
                minList.add("$i")
            }
        }
        return minList
    }

    /**
     * Builds 25 entries: "23" first, then "00" to "23".
     */
    private fun getHourTimeList(): ArrayList<String> {
        val hourList = ArrayList<String>()
        hourList.add("23")
        for (i in 0 until 24) {
            if (i < 10) {
                hourList.add("0$i")
            } else {
                hourList.add(i.toString() + "")
            }
        }
        return hourList
    }

    /**
     * Drops one leading zero before parsing, so "07" gives 7 and "00" gives 0. An empty or
     * non-numeric string throws NumberFormatException.
     */
    fun strToInt(str: String): Int {
        val value: String = if (str.startsWith("0")) {
            str.substring(1, str.length)
        } else {
            str.substring(0, str.length)
        }
        return value.toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            val view = it.decorView
            view?.let {
                // Adds 15dp of side padding, as in the other bottom dialogs.
                it.setPadding(UIUtils.dip2px(context, 15f), 0, UIUtils.dip2px(context, 15f), 0)
            }
        }
    }

    var opreatorListener: OpreatorListener? = null

    interface OpreatorListener {
        fun onClickDismiss(dialog: AudioTimeTaskDialog)
        /**
         * Time is in milliseconds; hourText and minText are the strings selected in the pickers.
         */
        fun onClickStartTask(dialog: AudioTimeTaskDialog, time: Long, hourText: String, minText: String)
    }
}
