/*
 * Lets the user pick a start time in half-hour steps, today or the next two days, from 10点 on, and
 * reports it through TimeSelectedListener. The current time is read once; getDayStrs,
 * getDayHourStrs and getDayMinuteStrs combine it with the pickers' selections to hide slots
 * already past today. A day change refreshes hours and minutes, an hour change refreshes minutes.
 * Submit turns the choice into epoch milliseconds; cancel reports two nulls.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.TimeUtils
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.databinding.LayoutDialogTimeStartBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.text.SimpleDateFormat
import java.util.Date

class TimeStartDialog(context: Context) : BottomDialog(context) {
    private val dialogTimeStartBinding: LayoutDialogTimeStartBinding

    private val dayStrs = mutableListOf<String>("今天", "明天", "后天")
    private val hourStrs = mutableListOf<String>(
        "00点",
        "01点",
        "02点",
        "03点",
        "04点",
        "05点",
        "06点",
        "07点",
        "08点",
        "09点",
        "10点",
        "11点",
        "12点",
        "13点",
        "14点",
        "15点",
        "16点",
        "17点",
        "18点",
        "19点",
        "20点",
        "21点",
        "22点",
        "23点"
    )
    private val minuteStrs = mutableListOf<String>("00分", "30分")

    /**
     * Index into hourStrs of the earliest hour offered, so hour lists never start before 10点.
     */
    private val hourStartIndex_10 = 10;

    init {
        dialogTimeStartBinding = LayoutDialogTimeStartBinding.inflate(LayoutInflater.from(context))
        setContentView(dialogTimeStartBinding.root)
        // Read once, so filtering uses the time the dialog was built, not the time of each
        // selection.
        val hourAndMinute = getHourAndMinute()
        dialogTimeStartBinding.dayPick.setColorText(ColorConstant.BLACK)
        dialogTimeStartBinding.dayPick.minTextSizeRadio = 1F
        dialogTimeStartBinding.dayPick.setUnSelectorColor(ColorConstant.BLACK_20);
        dialogTimeStartBinding.dayPick.setSelected(0);

        dialogTimeStartBinding.hourPick.setColorText(ColorConstant.BLACK)
        dialogTimeStartBinding.hourPick.minTextSizeRadio = 1F
        dialogTimeStartBinding.hourPick.setUnSelectorColor(ColorConstant.BLACK_20);
        dialogTimeStartBinding.hourPick.setSelected(0);

        dialogTimeStartBinding.minutePick.setColorText(ColorConstant.BLACK)
        dialogTimeStartBinding.minutePick.minTextSizeRadio = 1F
        dialogTimeStartBinding.minutePick.setUnSelectorColor(ColorConstant.BLACK_20);
        dialogTimeStartBinding.minutePick.setSelected(0);


        dialogTimeStartBinding.dayPick.setData(dayStrs);
        dialogTimeStartBinding.hourPick.setData(hourStrs.subList(hourStartIndex_10, 24));
        dialogTimeStartBinding.minutePick.setData(minuteStrs);

        // Minutes depend on the selected hour, so the hour list is reset before the minutes are
        // recomputed.
        dialogTimeStartBinding.dayPick.setOnSelectListener {
            val dayHourStrs = getDayHourStrs(hourAndMinute[0], hourAndMinute[1])
            dialogTimeStartBinding.hourPick.setData(dayHourStrs)

            val minuteStrs = getDayMinuteStrs(hourAndMinute[0], hourAndMinute[1])
            dialogTimeStartBinding.minutePick.setData(minuteStrs)
        }
        dialogTimeStartBinding.hourPick.setOnSelectListener {
            val minuteStrs = getDayMinuteStrs(hourAndMinute[0], hourAndMinute[1])
            dialogTimeStartBinding.minutePick.setData(minuteStrs)
        }

        dialogTimeStartBinding.btnCancel.setOnClickListener {
            listener?.onTimeSelected(null,null)
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        dialogTimeStartBinding.btnSubmit.setOnClickListener {
            val day = dialogTimeStartBinding.dayPick.currentString
            val hour = dialogTimeStartBinding.hourPick.currentString
            val minute = dialogTimeStartBinding.minutePick.currentString
            // Builds today's date with the chosen hour and minute, so 15点 and 30分 end in -15-30;
            // the day choice is added afterwards as whole days of 86,400,000 ms.
            val replace = (TimeUtils.getYear(Date()).toString() +
                    "-" + TimeUtils.getMonth(Date()) +
                    "-" + TimeUtils.getDay(Date()) +
                    "-" + hour +
                    "-" + minute).replace("点", "").replace("分", "")
            val timeLong = TimeUtils.getTimeLong("yyyy-MM-dd-HH-mm", replace)
            var selectedTime = timeLong!!.toLong()
            if (day == "明天") {
                selectedTime = selectedTime + (86400 * 1000L)
            }
            if (day == "后天") {
                selectedTime = selectedTime + (86400 * 2 * 1000L)
            }
            // The label joins the picker texts, e.g. 明天 15点30分, and is sent with the timestamp.
            listener?.onTimeSelected(day + " " + hour + minute, selectedTime)
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(it);

        }
        // Set in this order because getDayHourStrs reads the day picker's selection and
        // getDayMinuteStrs reads the hour picker's.
        val dayStrs = getDayStrs(hourAndMinute[0], hourAndMinute[1])
        dialogTimeStartBinding.dayPick.setData(dayStrs)
        val dayHourStrs = getDayHourStrs(hourAndMinute[0], hourAndMinute[1])
        dialogTimeStartBinding.hourPick.setData(dayHourStrs)
        val minuteStrs = getDayMinuteStrs(hourAndMinute[0], hourAndMinute[1])
        dialogTimeStartBinding.minutePick.setData(minuteStrs)
    }

    /**
     * Today with the current hour selected, only 30分 is offered: at 14:10 with 14点 selected the
     * list is just 30分. Matching with contains works because HH always gives two digits.
     */
    private fun getDayMinuteStrs(hourStr: String, minuteStr: String): List<String> {
        if (dialogTimeStartBinding.dayPick.currentString == "今天" && dialogTimeStartBinding.hourPick.currentString.contains(
                hourStr
            )
        ) {
            return minuteStrs.subList(1, 2)
        } else {
            return minuteStrs
        }
    }

    /**
     * For today, starts at the current hour, or the next once the minute is 30 or more, then
     * clamps to index 10: 14:35 gives 15点 to 23点, 09:45 gives 10点 on. From 23:30 the index reaches
     * 24 and falls back to 10; other days always get 10点 to 23点.
     */
    private fun getDayHourStrs(hourStr: String, minuteStr: String): List<String> {
        if (dialogTimeStartBinding.dayPick.currentString == "今天") {
            var index = hourStrs.indexOf(hourStr + "点");
            if (minuteStr.startsWith("3") || minuteStr.startsWith("4") || minuteStr.startsWith("5")) {
                index = index + 1;
            }
            if (index >= hourStrs.size) {
                index = hourStartIndex_10;
            }
            if (index < hourStartIndex_10) {
                index = hourStartIndex_10;
            }
            return hourStrs.subList(index, 24)
        }
        return hourStrs.subList(hourStartIndex_10, 24)
    }

    private fun getHourAndMinute(): List<String> {
        // Current local time as two-digit strings, split into hour and minute.
        val content = SimpleDateFormat("HH:mm").format(java.util.Date())
        return content.split(":");
    }

    /**
     * From 23:30 on no half-hour slot remains today, so 今天 is dropped.
     */
    private fun getDayStrs(hourStr: String, minuteStr: String): List<String> {
        if (hourStr == "23" && (minuteStr.startsWith("3") || minuteStr.startsWith("4") || minuteStr.startsWith(
                "5"
            ))
        ) {
            return mutableListOf<String>("明天", "后天")
        }
        return mutableListOf<String>("今天", "明天", "后天")
    }


    private var listener: TimeSelectedListener? = null;

    /**
     * Gets the label and timestamp on submit, or two nulls on cancel.
     */
    interface TimeSelectedListener {
        fun onTimeSelected(timeStr: String?, timeStamp: Long?)
    }

    fun setTimeSelectedListener(listener: TimeSelectedListener?) {
        this.listener = listener;
    }


}
