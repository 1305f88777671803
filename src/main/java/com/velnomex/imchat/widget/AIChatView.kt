/*
 * Wraps the inflated AI welcome item layout in a FrameLayout. Callers reach its views through the
 * public binding.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnomex.imchat.databinding.LayoutItemAiWelcomeBinding

class AIChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = LayoutItemAiWelcomeBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }
}
