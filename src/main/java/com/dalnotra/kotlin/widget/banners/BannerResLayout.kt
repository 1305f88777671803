/*
 * Shows a looping image banner from a list of ResourceContent, hidden until it is given at least
 * one item. addBannerData stores the caller's list, toggles visibility, installs or refreshes the
 * adapter and starts a 3 second auto-advance. For two or more items the adapter reports an almost
 * endless count and maps positions back by modulo, while scroll state changes pause and resume the
 * loop. Taps post a router event carrying the item's redirectForApp.
 */
package com.dalnotra.kotlin.widget.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.bean.ResourceContent
import com.kotlin.ui.databinding.LayoutBannerResBinding

import org.greenrobot.eventbus.EventBus

class BannerResLayout : FrameLayout, Runnable, ViewPager.OnPageChangeListener {

    private var pageDatas: MutableList<ResourceContent> = ArrayList()
    /**
     * Inflated without a parent; the two-argument constructor adds its root after all initializers
     * and init blocks have run.
     */
    val inflate = LayoutBannerResBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(inflate.root)
    }

    private val bannerPager: ViewPager = inflate.bannerPager

    init {
        bannerPager.addOnPageChangeListener(this)
        // Starts hidden so the banner takes no space before data arrives.
        visibility = View.GONE
    }

    /**
     * The list is kept by reference, not copied, so the caller's own list is what the adapter
     * reads.
     */
    fun addBannerData(datas: MutableList<ResourceContent>, radius: Float = 0f) {
        // When a different list is passed, the previously stored list, which is the earlier
        // caller's object, is emptied before being replaced.
        if (pageDatas !== datas) pageDatas.clear()
        pageDatas = datas
        if (pageDatas.isEmpty()) {
            visibility = View.GONE
            return
        }else {
            visibility = View.VISIBLE
        }

        if (bannerPager.adapter == null) {
            // radius is fixed on the first non-empty call; later calls only refresh the adapter
            // and their radius goes unused.
            bannerPager.adapter = BannerPageAdapter(radius)
        } else {
            bannerPager.adapter?.notifyDataSetChanged()
        }
        startAutoLoop()
    }

    /*******************************************轮询*************************************** */
    private fun startAutoLoop() {
        // Zero or one item never loops.
        if (pageDatas.size <= 1) return
        this.postDelayed(this, 3000L)
    }

    /**
     * Does not repost; settling back to idle after the scroll does that through
     * onPageScrollStateChanged.
     */
    override fun run() {
        bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (ViewPager.SCROLL_STATE_IDLE == state) {
            startAutoLoop()
        } else {
            cancelAutoLoop()
        }
    }

    private fun cancelAutoLoop() {
        removeCallbacks(this)
    }


    inner class BannerPageAdapter(val radius: Float) : PagerAdapter() {
        override fun getCount() =
            if (pageDatas.size <= 1) pageDatas.size else Int.MAX_VALUE

        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // With 3 items, for example, position 5 maps to index 2.
            val index = position % pageDatas.size
            val view = AppCompatImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val content = pageDatas[index]
            container.addView(view)

            ImageLoader.load(context, content.picUrl, view,radius)
            view.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    EventBus.getDefault().post(Event.RouterEvent(content.redirectForApp))
                }
            })
            return view
        }
    }

}
