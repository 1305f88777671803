/*
 * Shows a looping stream of chat bubbles, each with an avatar and a message, that pop in and then
 * float upward. Five inflated bubble views form a ring through their tags. initData starts the
 * first bubble. When a bubble finishes scaling in, it advances the shared animPos and schedules
 * the next bubble in the ring 700 ms later. Items are taken from the list in turn, and the index
 * starts again at 0 after the last one.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.ChatPopItem

import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.widget.img.ImageLoader

class TeaAnimView(context: Context) : FrameLayout(context) {
    var data: ArrayList<String> = arrayListOf()
    var ll1: LinearLayout? = null
    var ll2: LinearLayout? = null
    var ll3: LinearLayout? = null
    var ll4: LinearLayout? = null
    var ll5: LinearLayout? = null
    var fl: FrameLayout? = null
    var dp24 = context.resources.getDimension(R.dimen.dp_24)
    var dp73 = context.resources.getDimension(R.dimen.dp_73)

    var offset: Float
    /**
     * Shared by all five bubbles, so the list order runs on across the ring.
     */
    var animPos = 0 //当前展示的数据下标
    /**
     * Size of the list from the last initData call; animPos wraps against this.
     */
    var n = 0

    init {
        val root = inflate(context, R.layout.layout_tea_room_ing_anim, null)
        fl = root.findViewById(R.id.fl)
        addView(root)

        val item1 = inflate(context, R.layout.layout_tea_room_ing_anim_item, null)
        ll1 = item1.findViewById(R.id.ll)
        val item2 = inflate(context, R.layout.layout_tea_room_ing_anim_item, null)
        ll2 = item2.findViewById(R.id.ll)
        val item3 = inflate(context, R.layout.layout_tea_room_ing_anim_item, null)
        ll3 = item3.findViewById(R.id.ll)
        val item4 = inflate(context, R.layout.layout_tea_room_ing_anim_item, null)
        ll4 = item4.findViewById(R.id.ll)
        val item5 = inflate(context, R.layout.layout_tea_room_ing_anim_item, null)
        ll5 = item5.findViewById(R.id.ll)

        fl?.addView(item1)
        fl?.addView(item2)
        fl?.addView(item3)
        fl?.addView(item4)
        fl?.addView(item5)

        // 每个气泡的 tag 指向下一个要播放动画的气泡，形成循环
        ll1?.let {
            toLocation(it)
            it.tag = ll2
        }
        ll2?.let {
            toLocation(it)
            it.tag = ll3
        }
        ll3?.let {
            toLocation(it)
            it.tag = ll4
        }
        ll4?.let {
            toLocation(it)
            it.tag = ll5
        }
        ll5?.let {
            toLocation(it)
            it.tag = ll1
        }
        offset = (context.resources.getDimension(R.dimen.dp_73) - 2 * context.resources.getDimension(
                R.dimen.dp_24)) / 3
    }

    fun initData(data: List<ChatPopItem>) {
        // An empty list starts no chain, so anim never runs and animPos is never wrapped against
        // an n of 0.
        if (CollectionUtil.isEmpty(data)) {
            return
        }
        n = data.size
        ll1?.let {
            anim(it, data)
        }
    }


    /**
     * Resets a bubble to its start state: zero scale, moved dp_5 right and down by dp73 - dp24.
     * The pivot at (0, dp24) makes the later scale-up grow out from the left edge at dp24 height.
     */
    private fun toLocation(view: View) {

        view.scaleY = 0f
        view.scaleX = 0f
        view.translationX = context.resources.getDimension(R.dimen.dp_5)
        view.translationY = dp73 - dp24
        view.pivotX = 0f
        view.pivotY = dp24

    }


    private fun anim(item: View, data: List<ChatPopItem>) {

        // animPos stays below data.size only because it wraps against n, which initData takes from
        // this same list.
        val chatPopItem = data.get(animPos)

        // Each bubble is reused every fifth step, and without this reset it would keep its raised,
        // full-size end state.
        toLocation(item)
        val tv = item.findViewById<TextView>(R.id.tv)
        tv.text = chatPopItem.message
        ImageLoader.loadHeader(context, chatPopItem.avatar, item.findViewById<ImageView>(R.id.iv))

        val scaleX = ObjectAnimator.ofFloat(item, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(item, "scaleY", 0f, 1f)
        scaleX.duration = 500L
        scaleY.duration = 500L
        // Only scaleX drives the chain. With the 700 ms delay, each bubble starts 1200 ms after
        // the one before it, and a bubble lives 3500 ms. So about three are visible at once, and a
        // bubble is reused only 6000 ms after it started, after its own run has ended.
        scaleX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Example with n = 3: animPos goes from 2 to 3, which exceeds n - 1, so it wraps
                // to 0.
                animPos++
                if (animPos > n - 1) {
                    animPos %= n
                }
                // The tag set in init names the next bubble in the ring; ll5 points back to ll1.
                val nextView = item.tag as View
                nextView.postDelayed({
                    anim(nextView, data)
                }, 700L)
            }
        })
        // Rises dp73 in total and ends dp24 above its layout position.
        val translationY = ObjectAnimator.ofFloat(item, "translationY", dp73 - dp24, -dp24)
        translationY.duration = 3000L
        AnimatorSet().let {
            it.interpolator = LinearInterpolator()
            // Both scales run together for 500 ms, then the rise runs for 3000 ms; the linear
            // interpolator applies to all three.
            it.play(scaleX).with(scaleY).before(translationY)
            it.start()
        }
    }
}
