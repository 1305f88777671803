/*
 * Connects an indicator to either a ViewPager or a ViewPager2 and forwards only scroll progress
 * (page index and offset ratio) to an IPageChangeCallback. bind first detaches whatever was
 * registered before, then wraps the callback in the matching pager listener type, stores that
 * listener and the view, and registers it. setCurrentItem and clearLastCallback check the stored
 * view's runtime type, so they act on whichever pager was bound last.
 */
package com.kotlin.ui.widget.indicator

import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * des  viewpager滑动监听绑定
 */

class MIndicatorBinder {

    //当前绑定的view
    private var nowBindView: View? = null
    //当前绑定的回调
    private var nowCallback1: ViewPager.OnPageChangeListener? = null
    /**
     * Only one of the two listener fields is used at a time; the type of nowBindView decides
     * which, so a leftover value in the other field is ignored.
     */
    private var nowCallback2: ViewPager2.OnPageChangeCallback? = null


    fun bind(callback: IPageChangeCallback, view: View) {
        // Clearing first keeps at most one listener attached; if view is neither pager type,
        // nothing is bound and nowBindView stays null.
        clearLastCallback()
        when (view) {
            is ViewPager -> {
                bind1(callback, view)
                nowBindView = view
            }
            is ViewPager2 -> {
                bind2(callback, view)
                nowBindView = view
            }
            else -> Log.e("lzdTest", "indicator bind error，targetId is not ViewPager/ViewPager2")
        }
    }

    /**
     * Does nothing when no pager is bound.
     */
    fun setCurrentItem(ind: Int) {
        when (nowBindView) {
            is ViewPager -> (nowBindView as ViewPager).setCurrentItem(ind)
            is ViewPager2 -> (nowBindView as ViewPager2).setCurrentItem(ind)
        }
    }

    fun clearLastCallback() {
        when (nowBindView) {
            is ViewPager -> nowCallback1?.let { (nowBindView as ViewPager).removeOnPageChangeListener(it) }
            is ViewPager2 -> nowCallback2?.let { (nowBindView as ViewPager2).unregisterOnPageChangeCallback(it) }
        }
        nowBindView = null
    }

    private fun bind2(callback: IPageChangeCallback, view: ViewPager2) {
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                callback.onPageScroll(position, positionOffset)
            }
        }
        nowCallback2 = pageCallback
        view.registerOnPageChangeCallback(pageCallback)
    }

    private fun bind1(callback: IPageChangeCallback, view: ViewPager) {
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                callback.onPageScroll(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        nowCallback1 = pageListener
        view.addOnPageChangeListener(pageListener)
    }

    interface IPageChangeCallback {
        fun onPageScroll(nowTab: Int, offsetRatio: Float)
    }
}
