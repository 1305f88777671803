/*
 * Provides a control item that inflates a fixed layout and shows a caption with an optional icon.
 * Its text colour and container background can also be set.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R

class ControlItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var textView: TextView
    var img: AppCompatImageView
    init {
        // The layout is inflated with no parent, then added as this frame's only child, so the
        // findViewById calls below look inside it.
        addView(View.inflate(context, R.layout.teaparty_item_control, null))
        textView = findViewById<TextView>(R.id.control_desc)
        img = findViewById<AppCompatImageView>(R.id.control_img)
    }
    fun setDescTextWithImg(descText:String,imgResId:Int){
        textView.text = descText
        img.setImageResource(imgResId)
    }
    fun setDescTextWithoutImg(descText:String){
        textView.text = descText
        // Nothing here makes the image visible again, so a later call to setDescTextWithImg sets
        // the icon but leaves it hidden.
        img.visibility = View.GONE
    }

    fun setColor(colorText: String,resBg: Int) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // one with no leading '#'.
        textView.setTextColor(Color.parseColor(colorText))
        findViewById<LinearLayout>(R.id.containerll).setBackgroundResource(resBg)
    }
}
