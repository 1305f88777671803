/*
 * Shows one tool entry as an image, name and summary, and turns a tap on the whole item into a
 * routing event. addData stores the entry in the data property and fills the views. The click
 * handler reads that property when tapped, so a tap before addData does nothing.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBeanResultItem

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader

import org.greenrobot.eventbus.EventBus

class SelfToolsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val toolsImg: AppCompatImageView
    private val toolsName: TextView
    private val toolsDesc: TextView

    init {
        inflate(context, R.layout.layout_self_tools_item, this)
        toolsImg = findViewById(R.id.toolsImg)
        toolsName = findViewById(R.id.toolsName)
        toolsDesc = findViewById(R.id.toolsDesc)

        setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // The current data is read at click time. While it is null the tap is ignored;
                // otherwise its link_url is posted on the default EventBus for a subscriber to
                // handle.
                data?.run {
                    EventBus.getDefault().post(Event.RouterEvent(link_url))
                }
            }
        })
    }

    var data: UserHomeToolsBeanResultItem? = null

    fun addData(data: UserHomeToolsBeanResultItem) {
        this.data = data
        ImageLoader.load(context, data.image, toolsImg)
        toolsName.text = data.name
        toolsDesc.text = data.summary
    }
}
