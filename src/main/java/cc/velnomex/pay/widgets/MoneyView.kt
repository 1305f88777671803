/*
 * Shows a payable price with an optional discount tag. The price is the sale's minimum pay price
 * when that is lower than the given original price, and the original price otherwise. The discount
 * tag comes from the sale only when the sale price is the one shown; in every other case it is
 * built from a discount of 0.
 */
package cc.velnomex.pay.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.velnomex.pay.bean.SaleActivity
import cc.velnomex.pay.databinding.LayoutSaleActivityViewBinding
import cc.velnomex.pay.utils.MoneyUtils

class MoneyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = LayoutSaleActivityViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }
    /**
     * minOrginDot is compared directly with sale.minPayPrice, so both must use the same unit. For
     * example, 800 against 1000 shows the sale price 800 with the sale's discount. With 1000
     * against 1000 the check is strict, so the original price is shown with discount 0.
     */
    fun addSaleActivityData(sale: SaleActivity?, minOrginDot: Int) {
        if (sale == null) {
            setDiscountValueText(MoneyUtils.parseMoney(minOrginDot), MoneyUtils.parseDiscount(0))
        } else {
            if (sale.minPayPrice < minOrginDot) {
                setDiscountValueText(
                    MoneyUtils.parseMoney(sale.minPayPrice),
                    MoneyUtils.parseDiscount(sale.discountActivity.discount)
                )
            } else {
                setDiscountValueText(MoneyUtils.parseMoney(minOrginDot), MoneyUtils.parseDiscount(0))
            }
        }
    }

    private fun setDiscountValueText(value: String, discount: String) {
        // The tag is hidden when the formatted discount string is empty, whatever MoneyUtils
        // returns for a zero discount.
        if (TextUtils.isEmpty(discount)) {
            binding.discountTagText.visibility = GONE
        } else {
            binding.discountTagText.visibility = VISIBLE
        }
        binding.discountTagText.text = discount
        setOrginValueText(value)
    }

    /**
     * 原价显示
     * @param value String
     */
    private fun setOrginValueText(value: String) {
        binding.numberViewChatPrice.text = "¥$value"
    }
}
