/*
 * Shows a coupon's rule as a short label, or hides the whole view when no coupon is given.
 */
package cc.velnomex.pay.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.databinding.LayoutCouponViewBinding
import cc.velnomex.pay.utils.MoneyUtils

class CouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = LayoutCouponViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun addCouponDetail(couponDetail: CouponDetailBean?) {
        if (couponDetail == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // A threshold of zero or less gives the no-minimum label built from the amount alone.
            // Any positive threshold gives a label of the form 满X减Y, built from the parsed
            // threshold and the parsed amount.
            if (couponDetail.threshold <= 0) {
                binding.couponText.text = "无门槛减" + MoneyUtils.parseMoney(couponDetail.amount)
            } else {
                binding.couponText.text = "满" + MoneyUtils.parseMoney(couponDetail.threshold) +
                        "减" + MoneyUtils.parseMoney(couponDetail.amount)
            }
        }
    }
}
