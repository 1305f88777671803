/*
 * Shows one group item as a name and an image loaded from a URL; the layout is inflated and added
 * once, and addData looks both views up and fills them on each call.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.img.ImageLoader

class GroupItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(inflate(context, R.layout.layout_item_group_item, null))
    }

    fun addData(urlImg: String?, name: String?) {
        findViewById<TextView>(R.id.itemName).text = name
        ImageLoader.load(context,urlImg,findViewById<AppCompatImageView>(R.id.itemImg))
    }
}
