/*
 * A vertical progress display that shows the same integer both as text and as the progress bar's
 * value, with a name label under it.
 */
package cc.velnomex.kymeditation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.velnomex.kymeditation.databinding.LayoutVerticalNumProgressViewBinding

class VerticalNumProgressView : FrameLayout {

    val binding = LayoutVerticalNumProgressViewBinding.inflate(LayoutInflater.from(context))
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    fun addProgress(progress: Int, progressName: String) {
        binding.progressNum.text = progress.toString()
        binding.progressName.text = progressName
        // The bar clamps the value to its own range, but the text shows the raw number.
        binding.progress.progress = progress
    }

    fun setProgressRes(res: Int) {
        // res must be a drawable resource id. This replaces the bar's whole progress drawable.
        binding.progress.progressDrawable = resources.getDrawable(res , null)
    }
}
