/*
 * Shows a swiping image banner built from an ADBean's contents, with indicator dots and a timed
 * auto-advance. addBannerData copies the contents into pageDatas, rebuilds the dots, installs or
 * refreshes the inner adapter and starts the loop. For two or more pages the adapter reports an
 * almost endless page count and maps each position back onto pageDatas by modulo, so the banner
 * can keep moving forward. ViewPager callbacks update the dots, send an exposure event per
 * selected page, and pause or resume the loop. Taps post a router event with the page url and
 * record click events.
 */
package com.dalnotra.kotlin.widget.banners

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.ad.ADBean
import com.dalnotra.kotlin.entity.bean.ad.AdInfoBean
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.R

import org.greenrobot.eventbus.EventBus

class BannerFrameLayout : FrameLayout, Runnable, ViewPager.OnPageChangeListener {
    /**
     * Set by addBannerData and sent with the exposure and click events.
     */
    var adId: String? = null
    var adBean: ADBean? = null

    /**
     * 圆角
     */
    private var radius = 0f
    private val TAG = "BannerFrameLayout"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Read by the adapter in instantiateItem and by onPageSelected; it is replaced, not edited, on
     * each addBannerData call.
     */
    private var pageDatas: MutableList<AdInfoBean> = ArrayList()

    // Layout must be inflated before the views below are looked up
    init {
        inflate(context, R.layout.layout_banner, this)
    }

    private val bannerPager: ViewPager = findViewById<ViewPager>(R.id.bannerPager)
    private val indicatorGroup: LinearLayout = findViewById<LinearLayout>(R.id.indicatorGroup)

    init {
        // Lets onPageSelected and onPageScrollStateChanged drive the dots and the loop.
        bannerPager.addOnPageChangeListener(this)
    }

    /**
     * Both colors are applied only when dots are built or changed, so a new value shows at the
     * next data load or page change.
     */
    @ColorInt
    var colorIndicatorCurrent = Color.WHITE

    @ColorInt
    var colorIndicatorOther = Color.parseColor("#D9DFE0F5")

    fun addBannerData(adBean: ADBean, adId: String) {
        this.adId = adId
        this.adBean = adBean
        pageDatas.clear()
        // pageDatas holds a copy of adBean.contents, so the adapter reads this class's own list.
        pageDatas = ArrayList(adBean.contents)
        // Empty contents return here after the adapter is told of the change: the indicators,
        // loop and exposure event are left untouched.
        if (pageDatas.isEmpty()) {
            bannerPager.adapter?.notifyDataSetChanged()
            return
        }

        // A single page gets no dots, since there is nothing to switch between.
        if (pageDatas.size > 1) {
            addIndicator()
        } else {
            indicatorGroup.removeAllViews()
        }
        // Set before the adapter is created or refreshed, so pages created afterwards load with
        // this corner radius.
        radius = adBean.templateOpts.radius

        if (bannerPager.adapter == null) {
            bannerPager.adapter = BannerPageAdapter()
        } else {
            bannerPager.adapter?.notifyDataSetChanged()
        }
        // Does nothing for one page; otherwise the first advance is posted 3 seconds out.
        startAutoLoop()
        // The first page is shown without an onPageSelected call, so its exposure is recorded here
        // with index 0.
        UMUtils.event(
            RecordUtils.ExpoBanner(
                adBean.id,
                "0",
                adId,
                pageDatas[0].url
            )
        )
    }


    /**
     * @param currentIndex 添加图标的时候初始化当前图片
     */
    private fun addIndicator(currentIndex: Int = 0) {
        indicatorGroup.removeAllViews()
        repeat(pageDatas.size) {
            val view = View(context)
            indicatorGroup.addView(view)
            // The cast holds because LinearLayout.addView without params gives the child
            // LinearLayout.LayoutParams.
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            // The selected dot is 9 by 4 dp and the others are 4 by 4 dp, each with a 3 dp right
            // gap.
            if (it == currentIndex) {
                view.setBackgroundColor(colorIndicatorCurrent)
                layoutParams.width = DeviceTools.dip2px(9f)
                layoutParams.height = DeviceTools.dip2px(4f)
                layoutParams.rightMargin = DeviceTools.dip2px(3f)
            } else {
                view.setBackgroundColor(colorIndicatorOther)
                layoutParams.width = DeviceTools.dip2px(4f)
                layoutParams.height = DeviceTools.dip2px(4f)
                layoutParams.rightMargin = DeviceTools.dip2px(3f)
            }
            view.layoutParams = layoutParams
        }
    }

    /**
     * 变更选择圆点
     * @param currentIndex 当前圆点的小标，需要取模
     */
    private fun changeIndicator(currentIndex: Int) {
        val childCount = indicatorGroup.childCount
        for (i in 0 until childCount) {
            val childAt = indicatorGroup.getChildAt(i)
            val layoutParams = childAt.layoutParams as LinearLayout.LayoutParams
            // currentIndex must already be within the dots' range; onPageSelected reduces the
            // position modulo the page count first.
            if (i == currentIndex) {
                childAt.setBackgroundColor(colorIndicatorCurrent)
                layoutParams.width = DeviceTools.dip2px(9f)
                layoutParams.height = DeviceTools.dip2px(4f)
                layoutParams.rightMargin = DeviceTools.dip2px(3f)
            } else {
                childAt.setBackgroundColor(colorIndicatorOther)
                layoutParams.width = DeviceTools.dip2px(4f)
                layoutParams.height = DeviceTools.dip2px(4f)
                layoutParams.rightMargin = DeviceTools.dip2px(3f)
            }
            childAt.layoutParams = layoutParams
        }
    }


    /*******************************************轮询*************************************** */
    private fun startAutoLoop() {
        // Zero or one page never loops.
        if (pageDatas.size <=1) return
        this.postDelayed(this, 3000L)
    }

    /**
     * Does not repost itself: the smooth scroll leaves the idle state, which cancels pending
     * posts, and settling back to idle posts the next advance.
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
        // Maps the virtual position to a real page, e.g. 3 pages and position 7 give index 1.
        val index = position % pageDatas.size
        changeIndicator(index)
        UMUtils.event(
            RecordUtils.ExpoBanner(
                adBean?.id,
                index.toString(),
                adId,
                pageDatas[index].url
            )
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
        // A user drag also leaves idle, so touching pauses the loop and release restarts the 3
        // second wait.
        if (ViewPager.SCROLL_STATE_IDLE == state) {
            startAutoLoop()
        } else {
            cancelAutoLoop()
        }
    }

    private fun cancelAutoLoop() {
        removeCallbacks(this)
    }


    var ptBannerName: Records.PTBannerName? = null

    /**
     * Passed with every BannerClick event from the adapter.
     */
    var ptBannerInPage: Records.PTBannerInPage? = null

    inner class BannerPageAdapter : PagerAdapter() {
        /**
         * More than one page reports Int.MAX_VALUE so forward paging does not hit an end; zero or
         * one page reports the true count.
         */
        override fun getCount() =
            if (pageDatas.size <= 1) pageDatas.size else Int.MAX_VALUE

        /**
         * instantiateItem returns the page view itself as the key, so comparing the two is enough.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Several positions share one bean, e.g. with 2 pages positions 0, 2 and 4 all show
            // the first.
            val index = position % pageDatas.size
            val view = AppCompatImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val bean = pageDatas[index]
            container.addView(view)

            // radius is read when a page is created, so pages created earlier keep their old
            // corners.
            ImageLoader.load(context, bean.image, view, radius)
            view.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    // bean and index are captured per page, so a click reports the real page
                    // rather than the virtual position.
                    EventBus.getDefault().post(Event.RouterEvent(bean.url))
                    UMUtils.event(
                        RecordUtils.ClkBanner(
                            bean.id.toString(),
                            index.toString(),
                            adId,
                            bean.url
                        )
                    )
                    UMUtils.event(RecordUtils.BannerClick(ptBannerInPage, bean.title, index, bean.url))
                }
            })
            return view
        }
    }
}
