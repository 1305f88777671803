/*
 * Image view that acts as a checkbox, showing one image when checked and another when unchecked.
 * Its initial state and both images come from the KYCheckBox XML attributes, falling back to the
 * defaults in the fields. A click assigns the opposite state through isChecked, which passes to
 * setChecked and then toggle. toggle flips the flag, swaps the image and tells the listener, so
 * the listener hears only real changes.
 */
package com.kotlin.ui.widget.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

import com.kotlin.ui.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class KYCheckBox @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : AppCompatImageView(context,attrs), Checkable {
    private var mCheckChangedListener: OnCheckChangedListener? = null
    private  var checkedImgRes : Int = R.mipmap.check_box_defalut_checked
    private  var unCheckedImgRes : Int = R.drawable.shape_check_box_defalut_unchecked
    private  var mCheck : Boolean = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.KYCheckBox)
        mCheck= array.getBoolean(R.styleable.KYCheckBox_isChecked,mCheck)
        checkedImgRes =array.getResourceId(R.styleable.KYCheckBox_checkedImg,checkedImgRes)
        unCheckedImgRes = array.getResourceId(R.styleable.KYCheckBox_uncheckedImg,unCheckedImgRes)
        changeUI()
        array.recycle()

        this.setOnClickListener {
            isChecked = !mCheck
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
    override fun setChecked(checked: Boolean) {
        // Returning early on an unchanged value keeps the listener quiet: setChecked(true) while
        // already checked does nothing.
        if (mCheck == checked) return
        toggle()
    }
    private fun changeUI() {
        if (mCheck) {    //选中
            setImageResource(checkedImgRes)
        } else {  //未选中
            setImageResource(unCheckedImgRes)
        }
    }
    override fun isChecked(): Boolean  = mCheck

    override fun toggle() {
        mCheck = !mCheck
        changeUI()
        if (mCheckChangedListener != null) {
            mCheckChangedListener!!.onCheckChanged(mCheck)
        }
    }

    fun setOnCheckChangedListener(checkChangedListener: OnCheckChangedListener?) {
        mCheckChangedListener = checkChangedListener
    }

    interface OnCheckChangedListener {
        fun onCheckChanged(check: Boolean)
    }
}
