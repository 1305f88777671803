/*
 * A bottom-gravity dialog fragment with three tappable text rows, each with its own text, colour
 * and callback. newInstance stores the texts and colour resource IDs in the arguments bundle.
 * onViewCreated reads them back with the same keys and binds them to tv1, tv2 and tv3. The
 * callbacks are plain fields that the caller sets on the instance before showing it. Tapping a row
 * runs its callback, dismisses the dialog and reports the click to analytics.
 */
package com.dalnotra.kotlin.widget.dialog.bottomdialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.dalnotra.kotlin.base.BaseDialogFragmentWithViewBinding
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.databinding.DialogTopCornerBottomBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * @描述     带三个按钮的底部弹框
 */

class TopCornerBottomDialog : BaseDialogFragmentWithViewBinding<DialogTopCornerBottomBinding>() {

    /**
     * Held only in fields, unlike the texts and colours in the arguments; any may stay null, in
     * which case a tap only dismisses.
     */
    var mBlock1: (() -> Unit)? = null
    var mBlock2: (() -> Unit)? = null
    var mBlock3: (() -> Unit)? = null

    companion object {

         /**
          * Each colour defaults to black when omitted; named arguments let a caller skip one
          * colour and still pass the following text.
          */
         fun newInstance(
            text1: String,
            @ColorRes color1: Int = android.R.color.black,
            text2: String,
            @ColorRes color2: Int = android.R.color.black,
            text3: String,
            @ColorRes color3: Int = android.R.color.black
        ): TopCornerBottomDialog {
            val bundle = Bundle()
            bundle.putString("text1", text1)
            bundle.putInt("color1", color1)
            bundle.putString("text2", text2)
            bundle.putInt("color2", color2)
            bundle.putString("text3", text3)
            bundle.putInt("color3", color3)
            val fragment = TopCornerBottomDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keys must match those written in newInstance; a missing text leaves the row's text null.
        val text1 = arguments?.getString("text1")
        val color1 = arguments?.getInt("color1").init(android.R.color.black)
        val text2 = arguments?.getString("text2")
        val color2 = arguments?.getInt("color2").init(android.R.color.black)
        val text3 = arguments?.getString("text3")
        val color3 = arguments?.getInt("color3").init(android.R.color.black)

        binding.tv1.text = text1
        // color1 is a colour resource ID, not a colour value, so it is resolved through
        // resources.
        binding.tv1.setTextColor(binding.tv1.resources.getColor(color1))
        binding.tv1.setOnClickListener {
            // The callback runs before dismissal, and dismissAllowingStateLoss still dismisses if
            // the host's state has already been saved.
            mBlock1?.invoke()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tv2.text = text2
        binding.tv2.setTextColor(binding.tv2.resources.getColor(color2))
        binding.tv2.setOnClickListener {
            mBlock2?.invoke()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tv3.text = text3
        binding.tv3.setTextColor(binding.tv3.resources.getColor(color3))
        binding.tv3.setOnClickListener {
            mBlock3?.invoke()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTopCornerBottomBinding {
        // Passing false for attachToParent means container only supplies layout parameters, and
        // the root is returned unattached.
        return DialogTopCornerBottomBinding.inflate(inflater, container, false)
    }

}
