/*
 * Renders a voice-message bubble. Its background shows whether the current user sent it, its label
 * shows the duration in seconds, and its width scales with that duration. The layout is inflated
 * once and added as the only child. Callers configure it through isSelfSend and reach the
 * animation image through animImg.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.velnomex.imchat.R
import com.velnomex.imchat.databinding.LayoutSoundViewBinding
import com.kotlin.ui.widget.utils.UITools

class IMSoundView @JvmOverloads constructor(context:Context,attrs: AttributeSet? =null):FrameLayout(context,attrs) {

    val binding = LayoutSoundViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun isSelfSend(selfSend: Boolean,soundDuration:Int?){
        if(selfSend){
            binding.rootgroup.setBackgroundResource(R.drawable.rect_r4_e3e6fa)
        }else{
            binding.rootgroup.setBackgroundResource(R.drawable.rect_r4_ffffff)
        }
        binding.timeText.text = "${soundDuration}s"
        val lp = binding.rootView.layoutParams
        // Width grows with the duration (230dp per minute), at least 67dp
        var maxWidth = (soundDuration!!/60.0 * UITools.dpNumValue2dpIdPxValue(230,context)).toInt()
        // For example, 10s gives 10/60 × 230dp ≈ 38dp, which is below the floor, so the width
        // becomes 67dp. A null duration throws at the !! above, before any width is set.
        if(maxWidth < UITools.dpNumValue2dpIdPxValue(67,context)){
            maxWidth = UITools.dpNumValue2dpIdPxValue(67,context)
        }
        lp.width =  maxWidth
        binding.rootView.layoutParams = lp

    }

    fun animImg():AppCompatImageView{
        return binding.animImg
    }

}
