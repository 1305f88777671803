/*
 * Shows a cancelable dialog with a medal's image, remark text and name, built entirely in the
 * constructor from the three strings passed in. The window is stretched to full width with
 * wrap-content height and a transparent background before the layout is inflated. The views are
 * then filled, and both the close and know buttons dismiss the dialog and report the click to
 * analytics.
 */
package cc.velnomex.ky.mvp.ui.activity.icon

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class IconDetailDialog(context: Context, remark: String, image: String, name: String) : Dialog(context) {
    init {
        // Back press or an outside touch cancels the dialog, and the cancel listener also
        // dismisses it.
        setCancelable(true)
        setOnCancelListener {
            dismiss()
        }
        // Window attributes are changed before setContentView. The window is asserted non-null, so
        // this throws if the dialog has no window.
        window!!.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val attributes = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
        setContentView(R.layout.icon_detail)
        val iconImg = findViewById<AppCompatImageView>(R.id.iconImg)
        val iconMark = findViewById<AppCompatTextView>(R.id.iconMark)
        val iconName = findViewById<AppCompatTextView>(R.id.iconName)
        ImageLoader.load(context, image, iconImg)
        ImageLoader.load(context, image, iconImg)
        iconMark.text = remark
        iconName.text= name
        findViewById<View>(R.id.close).setOnClickListener {v->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<View>(R.id.know).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
