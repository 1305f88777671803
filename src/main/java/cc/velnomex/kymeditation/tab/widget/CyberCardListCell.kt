/*
 * A list row that shows an icon, a coloured name and either a coloured value or a test button in
 * place of the value. Each value comes from inflate(), which also stores the row's target URL. The
 * click listener set up at construction reads that stored URL on every click and posts it on the
 * default EventBus as a RouterEvent.
 */
package cc.velnomex.kymeditation.tab.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.kymeditation.databinding.ItemCyberCardListCellBinding
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import org.greenrobot.eventbus.EventBus

class CyberCardListCell : FrameLayout {

    /**
     * The layout is inflated without a parent and then attached in the constructor with addView.
     */
    var binding = ItemCyberCardListCellBinding.inflate(LayoutInflater.from(context))
    var pageUrl: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.getRoot())
        setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                // Before the first inflate() call pageUrl is null, so a click does nothing.
                pageUrl?.let {
                    EventBus.getDefault().post(Event.RouterEvent(it))
                }
            }
        })
    }

    fun inflate(itemName: String, nameColor: String, itemValue: String?, valueColor: String?, iconUrl: String, pageUrl: String) {
        // An empty or null value hides valueView and shows testBtn in its place, but the value
        // colour is still applied further down.
        if (TextUtils.isEmpty(itemValue)) {
            gone(binding.valueView)
            visible(binding.testBtn)
        } else {
            visible(binding.valueView)
            gone(binding.testBtn)
            binding.itemValue.text = itemValue
        }
        binding.itemName.text = itemName
        binding.itemName.setTextColor(parseColor(nameColor))
        binding.itemValue.setTextColor(parseColor(valueColor))
        ImageLoader.load(context, iconUrl, binding.iconImg)
        this.pageUrl = pageUrl
    }

    /**
     * Any exception from Color.parseColor, such as one caused by an unrecognised colour string,
     * returns 0, which is a fully transparent colour, so the text disappears rather than the app
     * crashing.
     */
    fun parseColor(color: String?): Int {
        try {
            return Color.parseColor(color)
        } catch (e: Exception) {
            return 0
        }
    }

    fun goneLine() {
        gone(binding.dashLine)
    }
}
