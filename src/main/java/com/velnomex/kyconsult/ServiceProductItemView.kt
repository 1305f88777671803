/*
 * Shows one Product as a selectable card. addData fills in the name, the recommend icon and the
 * discount text, and picks the starting checked state. setChecked is where the state changes: it
 * recolours the text and stroke and tells the listener, but only when the value really changes. A
 * click can only check the card, never uncheck it, so keeping a group to a single choice is up to
 * the listener. Set the listener before addData to hear the check that addData makes.
 */
package com.velnomex.kyconsult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.utils.MoneyUtils
import com.app.component.appitemkey.AppItemKeyUtils
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.kyconsult.databinding.LayoutServiceProductItemViewBinding

class ServiceProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), Checkable {
    private var mChecked = false
    /**
     * Inflated with no parent, so init has to add its root to this FrameLayout itself.
     */
    private val binding: LayoutServiceProductItemViewBinding = LayoutServiceProductItemViewBinding.inflate(
        LayoutInflater.from(context)
    )
    private var onCheckChangeListener: OnCheckChangeListener? = null
    var product: Product? = null
        private set

    init {
        addView(binding.root)
        setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // Clicking a checked card does nothing, so toggle here always goes from false to
                // true.
                if (isChecked) return
                toggle()
            }

        })
    }

    fun setOnCheckChangeListener(onCheckChangeListener: OnCheckChangeListener?) {
        this.onCheckChangeListener = onCheckChangeListener
    }

    fun addData(product: Product) {
        this.product = product
        binding.serviceProductDesc.text = product.productShowName
        //清理原先的数据
        binding.discountText.visibility = View.GONE
        // Unchecking first lets a reused view drop an old checked state; if it was already false,
        // setChecked returns early and changeUI is skipped.
        if (product.isRecommend != 1) {
            setChecked(false)
            binding.iconImg.visibility = View.INVISIBLE
        } else {
            //默认选中的
            binding.iconImg.visibility = View.VISIBLE
            setChecked(true)
        }
        // Overrides the uncheck above: for example, isRecommend 0 and count 60 with an isjsth key
        // ends checked, but the icon stays hidden.
        if (AppItemKeyUtils.isjsth(product.appItemKey) && product.isRecommend != 1&&product.count== 60) {
            setChecked(true)
        }
        product.activity?.apply {
            // The discount shows only when the activity's key matches the product's; it replaces
            // the recommend icon and leaves the checked state as it is.
            if (product.appItemKey == product.activity?.appItemKey) {
                //是折扣的,隐藏推荐图标,显示折扣
                binding.iconImg.visibility = View.INVISIBLE
                binding.discountText.visibility = View.VISIBLE
                binding.discountText.text =
                    MoneyUtils.parseDiscount(this.discountActivity.discount)
            }
        }

    }

    override fun setChecked(checked: Boolean) {
        // A repeated value returns here, so listeners get no duplicate callbacks.
        if (checked == mChecked) return
        mChecked = checked
        changeUI()
        onCheckChangeListener?.onCheckChange(this, mChecked)
    }

    private fun changeUI() {
        if (isChecked) {
            binding.serviceProductDesc.setTextColor(ColorConstant._3B3FBD)
            binding.serviceProductView.delegate.setStrokeColor(ColorConstant._3B3FBD)
        } else {
            binding.serviceProductView.delegate.setStrokeColor(ColorConstant.BLACK_14)
            binding.serviceProductDesc.setTextColor(ColorConstant.BLACK_90)
        }
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun toggle() {
        setChecked(!mChecked)
    }

    interface OnCheckChangeListener {
        fun onCheckChange(view: View, checked: Boolean)
    }
}
