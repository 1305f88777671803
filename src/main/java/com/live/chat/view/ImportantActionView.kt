/*
 * Wraps an inflated action layout with an icon, a caption and a red-point badge. Callers set the
 * icon and caption with addImageAndText and toggle the badge with showRedPoint and hideRedPoint.
 */
package com.live.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.live.chat.databinding.LayoutActionViewBinding

class ImportantActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding by lazy { LayoutActionViewBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
    }

    fun addImageAndText(@DrawableRes res: Int, text: String) {
        binding.actionImg.setImageResource(res)
        binding.actionText.text = text
    }

    fun showRedPoint() {
        binding.redPoint.visibility = VISIBLE
    }

    fun hideRedPoint() {
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        binding.redPoint.visibility = INVISIBLE
    }

}
