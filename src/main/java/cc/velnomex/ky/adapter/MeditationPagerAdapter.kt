/*
 * Binds ConfigItemData entries into a list of meditation cards. Each bind reports an exposure
 * event, loads the background image and title, staggers the image to one side by position and sets
 * a click handler. The click reports a click event and then opens the audio player or a detail
 * screen. The item's mode decides the badge visibility, the event type text and where a click
 * leads. categoryInfo is read at bind and click time, so while it is null both events carry null
 * category fields.
 */
package cc.velnomex.ky.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.psycho.featHome.bean.PsychoFeatMeditationTab

import com.dalnotra.kotlin.entity.bean.meditation.ConfigItemData
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

class MeditationPagerAdapter(context: Context, val isAllPage: Boolean = false) : BaseRecyclerAdapter<ConfigItemData>(context) {
    var mainId = "0"
    var subId = "0"
    var categoryInfo: PsychoFeatMeditationTab? = null

    override fun onCreateViewLayoutID(viewType: Int): Int = R.layout.item_newmeditation_config_list

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
        val data = mList[position]

        holder?.let { h ->
            val mode = data.mode
            // Mode 1 hides modeText and mode 2 shows it; any other value leaves whatever
            // visibility a recycled holder last had.
            when (mode) {
                1 -> h.setVisible(R.id.modeText, false)
                2 -> h.setVisible(R.id.modeText, true)
            }

            // Sent on every bind, so an item scrolled back into view is reported again.
            val expo = RecordUtils.PsychicsMdtHomeMeditationExpo(
                mdt_id = data.id.toString(),
                mdt_name = data.title,
                mdt_type = if (mode == 1) "\u5355\u97f3\u9891" else "\u7cfb\u5217",
                mdt_category_id = categoryInfo?.id,
                mdt_category_name = categoryInfo?.title
            )
            UMUtils.event(expo)


            val imageView = h.get<AppCompatImageView>(R.id.img)
            ImageLoader.load(mContext, data.bg_image, imageView)
            h.setText(R.id.itemName, data.title)

            // Even positions align the image to the end, odd positions to the start
            val imageLayoutParam = imageView.layoutParams as ConstraintLayout.LayoutParams
            // Both sides are always written so a recycled view never keeps the opposite anchor.
            imageLayoutParam.startToStart = if (position % 2 == 0) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            imageLayoutParam.endToEnd = if (position % 2 == 0) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            imageView.layoutParams = imageLayoutParam

            // Only the last item gets an extra bottom margin
            h.convertView.layoutParams = (h.convertView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // With 5 items only position 4 satisfies position >= 4 and gets dp_60; every other
                // row is reset to 0 so a recycled holder drops the margin.
                this.bottomMargin = if (position >= itemCount - 1) mContext.resources.getDimensionPixelSize(R.dimen.dp_60) else 0
            }

            // A new listener is set on each bind, capturing this row's data and mode, so a
            // recycled view never opens an earlier item.
            h.convertView.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    val click = RecordUtils.PsychicsMdtHomeMeditationClick(
                        mdt_id = data.id.toString(),
                        mdt_name = data.title,
                        mdt_type = if (mode == 1) "\u5355\u97f3\u9891" else "\u7cfb\u5217",
                        mdt_category_id = categoryInfo?.id,
                        mdt_category_name = categoryInfo?.title
                    )
                    UMUtils.event(click)
                    // Any mode other than 1, including 2, opens the detail activity by class name
                    // with the id as its "id" extra.
                    if (mode == 1) {
                        JumpTargetUtil.toPlayAudioAct(
                            mContext,
                            data.id.toString(),
                            "",
                            data.bg_image
                        )
                    } else {
                        JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct", Bundle().apply{
                            putString("id", data.id.toString())
                        })
                    }
                }
            })
        }
    }

    /**
     * Rounds up to whole minutes, e.g. 61.0 seconds gives ceil(1.0167) = 2.
     */
    private fun obtainMinute(second: Double): String {
        val minute = kotlin.math.ceil(second / 60).toInt()
        return minute.toString()
    }
}
