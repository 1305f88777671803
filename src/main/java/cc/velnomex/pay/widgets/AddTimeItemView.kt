/*
 * A selectable product tile that shows a product's display name and price, and restyles its text
 * colors and outline stroke whenever its checked state changes. A click can only check the tile,
 * never uncheck it, so it can be cleared only by an outside call to setChecked(false). The
 * listener is told about a tile becoming checked but never about it being unchecked.
 */
package cc.velnomex.pay.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout

import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.databinding.LayoutItemAddTimeBinding
import cc.velnomex.pay.utils.MoneyUtils

import com.app.component.constant.ColorConstant
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AddTimeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Checkable {
    private var mCheck = false
    /**
     * In each of these color pairs, index 0 is the unchecked style and index 1 is the checked
     * style, and setChecked picks the index by state.
     */
    private val colorStorke = arrayOf(ColorConstant.BLACK_10, ColorConstant._646ED9)
    private val productNameTextColor = arrayOf(ColorConstant.BLACK_70, ColorConstant._3B3FBD)
    private val productMoneyTextColor = arrayOf(ColorConstant.BLACK_40, ColorConstant._3B3FBD)
    private var binding: LayoutItemAddTimeBinding

    var product: Product? = null
        private set
    private var onCheckListener: OnCheckListener? = null

    init {
        binding = LayoutItemAddTimeBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // A click on a tile that is already checked skips toggle, so it neither restyles the tile
        // nor fires the listener again, but it is still recorded for analytics.
        setOnClickListener {
            if (!mCheck) {
                toggle()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnCheckListener(onCheckListener: OnCheckListener?) {
        this.onCheckListener = onCheckListener
    }

    override fun setChecked(checked: Boolean) {
        mCheck = checked
        if (checked) {
            binding.productName.setTextColor(productNameTextColor[1])
            binding.productMoney.setTextColor(productMoneyTextColor[1])
            // 设置描边
            binding.outStroke.delegate.strokeColor = colorStorke[1]
            // This runs on every setChecked(true), even when the tile is already checked, so the
            // listener can be called more than once for the same tile.
            onCheckListener?.onChecked(this)
        } else {
            binding.productName.setTextColor(productNameTextColor[0])
            binding.productMoney.setTextColor(productMoneyTextColor[0])
            // 设置描边
            binding.outStroke.delegate.strokeColor = colorStorke[0]
        }
    }

    override fun isChecked(): Boolean {
        return mCheck
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so a toggle also restyles the tile and may
        // notify the listener.
        isChecked = !isChecked
    }


    /**
     * The tile keeps the last product passed in, readable from outside through product. The price
     * is the parsed money value with a yuan sign in front.
     */
    fun addData(item: Product) {
        this.product = item
        binding.productName.text = item.productShowName
        binding.productMoney.text = "¥" + MoneyUtils.parseMoney(item.money)
    }

    interface OnCheckListener {
        fun onChecked(view: AddTimeItemView)
    }
}
