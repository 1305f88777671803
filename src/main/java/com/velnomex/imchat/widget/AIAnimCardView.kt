/*
 * Shows one card with a front and a back face and flips between them using two animator resources:
 * one turns the visible face out while the other turns the hidden face in. Card data and the
 * back-face blur are set directly on the back layout. When the incoming animation ends, the view
 * looks two levels up its parent chain and, if it finds an AIAnimCardWithTextView there, calls its
 * nextAnim so that the flips of a group run one after another.
 */
package com.velnomex.imchat.widget

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velnomex.imchat.R
import com.velnomex.imchat.bean.CardInfoBean
import com.velnomex.imchat.databinding.LayoutAiAnimCardViewBinding

/**
 * @Description 玩家的ai牌
 */
class AIAnimCardView : FrameLayout, Animator.AnimatorListener {

    lateinit var mRightOutSet: Animator
    lateinit var mLeftInSet: Animator
    private var mIsShowBack = false

    /**
     * Inflated without a parent, so the constructor must add binding.root itself before anything
     * is visible.
     */
    val binding = LayoutAiAnimCardViewBinding.inflate(LayoutInflater.from(context))

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
        initAnimSet()
        // The blur starts fully transparent; only showBack raises it, to 0.8.
        binding.back.blurImg.alpha = 0f
    }

    private fun initAnimSet(){
        mRightOutSet = AnimatorInflater.loadAnimator(context, R.animator.right_out)
        mLeftInSet = AnimatorInflater.loadAnimator(context, R.animator.left_in)
        // Only the incoming animator has this view as its listener, so onAnimationEnd fires once
        // per flip, after the new face has finished turning in.
        mLeftInSet.addListener(this)
    }

    fun showBack() {
        binding.back.blurImg.alpha = 0.8f
        binding.back.root.visibility = View.VISIBLE
        binding.front.root.visibility = View.GONE
    }

    fun addCardInfo(bitmap: Bitmap, cardInfoBean: CardInfoBean) {
        binding.back.cardImg.setImageBitmap(bitmap)
        binding.back.cardName.text = cardInfoBean.name
        // A wei of 0 shows cardPostion; any other value, such as 1, hides it.
        if(cardInfoBean.wei == 0){
            binding.back.cardPostion.visibility = View.VISIBLE
        }else{
            binding.back.cardPostion.visibility = View.GONE
        }
    }

    fun flipCard() {
        // mIsShowBack sets the direction: false turns the front out and the back in, true does the
        // reverse, and each call toggles the flag.
        if (!mIsShowBack) {
            mRightOutSet.setTarget(binding.front.root)
            mLeftInSet.setTarget(binding.back.root)
            mIsShowBack = true
        } else {
            mRightOutSet.setTarget(binding.back.root)
            mLeftInSet.setTarget(binding.front.root)
            mIsShowBack = false
        }
        mRightOutSet.start()
        mLeftInSet.start()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        try {

            // The grandparent is checked, not the parent. If either level is missing or is not a
            // ViewGroup, container stays null and the chain stops here.
            var container: ViewGroup? = null
            parent?.let {
                if(parent is ViewGroup){
                    parent.parent?.let {
                        if(parent.parent is ViewGroup){
                            container = parent.parent as ViewGroup
                        }
                    }
                }
            }

            container?.let {
                if(it is AIAnimCardWithTextView){
                    it.nextAnim()
                }
            }

        } catch (e: Exception) {

        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
