/*
 * Renders one training-camp sale card from a PsychoFloorPlanSellBean and handles its two click
 * targets. The init block inflates the layout and registers listeners that read planSellBean when
 * the click happens, so they act on whatever bean the latest setData call stored. Before any bean
 * is set, a tap on the buy button only logs its analytics event. setData fills in the title, time,
 * buyer avatars, purchase count, tag, current and struck-through original prices, image and buy
 * button state from the bean's fields and helper methods. dataId and name expose the stored bean
 * to IScrollItem and to the buy button's event.
 */
package cc.velnomex.ky.psycho.home.view.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.KYAppModule
import cc.velnomex.ky.R
import cc.velnomex.ky.psycho.home.bean.PsychoFloorPlanSellBean
import cc.velnomex.ky.psycho.home.bean.PsychoFloorType
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager

import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.common.number.KYNumberView

class PlanSellItemCardView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), PsychoFloorScrollManager.IScrollItem {

    private var planSellBean: PsychoFloorPlanSellBean? = null
    override var hasShow: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_plan_sell_item, this)
        // The buy button passes vb_count along with the id and logs a click event; the whole-card
        // listener below passes only the id and logs nothing.
        findViewById<TextView>(R.id.itemTrainCampBuy).setOnClickListener {
            planSellBean?.let {
                KYAppModule.gotoTrainingCampH5(it.id.toString(), it.vb_count)
            }
            UMUtils.event(
                RecordUtils.PsychicsHomeToolsClick(
                    PsychoFloorType.PlanSell.toolName,
                    dataId,
                    name
                )
            )
        }
        setOnClickListener {
            planSellBean?.let {
                KYAppModule.gotoTrainingCampH5(it.id.toString())
            }

        }
    }

    fun setData(planSellBean: PsychoFloorPlanSellBean) {
        this.planSellBean = planSellBean
        findViewById<TextView>(R.id.itemTrainCampTitle).text = planSellBean.name
        findViewById<KYNumberView>(R.id.itemTrainCampTime).numValue = (planSellBean.getTimeScope())
        // A null purchase count counts as 0, which hides the whole buyers row.
        findViewById<LinearLayout>(R.id.itemTrainCampHasBuyContainer).visibility =
            if ((planSellBean.plan_sell_pay_num ?: 0) > 0) View.VISIBLE else View.GONE
        // Only the first three buyers can get an avatar, and a missing position or an empty avatar
        // hides its image; for example, with two buyers, users 1 and 2 are shown and user 3 is
        // hidden.
        setImgAndVisibility(
            findViewById(R.id.itemTrainCampHasBuyUser1),
            planSellBean.plan_sell_pay_users?.getOrNull(0)?.avatar
        )
        setImgAndVisibility(
            findViewById(R.id.itemTrainCampHasBuyUser2),
            planSellBean.plan_sell_pay_users?.getOrNull(1)?.avatar
        )
        setImgAndVisibility(
            findViewById(R.id.itemTrainCampHasBuyUser3),
            planSellBean.plan_sell_pay_users?.getOrNull(2)?.avatar
        )
        findViewById<TextView>(R.id.itemTrainCampHasBuyNum).text =
            "${planSellBean.plan_sell_pay_num}人已购买"
        findViewById<TextView>(R.id.itemTrainCampBackMoney).visibility =
            if (planSellBean.hasRemark()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.itemTrainCampBackMoney).text = planSellBean.tag

        // Assigning flags replaces every paint flag, which also clears anti-aliasing, so the next
        // line turns it back on.
        findViewById<TextView>(R.id.itemTrainCampOriginMoney).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        findViewById<TextView>(R.id.itemTrainCampOriginMoney).paint.setAntiAlias(true)

        findViewById<KYNumberView>(R.id.itemTrainCampMoney).numValue = (planSellBean.getDotShow())
        findViewById<TextView>(R.id.itemTrainCampOriginMoney).text =
            planSellBean.getOriginDotShow().toString() + "元"
        val url = planSellBean.index_img
        ImageLoader.load(context, url, findViewById(R.id.itemTrainCampImg))
        // Selected only when the user has not bought the plan and it is on sale; the button label
        // comes from getStatusText.
        findViewById<TextView>(R.id.itemTrainCampBuy).isSelected =
            !planSellBean.is_bought && planSellBean.isOnSale()
        findViewById<TextView>(R.id.itemTrainCampBuy).text = planSellBean.getStatusText()
    }

    /**
     * Hides the image for a null or empty avatar; otherwise it shows the image and loads the
     * avatar as a head image.
     */
    private fun setImgAndVisibility(view: AppCompatImageView, avatar: String?) {
        if (avatar.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            ImageLoader.loadHeadImage(context, avatar, view)
        }
    }

    override val view: View get() = this
    /**
     * Falls back to an empty string when no bean is set.
     */
    override val dataId: String get() {
        return planSellBean?.id ?: ""
    }

    override val name: String get() {
        return planSellBean?.name ?: ""
    }
}
