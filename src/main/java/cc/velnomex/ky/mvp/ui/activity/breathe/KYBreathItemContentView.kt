/*
 * A compound view that shows one breathing section from a KYBreathItemBean. It has a coloured
 * title bar and up to three BreathItemView slots. updateView hides every slot, then fills one slot
 * per title with its text and image and logs an exposure event. Each filled slot gets a click
 * listener. The listener logs a click event and opens BreathAnimActivity with the matching entry
 * from types.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class KYBreathItemContentView constructor(context: Context, attr: AttributeSet?) :
    RelativeLayout(context, attr) {
    /**
     * Inflated with this as the root, so the layout's views become children of this view.
     */
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.layout_breathe_item_content, this)

    fun updateView(item: KYBreathItemBean) {
        val breathItemViews = mutableListOf(
            findViewById<BreathItemView>(R.id.item1),
            findViewById<BreathItemView>(R.id.item2),
            findViewById<BreathItemView>(R.id.item3)
        )

        contentView.findViewById<View>(R.id.vTitle).setBgCorner(2, item.titleColor)

        contentView.findViewById<TextView>(R.id.tvTitle).text = item.title

        val titles = item.titles
        val types = item.types
        // The second row, layout2, appears only when there are more than two titles. For example,
        // two titles hide it and leave item3 unused.
        if (titles.size > 2){
            contentView.findViewById<LinearLayout>(R.id.layout2).visibility = View.VISIBLE
        }else{
            contentView.findViewById<LinearLayout>(R.id.layout2).visibility = View.GONE
        }
        // All slots are reset first, so a view reused for a shorter bean does not keep slots from
        // the previous one. INVISIBLE keeps their space in the layout.
        breathItemViews.forEach { it.setVisibility(View.INVISIBLE) }
        // Index i uses breathItemViews[i], images[i] and types[i]. titles must have at most three
        // entries, and images and types at least as many as titles.
        titles.forEachIndexed { index, s ->
            breathItemViews[index].setVisibility(View.VISIBLE)
            UMUtils.event(RecordUtils.PsychicsBreathExpo(index.toString(),s))
            breathItemViews[index].addTitleAndImg(s, item.images[index])
            // Setting the listener replaces any earlier one. The types list and index it captures
            // come from the bean used in the latest updateView call.
            breathItemViews[index].setOnClickListener {
                UMUtils.event(RecordUtils.PsychicsBreathClick(index.toString(),s))
                val bundle = Bundle().apply {
                    putInt(BreathAnimActivity.KEY_BREATH_TYPE, types[index])
                }
                JumpUtil.jump(context, BreathAnimActivity::class.java, bundle)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
