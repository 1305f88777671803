/*
 * Animates a view's height by rewriting its layout params on each frame of a 500 ms int animator.
 * animOpen grows the view from a share of its measured height up to the full height. animClose
 * shrinks it from its current height down to the same kind of share.
 */
package com.dalnotra.kotlin.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

object AnimUtils {


    /**
     * 传入一个视图 和 扩展几分之二的scale，来确定是放大还是缩小高度
     * @param view 视图view
     * @param line 高度几分之一值
     */
    fun animOpen(view: View, line: Int) {
        //传入的view是布局里的view，初始化的时候高度为0，需要手动计算，
        view.measure(0, 0)
        val end = view.measuredHeight
        val start = end / line * 2
        createDropAnim(view, start, end).start()

    }

    fun animClose(view: View, line: Int) {
        val start = view.height //如果传入控件是可见的状态，那么直接获取高度就可以了
        val end = start / line * 2
        val animator = createDropAnim(view, start, end)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

            }
        })
        animator.start()

    }

    /**
     * @param view  控件
     * @param start 动画开始前的高度
     * @param end   动画 结束时的高度
     */
    fun createDropAnim(view: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.setDuration(500)
        //设置变化监听
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            // Assigning layoutParams again requests a new layout, so the new height shows on
            // screen.
            view.layoutParams = layoutParams
        }
        return animator
    }

}
