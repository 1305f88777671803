/*
 * Bottom purchase bar that shows a price, a free label and either a struck-through original price
 * or a coupon label. updatePrice chooses the source of the numbers. With a VBBean, the dot fields
 * are divided by 100 and shown with 元; without one, price and originPrice are shown as given with
 * 月亮币. A price of zero or less hides the number and unit and shows tvFree instead. When a VBBean
 * is given, the original price line depends on a coupon lookup through KYPayModule.
 */
package com.bralevex.biz_kit.common.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.common.utils.AppUtil
import com.bralevex.biz_kit.databinding.ViewBottomBuyViewBinding
import com.bralevex.biz_kit.pay.KYPayModule
import com.bralevex.biz_kit.pay.bean.VBBean

class KYBotttomBuyView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Set only outside edit mode, and updatePrice reads it, so calling updatePrice in the layout
     * preview throws UninitializedPropertyAccessException.
     */
    lateinit var databing: ViewBottomBuyViewBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_bottom_buy_view, this, true)
        } else {
            // Inflated without attaching and then added by hand, so the binding root becomes a
            // child of this layout.
            databing = ViewBottomBuyViewBinding.inflate(LayoutInflater.from(context), this, false)
            this.addView(databing.root)
        }

    }

    fun updatePrice(price: Float, originPrice: Float, vbBean: VBBean?) {
        val priceNumberView = databing.priceNumberView
        val tvPriceTip = databing.tvPriceTip
        val tvFree = databing.tvFree
        val tvOriginPrice = databing.tvOriginPrice
        if (vbBean != null) {
            // Dot is in hundredths: 990 becomes 9.9 and is shown as "9.9". The value is set even
            // when the free label later hides it.
            priceNumberView.numValue = (AppUtil.formatNumber(vbBean!!.dot / 100f))
            tvPriceTip.text = "元"
            if (vbBean!!.dot <= 0) {
                tvFree.visibility = View.VISIBLE
                priceNumberView.visibility = View.GONE
                tvPriceTip.visibility = View.GONE
            } else {
                tvFree.visibility = View.GONE
                tvPriceTip.visibility = View.VISIBLE
                priceNumberView.visibility = View.VISIBLE
            }
        } else {
            if (price <= 0) {
                tvFree.visibility = View.VISIBLE
                priceNumberView.visibility = View.GONE
                tvPriceTip.visibility = View.GONE
            } else {
                tvFree.visibility = View.GONE
                priceNumberView.visibility = View.VISIBLE
                tvPriceTip.visibility = View.VISIBLE
            }
            priceNumberView.numValue = (AppUtil.formatNumber(price))
            tvPriceTip.text = "月亮币"
        }
        var spannableCancelString = SpannableStringBuilder()
        if (vbBean != null) {
            // Built before the coupon lookup so that the callback can strike it through when no
            // usable coupon comes back.
            spannableCancelString.append(
                (AppUtil.formatNumber(vbBean!!.origin_dot / 100f) + "元")
            )
            // The visibility and text of tvOriginPrice are decided only inside this callback. A
            // coupon with dot above 0 replaces the original price with its info on the
            // bg_rect_r7_f85d48 background. Otherwise a positive origin_dot is struck through, and
            // in any other case the line is hidden.
            KYPayModule.getUserMaxCounponWithVBid(vbBean!!.id) { counpon ->
                if (counpon != null && counpon.dot > 0) {
                    tvOriginPrice.visibility = View.VISIBLE
                    tvOriginPrice.text = counpon.formatCounpInfo()
                    tvOriginPrice.setTextColor(Color.WHITE)
                    tvOriginPrice.background =
                        tvOriginPrice.context.getDrawable(R.drawable.bg_rect_r7_f85d48)
                } else if (vbBean!!.origin_dot > 0) {
                    spannableCancelString.setSpan(
                        StrikethroughSpan(),
                        0,
                        spannableCancelString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvOriginPrice.text = spannableCancelString
                    tvOriginPrice.visibility = View.VISIBLE
                } else {
                    tvOriginPrice.visibility = View.GONE
                }
            }

        } else {
            // Without a VBBean there is no coupon lookup, so the struck-through price is set right
            // away: originPrice 30 shows "30月亮币" crossed out.
            if (originPrice > 0) {
                spannableCancelString.append(
                    (AppUtil.formatNumber(originPrice) + "月亮币")
                )

                spannableCancelString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableCancelString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvOriginPrice.text = spannableCancelString
                tvOriginPrice.visibility = View.VISIBLE
            } else {
                tvOriginPrice.visibility = View.GONE
            }
        }
    }
}
