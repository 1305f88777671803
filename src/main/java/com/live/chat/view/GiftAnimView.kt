/*
 * Short-lived banner that announces a gift. addGift fills in the sender, gift name and images, and
 * startGiftAnim then slides the banner in from the left. After a pause it moves the banner up and
 * fades it out, then removes it from its parent. Call addGift before startGiftAnim, and treat each
 * instance as single use because it detaches itself when done.
 */
package com.live.chat.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.live.chat.bean.GiftData
import com.live.chat.databinding.LayoutAnimGiftViewBinding

class GiftAnimView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {


    val binding: LayoutAnimGiftViewBinding = LayoutAnimGiftViewBinding.inflate(LayoutInflater.from(context))

    init {
        // Starts fully transparent so it stays hidden until the entry animation actually starts.
        alpha = 0f
        addView(binding.root)
    }


    fun addGift(data: GiftData) {
        binding.giftName.text = "送" + data.name
        binding.nickName.text = data.nickName
        ImageLoader.loadHeader(context, data.avatar, binding.avatar)
        ImageLoader.load(context, data.image, binding.giftImg)
    }


    fun startGiftAnim() {
        // Posting defers the work until after layout, so width is measured. Without it, width
        // could be 0 and nothing would slide.
        post {
            // Starts one full width to the left of its resting position, so a 300 px wide banner
            // moves from -300 to 0.
            val valueAnimation = ObjectAnimator.ofFloat(this, "translationX", -width.toFloat(), 0f)
            valueAnimation.duration = 200
            valueAnimation.interpolator = DecelerateInterpolator()
            valueAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The banner stays on screen for roughly 200 ms in, 2300 ms of hold and 200 ms
                    // out.
                    postDelayed({
                        startOutAnim()
                    }, 2300L)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    alpha = 1f
                }

            })
            valueAnimation.start()
        }
    }

    internal fun startOutAnim() {
        // The upward move and the fade target the same view and run together over 200 ms.
        ViewCompat.animate(binding.rootView).setDuration(200)
            .translationYBy(-height.toFloat()).setInterpolator(AccelerateInterpolator()).start()

        ViewCompat.animate(binding.rootView).setDuration(200)
            .alpha(0f).setListener(object : ViewPropertyAnimatorListener{
                override fun onAnimationStart(view: View) {

                }

                // Removal is tied to the end of the fade, so finished banners do not pile up in
                // the parent.
                override fun onAnimationEnd(view: View) {
                    (parent as? ViewGroup)?.removeView(this@GiftAnimView)

                }

                override fun onAnimationCancel(view: View) {

                }

            }).start()

    }


}
