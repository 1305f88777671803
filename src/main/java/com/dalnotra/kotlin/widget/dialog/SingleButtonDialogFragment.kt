/*
 * Dialog fragment with an optional title, an optional description and one confirm button, built
 * through newInstance. The texts travel in the arguments Bundle and are read back in
 * onViewCreated, where each empty or absent value hides its view. A confirm tap runs the stored
 * block and then dismisses. Touches outside the dialog do not cancel it.
 */
package com.dalnotra.kotlin.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.base.BaseDialogFragmentWithViewBinding
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.kotlin.ui.databinding.DialogTypeConfirmSingleBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SingleButtonDialogFragment :
    BaseDialogFragmentWithViewBinding<DialogTypeConfirmSingleBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTypeConfirmSingleBinding {
        // The inflated root is not attached to container here; it is returned for the base class
        // to use.
        return DialogTypeConfirmSingleBinding.inflate(LayoutInflater.from(context), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //去除dialog进出场动画
        dialog?.window?.setWindowAnimations(0)
        dialog?.setCanceledOnTouchOutside(false)

        // A missing key or a null desc falls back to an empty string, which hides that view below.
        val title = arguments?.getString("title") ?: ""
        val desc = arguments?.getString("desc") ?: ""
        val confirm = arguments?.getString("confirm") ?: ""

        if (title.isNotEmpty()) {
            binding.title.visible()
            binding.title.text = title
        } else {
            binding.title.gone()
        }

        if (desc.isNotEmpty()) {
            binding.desc.visible()
            binding.desc.text = desc
        } else {
            binding.desc.gone()
        }

        if (confirm.isNotEmpty()) {
            binding.confirmText.visible()
            binding.confirmText.text = confirm
        } else {
            // With no confirm text the button is hidden, so the dialog shows no button.
            binding.confirmText.gone()
        }

        // The block runs before dismissing. dismissAllowingStateLoss avoids the exception a plain
        // dismiss throws once state has been saved.
        binding.confirmText.setOnClickListener {
            mBlock?.invoke()
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_290)
    }

    /**
     * Held only on this instance, not in the Bundle, so a fragment re-created from its arguments
     * has no block, and confirm just dismisses.
     */
    private var mBlock: (() -> Unit)? = null

    companion object {

        /**
         * Only desc is nullable. For example, newInstance(title = "A") stores an empty desc and
         * confirm, so only the title shows and no button appears.
         */
        fun newInstance(
            title: String = "",
            desc: String? = "",
            confirm: String = "",
            block: (() -> Unit)? = null,
        ): SingleButtonDialogFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("desc", desc)
            bundle.putString("confirm", confirm)
            val fragment = SingleButtonDialogFragment()
            fragment.mBlock = block
            fragment.arguments = bundle
            return fragment
        }
    }
}
