/*
 * Wraps one AIAnimCardView and links it into a chain of sibling cards ordered by the string tags
 * "0", "1", "2" and so on. Card data arrives as a downloaded bitmap that is passed to the inner
 * view. startFlipAnim may scroll a NestedScrollView and then flips the card. When that flip ends,
 * the inner view calls nextAnim here, which finds the sibling tagged one higher and starts its
 * flip. The scroll view is known only after addCardInfoAndScroll.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.imchat.bean.CardInfoBean
import com.velnomex.imchat.databinding.LayoutAiAnimCardWithTextBinding
import com.kotlin.ui.widget.utils.DeviceTools

/**
 * @Description 玩家的ai牌
 */
class AIAnimCardWithTextView : FrameLayout {
    val binding = LayoutAiAnimCardWithTextBinding.inflate(LayoutInflater.from(context))

    private var bitmap: Bitmap? = null
    private var scrollView: NestedScrollView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
    }

    fun startFlipAnim() {
        val location = IntArray(2)
        this.getLocationInWindow(location)

        // Uses the view's top y in the window. With a 2400 px window, y 1500 (above 1200) scrolls
        // to 2400, y 700 (below 800) scrolls to 0, and y 1000 leaves the scroll alone. With no
        // scrollView, nothing scrolls.
        if(location[1] > DeviceTools.windowHeight / 2){
            scrollView?.smoothScrollTo(0, DeviceTools.windowHeight, 500)
        }else if(location[1] < DeviceTools.windowHeight / 3){
            scrollView?.smoothScrollTo(0, 0, 500)
        }

        binding.aiAnimCardView.flipCard()
    }

    fun nextAnim() {
        try {
            // The tag must be a String holding an integer, so "1" gives 2. Any other tag throws,
            // and the catch below ends the chain.
            val nextTag = (tag as String).toInt() + 1
            parent?.let {
                if (parent is ViewGroup) {
                    var nextView: View? = null
                    for (k in 0 until (parent as ViewGroup).childCount) {
                        val child = (parent as ViewGroup).getChildAt(k)
                        // Tags are compared as Strings. After the last card no sibling matches, so
                        // no further card flips.
                        if (child.tag == nextTag.toString()) {
                            nextView = child
                            break
                        }
                    }

                    (nextView as? AIAnimCardWithTextView)?.let {
                        (nextView as? AIAnimCardWithTextView)?.startFlipAnim()
                    }
                }
            }

        }catch (e: Exception){

        }
    }

    fun addCardInfo(cardInfoBean: CardInfoBean, imgUrl: String) {
        ImageLoader.downImage(this.context, imgUrl) {
            bitmap = it
            bitmap?.let {
                binding.aiAnimCardView.addCardInfo(it, cardInfoBean)
            }
        }
    }

    fun addCardInfoAndShowBack(cardInfoBean: CardInfoBean, imgUrl: String){
        addCardInfo(cardInfoBean, imgUrl)
        // showBack is called right after the download is handed off, not from inside its callback.
        binding.aiAnimCardView.showBack()
    }

    fun addCardInfoAndScroll(cardInfoBean: CardInfoBean, imgUrl: String, scrollView: NestedScrollView) {
        this.scrollView = scrollView
        ImageLoader.downImage(this.context, imgUrl) {
            bitmap = it
            bitmap?.let {
                binding.aiAnimCardView.addCardInfo(it, cardInfoBean)
            }
        }
    }
}
