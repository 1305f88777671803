/*
 * Shows a small circular copy of a source item in the activity's decor view and flies it onto a
 * target view. startAnim builds and attaches the copy at the given start margins. After layout it
 * animates the copy's margins from its own screen position to the target's, and grows its size
 * from 52dp to the target's width. The copy is then removed by MoveAnimEndListener. Every started
 * set is kept in one shared collection so that destroy can cancel them all.
 */
package cc.velnomex.ky.psycho.featHome.view.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.tools.device.DeviceTools

object NoiseItemMoveAnimHelper {
    const val animTime = 500L
    /**
     * This is shared by all calls because the helper is a singleton, and destroy() reads it.
     */
    private val animatorSet = HashSet<AnimatorSet>()
    /**
     * The starting width and height of the flying view, converted from 52dp to pixels.
     */
    private val startSize = DeviceTools.dip2px(52f)

    fun startAnim(
        activity: Activity,
        sourceItemInfo: SourceItemInfo,
        targetView: View
    ) {
        val moveView = initMoveView(activity, sourceItemInfo)

        // This is posted so the view has been laid out before startMove reads its on-screen
        // position.
        moveView.post {
            startMove(moveView, targetView)
        }
    }

    private fun startMove(moveView: View, targetView: View) {
        val startLocation = IntArray(2)
        moveView.getLocationOnScreen(startLocation)

        val endLocation = IntArray(2)
        targetView.getLocationOnScreen(endLocation)

        // The margins inside the full-screen decor view are set directly to the screen
        // coordinates. X accelerates while Y uses AnticipateInterpolator, which dips back briefly
        // before heading to the target, so the path curves instead of running straight.
        val animationX = ValueAnimator.ofInt(startLocation[0], endLocation[0])
        animationX.interpolator = AccelerateInterpolator()
        animationX.addUpdateListener {
            val x = it.animatedValue as Int
            val params = moveView.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = x
            moveView.layoutParams = params
        }
        animationX.duration = animTime
        val animationY = ValueAnimator.ofInt(startLocation[1], endLocation[1])
        animationY.interpolator = AnticipateInterpolator()
        animationY.addUpdateListener {
            val y = it.animatedValue as Int
            val params = moveView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = y
            moveView.layoutParams = params
        }
        animationY.duration = animTime

        // Width and height share one value, so the view stays square and ends as wide as the
        // target.
        val animatorSize = ValueAnimator.ofInt(startSize, targetView.width)
        animatorSize.interpolator = LinearInterpolator()
        animatorSize.addUpdateListener {
            val y = it.animatedValue as Int
            val params = moveView.layoutParams
            params.width = y
            params.height = y
            moveView.layoutParams = params
        }
        animatorSize.duration = animTime


        val set = AnimatorSet()
        set.playTogether(animationX, animationY, animatorSize)
        set.start()
        set.addListener(MoveAnimEndListener(moveView))
        animatorSet.add(set)
    }


    /**
     * The decor view is cast to FrameLayout, so a decor view of any other type throws here. The
     * background is set only when playBgMap has an entry for itemId.
     */
    private fun initMoveView(activity: Activity, sourceItemInfo: SourceItemInfo): View {
        val moveView = AppCompatImageView(activity)
        val layoutParams = FrameLayout.LayoutParams(startSize, startSize)
        layoutParams.leftMargin = sourceItemInfo.startX
        layoutParams.topMargin = sourceItemInfo.startY
        PlayHelper.playBgMap[sourceItemInfo.itemId]?.let {
            moveView.setBackgroundResource(it)
        }
        sourceItemInfo.apply {
            ImageLoader.loadCircle(activity, img, moveView)
        }
        moveView.layoutParams = layoutParams
        val decorView = activity.window.decorView as FrameLayout
        decorView.addView(moveView)
        return moveView
    }

    /**
     * Because cancel reaches onAnimationEnd, any view still in flight is also removed from its
     * window.
     */
    fun destroy() {
        animatorSet.forEach { it.cancel() }
        animatorSet.clear()
    }

    /**
     * startX and startY are pixel margins inside the decor view, which is where the copy first
     * appears.
     */
    data class SourceItemInfo(
        val itemId: String,
        val startX: Int,
        val startY: Int,
        val img: String
    )
}
