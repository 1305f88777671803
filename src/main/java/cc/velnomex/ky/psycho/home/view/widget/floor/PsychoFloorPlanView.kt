/*
 * Shows a titled list of practice plans, one `MItemView` per `PsychoFloorPlanBean`, stacked in a
 * `LinearLayout`, plus a "more" button that opens exam home and logs a click event. `updateData`
 * destroys the previous scroll manager and rebuilds every item view from scratch. It passes the
 * new views as weak references to a fresh `PsychoFloorScrollManager`, then posts `checkScroll` so
 * it runs after the new children are added. Each `MItemView` implements `IScrollItem` by exposing
 * the bean's id, its title and itself. It binds the image and text, and shows either learning
 * progress when the plan is bought or the price otherwise.
 */
package cc.velnomex.ky.psycho.home.view.widget.floor

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.KYAppModule
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.ToolsUtil
import cc.velnomex.ky.psycho.examHome.KYPriceUtil
import cc.velnomex.ky.psycho.home.bean.PsychoFloorPlanBean
import cc.velnomex.ky.psycho.home.bean.PsychoFloorType
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager.IScrollItem

import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.roundview.RoundedImageView

import java.lang.ref.WeakReference

class PsychoFloorPlanView(val mContext: Context) : FrameLayout(mContext) {
    var scrollManager: PsychoFloorScrollManager? = null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_psycho_floor_practice, this)

        // The "more" button navigates and records the event with the `Plan` floor's tool name.
        findViewById<LinearLayout>(R.id.psychoFloorPracticeMore).setOnClickListener {
            KYAppModule.gotoExamHomeActForPractice()

            UMUtils.event(
                RecordUtils.PsychicsHomeAllButtonClick(PsychoFloorType.Plan.toolName)
            )
        }
    }

    fun updateData(scrollView: View, title: String, data: List<PsychoFloorPlanBean>) {
        scrollManager?.destroy()
        findViewById<TextView>(R.id.psychoFloorPracticeTitle).text = title
        // Old items are removed so that repeated calls replace the list instead of appending to
        // it.
        findViewById<LinearLayout>(R.id.psychoFloorPracticeContainer).removeAllViews()
        // The weak references are collected in the same order the item views are added to the
        // container.
        val list: ArrayList<WeakReference<IScrollItem>> = arrayListOf()
        data.forEach {
            val view = MItemView(mContext, it)
            list.add(WeakReference(view))
            findViewById<LinearLayout>(R.id.psychoFloorPracticeContainer)
                .addView(view)
        }

        scrollManager = PsychoFloorScrollManager(
            PsychoFloorType.Plan,
            WeakReference(scrollView),
            list
        )

        // The check is posted so it runs on a later main-thread message, after the container has
        // received its new children.
        findViewById<LinearLayout>(R.id.psychoFloorPracticeContainer).post {
            scrollManager?.checkScroll()
        }
    }

    /**
     * `updateData` creates a new manager, so the destroyed one stays referenced until the next
     * data load.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollManager?.destroy()
    }

    private class MItemView(context: Context, val itemData: PsychoFloorPlanBean) :
        FrameLayout(context), IScrollItem {
        /**
         * Each item view is created fresh, so it always starts out not shown.
         */
        override var hasShow: Boolean = false

        /**
         * A null bean id is reported as "0", and a null title as an empty name.
         */
        override val dataId: String get() {
            return itemData.id ?: "0"
        }

        override val name: String get() {
            return itemData.title ?: ""
        }


        override val view: View get() {
            return this@MItemView
        }

        init {
            LayoutInflater.from(context).inflate(R.layout.item_psycho_floor_practice, this)

            // Assigning `paint.flags` replaces every existing flag, including anti-aliasing, so
            // the next statement turns anti-aliasing back on for the struck-through original
            // price.
            findViewById<TextView>(R.id.itemFloorPracticeOriginMoney)
                .paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            findViewById<TextView>(R.id.itemFloorPracticeOriginMoney)
                .paint.isAntiAlias = true
            // The plan id is converted with `toInt`; a null id passes 0, and an id string that is
            // not a valid integer would throw `NumberFormatException` on click.
            setOnClickListener {
                ToolsUtil.toActivity(
                    ToolsUtil.TOOL_ENTRANCE_CBT_PLAN,
                    itemData.id?.toInt() ?: 0
                )

                UMUtils.event(
                    RecordUtils.PsychicsHomeToolsClick(
                        PsychoFloorType.Plan.toolName,
                        dataId,
                        name
                    )
                )
            }
            ImageLoader.load(
                context, itemData.image, findViewById<RoundedImageView>
                    (R.id.itemFloorPracticeImg) as AppCompatImageView
            )

            findViewById<TextView>(R.id.itemFloorPracticeName).text =
                itemData.title ?: ""
            findViewById<TextView>(R.id.itemFloorPracticeDesc).text =
                itemData.summary ?: ""
            // The study count is truncated to an `Int` and followed by a fixed suffix; for
            // example, 1200 shows as "1200" plus the suffix, and null shows 0.
            findViewById<TextView>(R.id.itemFloorPracticeHasBuyNum).text =
                "${itemData.study_user_count?.toInt() ?: 0}人已练"

            // `hasBuy` decides which of the two containers is visible; exactly one is shown.
            if (itemData.hasBuy()) {
                findViewById<LinearLayout>(R.id.itemFloorPracticeScheduleContainer)
                    .visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.itemFloorPracticeNeedBuyContainer)
                    .visibility = View.GONE

                // The progress reads learned over total sub-plans, e.g. a `hasLearn` of 3 and a
                // `sub_plan_count` of 10 shows "3 / 10"; missing values show as 0.
                findViewById<TextView>(R.id.itemFloorPracticeSchedule).text =
                    "${itemData.order?.hasLearn ?: 0} / ${itemData.sub_plan_count?.toInt() ?: 0}"
            } else {
                findViewById<LinearLayout>(R.id.itemFloorPracticeScheduleContainer)
                    .visibility = View.GONE
                findViewById<LinearLayout>(R.id.itemFloorPracticeNeedBuyContainer)
                    .visibility = View.VISIBLE

                // Null price and original price are passed as 0f; `sku_info.vb` is passed through
                // unchanged along with the three price text views.
                KYPriceUtil.updatePriceView(
                    itemData.sku_info.vb,
                    itemData.price?.toFloat() ?: 0f,
                    itemData.origin_price?.toFloat() ?: 0f,
                    findViewById<TextView>(R.id.itemFloorPracticeMoney),
                    findViewById<TextView>(R.id.itemFloorPracticeOriginMoney),
                    findViewById<TextView>(R.id.itemFloorPracticeMoneyTip)
                )
            }
        }
    }
}
