/*
 * Shows one DoctorServiceTypeBean as a selectable card with a name, a type icon and an optional
 * status label. addData fills these in from the bean. setChecked changes the state, recolours
 * through changeUI, swaps the icon to its checked variant and calls the listener. Both changeUI
 * and the callback do nothing until a bean has been given, so addData should come first. A click
 * can only check the card, never uncheck it.
 */
package com.velnomex.kyconsult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.app.component.appitemkey.AppItemKey
import com.app.component.appitemkey.AppItemKeyUtils
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.kyconsult.bean.DoctorServiceTypeBean
import com.velnomex.kyconsult.databinding.LayoutServiceTypeItemViewBinding

class ServiceTypeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), Checkable {
    private var mChecked = false
    private val binding: LayoutServiceTypeItemViewBinding = LayoutServiceTypeItemViewBinding.inflate(
        LayoutInflater.from(context)
    )
    /**
     * In both arrays, index 0 is the unchecked icon and index 1 is the checked one.
     */
    private val textImgResource = arrayOf(R.mipmap.wenzi_black, R.mipmap.wenzi_purple)
    private val callImgResource = arrayOf(R.mipmap.tonghua_black, R.mipmap.tonghua_purple)
    private var onCheckChangeListener: OnCheckChangeListener? = null
    var doctorServiceTypeBean: DoctorServiceTypeBean? = null
        private set

    init {
        addView(binding.root)
        setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                if (isChecked) return
                toggle()
            }

        })

    }

    fun setOnCheckChangeListener(onCheckChangeListener: OnCheckChangeListener?) {
        this.onCheckChangeListener = onCheckChangeListener
    }

    /**
     * Leaves mChecked untouched and always sets the index-0 icon, so the checked icon is applied
     * only by a later state change.
     */
    fun addData(doctorServiceTypeBean: DoctorServiceTypeBean){
        this.doctorServiceTypeBean = doctorServiceTypeBean
        binding.serviceTypeDesc.text = doctorServiceTypeBean.typeName
        //清理原先的数据
        binding.serviceStatus.visibility = View.INVISIBLE
        // The status label is shown only for keys that pass isjswzcs, and only when the bean is in
        // service or resting.
        if (doctorServiceTypeBean.inService  && AppItemKeyUtils.isjswzcs(
                doctorServiceTypeBean.appItemKey)) {
            binding.serviceStatus.visibility = View.VISIBLE
            binding.serviceStatusText.text = "被占用"
        }
        // Keys that pass neither check keep whatever icon the view had before.
        if (AppItemKeyUtils.isjswzcs(doctorServiceTypeBean.appItemKey)) {
            binding.serviceTypeIcon.setImageResource(textImgResource[0])
        } else if (AppItemKeyUtils.isjsth(doctorServiceTypeBean.appItemKey)) {
            binding.serviceTypeIcon.setImageResource(callImgResource[0])
        }
        // Runs after the in-service check, so when both flags are true the label stays visible and
        // this text replaces the first.
        if (doctorServiceTypeBean.isRest && AppItemKeyUtils.isjswzcs(
                doctorServiceTypeBean.appItemKey)) {
            binding.serviceStatus.visibility = View.VISIBLE
            binding.serviceStatusText.text = "休息中"
        }
    }

    override fun setChecked(checked: Boolean) {
        if (checked == mChecked) return
        mChecked = checked
        changeUI()
        // Without a bean no callback is made, although mChecked has still changed.
        doctorServiceTypeBean?.let {
            onCheckChangeListener?.onCheckChange(this, mChecked,it)
        }
    }

    private fun changeUI() {
        doctorServiceTypeBean?.let {
            if (isChecked) {
                binding.serviceTypeDesc.setTextColor(ColorConstant._3B3FBD)
                binding.serviceTypeView.delegate.setStrokeColor(ColorConstant._3B3FBD)
                // Compares against the AppItemKey entries directly, unlike addData, which uses the
                // AppItemKeyUtils checks.
                if (it.appItemKey == AppItemKey.jswzcs.appItemKey) {
                    binding.serviceTypeIcon.setImageResource(textImgResource[1])
                } else if (it.appItemKey == AppItemKey.jsth.appItemKey) {
                    binding.serviceTypeIcon.setImageResource(callImgResource[1])
                }
            } else {
                binding.serviceTypeView.delegate.setStrokeColor(ColorConstant.BLACK_14)
                binding.serviceTypeDesc.setTextColor(ColorConstant.BLACK_90)
                if (it.appItemKey == AppItemKey.jswzcs.appItemKey) {
                    binding.serviceTypeIcon.setImageResource(textImgResource[0])
                } else if (it.appItemKey== AppItemKey.jsth.appItemKey) {
                    binding.serviceTypeIcon.setImageResource(callImgResource[0])
                }
            }
        }

    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun toggle() {
        setChecked(!mChecked)

    }

    interface OnCheckChangeListener {
        fun onCheckChange(view: View, checked: Boolean, doctorServiceTypeBean: DoctorServiceTypeBean)
    }
}
