/*
 * A FrameLayout that inflates a share-item layout through view binding and shows one icon with a
 * caption. Callers fill it through addImgAndText after construction; until then the layout's own
 * defaults are displayed.
 */
package cc.velnomex.share.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.velnomex.share.databinding.LayoutShareItemViewBinding

class ShareItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LayoutShareItemViewBinding

    init {
        // The layout is inflated without a parent, so its root's XML layout params are dropped,
        // and addView then applies FrameLayout's default params.
        binding = LayoutShareItemViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * shareChannel is the caption to show, not a ShareChannel value; imgRes must be a drawable
     * resource id.
     */
    fun addImgAndText(imgRes: Int, shareChannel: String) {
        binding.shareChannelText.text = shareChannel
        binding.shareImg.setImageResource(imgRes)
    }
}
