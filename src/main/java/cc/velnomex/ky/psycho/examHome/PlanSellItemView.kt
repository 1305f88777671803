/*
 * Shows one plan-sell entry. The layout is inflated into the view itself, and setData copies a
 * PsychoPlanSellBean into the title, time, buyer avatars, buyer count, tag, prices, cover image
 * and buy button. The bean is kept in a field, so the click listeners created in init act on
 * whichever bean was bound last; before setData runs, clicks do nothing. Tapping the buy button
 * passes the bean's vb_count to gotoTrainingCampH5, while tapping anywhere else passes only the
 * id.
 */
package cc.velnomex.ky.psycho.examHome

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.KYAppModule
import cc.velnomex.ky.R
import cc.velnomex.ky.psycho.examHome.bean.PsychoPlanSellBean
import com.dalnotra.kotlin.widget.img.ImageLoader
import kotlinx.android.synthetic.main.view_plan_sell_item.view.*

class PlanSellItemView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var planSellBean: PsychoPlanSellBean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_plan_sell_item, this)
        findViewById<TextView>(R.id.itemTrainCampBuy).setOnClickListener {
            planSellBean?.let {
                KYAppModule.gotoTrainingCampH5(it.id.toString(), it.vb_count)
            }
        }
        setOnClickListener {
            planSellBean?.let {
                KYAppModule.gotoTrainingCampH5(it.id.toString())
            }
        }
    }

    fun setData(planSellBean: PsychoPlanSellBean) {
        this.planSellBean = planSellBean
        itemTrainCampTitle.text = planSellBean.name
        itemTrainCampTime.numValue = (planSellBean.timeScope)
        // The buyer row shows only when plan_sell_pay_num is above zero, and a null count is
        // treated as 0.
        itemTrainCampHasBuyContainer.visibility =
            if ((planSellBean.plan_sell_pay_num ?: 0) > 0) View.VISIBLE else View.GONE
        // At most three avatars are shown; getOrNull turns a missing list entry into a hidden
        // image view instead of an exception.
        setImgAndVisibility(
            itemTrainCampHasBuyUser1,
            planSellBean.plan_sell_pay_users?.getOrNull(0)?.avatar
        )
        setImgAndVisibility(
            itemTrainCampHasBuyUser2,
            planSellBean.plan_sell_pay_users?.getOrNull(1)?.avatar
        )
        setImgAndVisibility(
            itemTrainCampHasBuyUser3,
            planSellBean.plan_sell_pay_users?.getOrNull(2)?.avatar
        )
        itemTrainCampHasBuyNum.text = "${planSellBean.plan_sell_pay_num}人已购买"

        itemTrainCampBackMoney.visibility =
            if (planSellBean.hasRemark()) View.VISIBLE else View.GONE
        itemTrainCampBackMoney.text = planSellBean.tag
        // Assigning flags replaces all paint flags with strike-through, so anti-aliasing has to be
        // switched back on in the next line.
        itemTrainCampOriginMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        itemTrainCampOriginMoney.paint.isAntiAlias = true

        itemTrainCampMoney.numValue = (planSellBean.dotShow)
        itemTrainCampOriginMoney.text = "${planSellBean.originDotShow}元"

        ImageLoader.load(context, planSellBean.index_img,itemTrainCampImg)

        // The button is selected only when not bought and on sale; the label checks bought first,
        // so an item that is both bought and on sale reads as bought.
        itemTrainCampBuy.isSelected = !planSellBean.is_bought && planSellBean.sale
        itemTrainCampBuy.text =
            if (planSellBean.is_bought) "已购买" else if (planSellBean.sale) "立即购买" else "已售罄"
    }

    private fun setImgAndVisibility(view: AppCompatImageView, avatar: String?) {
        // A null or empty avatar hides the view instead of loading an image.
        if (avatar?.isNotEmpty() == true) {
            view.visibility = View.VISIBLE
            ImageLoader.loadHeadImage(context, avatar, view)
        } else {
            view.visibility = View.GONE
        }
    }

}
