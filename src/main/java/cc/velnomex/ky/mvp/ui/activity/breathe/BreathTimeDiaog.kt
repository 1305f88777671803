/*
 * A bottom dialog that lists durations from 1 to 60 minutes and marks one row as selected. The
 * preselected row comes from valueText. Tapping a row moves the check mark and updates
 * previousIndex. The confirm button reports that index and the duration in milliseconds to
 * onClickSureListener, then dismisses and logs an event. Cancelling, the close icon and a downward
 * swipe with the list at the top all dismiss.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.ui.widget.dialog.BottomDialog

/**
 * valueText must match a timeMinute entry exactly, for example "3" selects index 1.
 */
class BreathTimeDiaog(
    val valueText: String = "3",
    val breathType: String,
    context: Context
) : BottomDialog(context, R.style.fitWindow), DialogInterface.OnCancelListener {

    /**
     * Assigned by the caller after construction. If it is null, confirming only dismisses and
     * logs.
     */
    var onClickSureListener: OnClickSureListener? = null
    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    interface OnClickSureListener {
        fun onClickSure(index: Int, totalTimeMilli: Long)
    }

    /**
     * These strings are used both as row labels and as minute counts for the millisecond value.
     */
    val timeMinute = arrayListOf("1", "3", "5", "8", "10", "15", "20", "30", "45", "60")
    var previousIndex = 1


    init {
        // The content must be set before the findViewById calls below.
        setContentView(R.layout.dialog_breath_time)
        initTimeDataView()
        setOnCancelListener(this)
        findViewById<TextView>(R.id.sureBtn).setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View) {
                onClickSureListener?.onClickSure(
                    previousIndex,
                    timeMinute[previousIndex].toLong() * 60 * 1000
                )
                dismiss()
                UMUtils.event(RecordUtils.ClkDiscoverBreaTimeChooseVerify(timeMinute[previousIndex], breathType))
            }
        })
        findViewById<ImageView>(R.id.close).setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View) {
                dismiss()
            }
        })
    }

    private fun initTimeDataView() {
        // Clearing first keeps each child index equal to its timeMinute index.
        findViewById<LinearLayout>(R.id.timeParent).removeAllViews()
        this.previousIndex = timeMinute.indexOf(valueText)
        timeMinute.forEachIndexed { index, s ->
            val timeItem = View.inflate(context, R.layout.layout_dialog_time_item, null)
            timeItem.findViewById<TextView>(R.id.timeValueText).text = "$s 分钟"
            findViewById<LinearLayout>(R.id.timeParent).addView(timeItem)
            if (index == previousIndex) {
                timeItem.findViewById<View>(R.id.imgStatus).visibility = View.VISIBLE
            }
            timeItem.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View) {
                    // clearStatus must run before previousIndex changes, because it hides the mark
                    // on the old row.
                    clearStatus()
                    timeItem.findViewById<View>(R.id.imgStatus).visibility = View.VISIBLE
                    // Rows were added in list order, so the child position is the timeMinute
                    // index.
                    previousIndex = findViewById<LinearLayout>(R.id.timeParent).indexOfChild(timeItem)
                }
            })
        }
    }

    private fun clearStatus() {
        findViewById<LinearLayout>(R.id.timeParent).getChildAt(previousIndex)
            .findViewById<View>(R.id.imgStatus).visibility = View.GONE
    }

    /**
     * Raw screen coordinates in pixels, kept across one down/up pair.
     */
    var startY = 0f
    var endY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.rawY
            }
            MotionEvent.ACTION_UP -> {
                // Swipe down while the list is scrolled to the top closes the dialog
                if (findViewById<NestedScrollView>(R.id.nestScrollView).scrollY <= 0) {
                    endY = ev.rawY
                    // For example, a touch that goes down at 400 and comes up at 470 moves 70 px,
                    // which is over 50, so the dialog closes.
                    if (endY - startY > 50 && findViewById<NestedScrollView>(R.id.nestScrollView).scrollY == 0) {
                        dismiss()
                    }
                }
            }
            else -> {

            }
        }
        // Every event still reaches the dialog's views, so taps and scrolling keep working.
        return super.dispatchTouchEvent(ev)
    }
}
