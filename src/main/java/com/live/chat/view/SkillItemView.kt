/*
 * Wraps an inflated layout of one image and one caption. addImageResAndText sets both, and binding
 * is public so callers can reach the views directly.
 */
package com.live.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.live.chat.databinding.LayoutSkillItemViewBinding

class SkillItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding by lazy { LayoutSkillItemViewBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
    }

    fun addImageResAndText(@DrawableRes res: Int, text: String) {
        binding.image.setImageResource(res)
        binding.text.text = text
    }
}
