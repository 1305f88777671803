/*
 * Detaches the given view from its parent when the animation ends; the start, repeat and cancel
 * callbacks do nothing.
 */
package cc.velnomex.ky.psycho.featHome.view.widget

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

class MoveAnimEndListener(
    private val moveView: View
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    /**
     * A cancelled Animator also calls onAnimationEnd, so the view is removed whether the animation
     * finishes or is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
       (moveView.parent  as? ViewGroup)?.removeView(moveView)
    }
}
