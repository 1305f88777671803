/*
 * Stacks one full-size, stretched image per background resource and starts them all transparent.
 * updateState then cross-fades the images as the caller reports a position and a progress.
 */
package cc.velnomex.ky.psycho.featHome.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

class PsychoFeatHomeTopBgView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {

    /**
     * Earlier backgrounds are removed first. Later ids are drawn on top of earlier ones.
     */
    fun setTopBg(bgResIds: MutableList<Int>) {
        removeAllViews()
        bgResIds.forEach { isId ->
            val areaBg = AppCompatImageView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageResource(isId)
                scaleType = ImageView.ScaleType.FIT_XY
                alpha = 0F
            }
            addView(areaBg)
        }
    }

    // Cross-fades between the background at pos and the next one.
    fun updateState(pos: Int, progress: Float) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            childAt.alpha = 0F
        }
        // getChildAt returns null outside the child range, so at the last position there is no
        // next view. For example, pos 1 with progress 0.3 gives child 1 an alpha of 0.7 and child
        // 2 an alpha of 0.3.
        val view = getChildAt(pos)
        view?.alpha = 1 - progress

        val nextView = getChildAt(pos + 1)
        nextView?.alpha = progress
    }

}
