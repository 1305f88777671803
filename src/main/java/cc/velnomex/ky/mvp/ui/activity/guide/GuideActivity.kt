/*
 * Runs a four-page swipeable guide. Each page shows an image with its own bottom padding, and each
 * page selection swaps the indicator image, swaps the complete and skip buttons, and logs a view
 * event. Completing or skipping stores the KEY_GUIDE_COMPLETE flag, opens the home activity by
 * class name, finishes this screen and logs which page the user was on.
 */
package cc.velnomex.ky.mvp.ui.activity.guide

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.guide.GuideContract
import cc.velnomex.ky.mvp.presenter.guide.GuidePresenter

import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView

class GuideActivity : BaseActivity<ApiService, CacheService, GuidePresenter, Any>(), GuideContract.IGuideView {

    override fun getLayoutResId() = R.layout.activity_guide

    override fun getMultiStateView(): MultiStateView = findViewById<View>(R.id.msv) as MultiStateView

    override fun getBToolbar(): BToolbar = findViewById<View>(R.id.bToolbar) as BToolbar

    override fun getPresenter(): GuidePresenter {
        return GuidePresenter(this)
    }

    override fun initData() {
    }

    override fun showContentView(data: Any?) {
    }

    /**
     * Indexed by page position at every page change, so it must hold as many entries as
     * GuideAdapter.getCount returns (4). Otherwise selecting a later page throws an index error.
     */
    val resIndicator = arrayOf(R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three, R.mipmap.guide_four)

    override fun initView() {
        super.initView()
        findViewById<ViewPager>(R.id.guidePager).adapter = GuideAdapter()
        // Logs the first page here because ViewPager does not call onPageSelected for the
        // initially shown item.
        UMUtils.event(RecordUtils.ViewGuideseries("1"))
        findViewById<ViewPager>(R.id.guidePager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Position 3 is the last of the four pages. It shows the complete button and hides
                // skip, and every other page does the reverse.
                when (position) {
                    3 -> {
                        findViewById<TextView>(R.id.tvComplete).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.skipGuide).visibility = View.GONE
                    }
                    else -> {
                        findViewById<TextView>(R.id.tvComplete).visibility = View.GONE
                        findViewById<TextView>(R.id.skipGuide).visibility = View.VISIBLE
                    }
                }
                findViewById<ImageView>(R.id.guideIndicator).setImageResource(resIndicator[position])
                // Positions are 0-based but logged 1-based, so selecting position 2 sends "3".
                UMUtils.event(RecordUtils.ViewGuideseries((position + 1).toString()))
            }
        })
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tvComplete).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                completeGuide()
                // currentItem is read after completeGuide has called finish, which still works
                // because finish does not destroy the views immediately. The logged value is the
                // 1-based page where the user tapped.
                UMUtils.event(RecordUtils.ClkGuideseriesEnter((findViewById<ViewPager>(R.id.guidePager).currentItem + 1).toString()))
            }
        })
        findViewById<TextView>(R.id.skipGuide).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                completeGuide()
                // Same flow as complete, but logged as a skip with the page the user left from.
                UMUtils.event(RecordUtils.ClkGuideseriesSkip((findViewById<ViewPager>(R.id.guidePager).currentItem + 1).toString()))
            }
        })
    }

    /**
     * The flag is written before navigating. Calling finish removes the guide from the back stack,
     * so pressing back on home does not return to it.
     */
    private fun completeGuide() {
        SPUtils.putBoolean(KEY_GUIDE_COMPLETE, true)
        JumpUtil.jump(this, "cc.velnomex.kymeditation.business.home.HomeActivity")
        finish()
    }

    inner class GuideAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // Fixed to match the four images in res and the four entries in resIndicator.
            return 4
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so the key only has to
            // equal the view.
            return view.equals(obj)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The object is the view returned by instantiateItem, so the cast holds.
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent, then attached to the container explicitly below.
            val view = View.inflate(this@GuideActivity, R.layout.guide_item, null)
            val image = view.findViewById<View>(R.id.guideImage) as ImageView
            image.setImageResource(res[position])
            // Bottom padding in dp, converted to pixels: 25 for the first and last pages and 118
            // for the two middle ones.
            when (position) {
                0 -> image.setPadding(0, 0, 0, UIUtils.dip2px(this@GuideActivity, 25f))
                1 -> image.setPadding(0, 0, 0, UIUtils.dip2px(this@GuideActivity, 118f))
                2 -> image.setPadding(0, 0, 0, UIUtils.dip2px(this@GuideActivity, 118f))
                3 -> image.setPadding(0, 0, 0, UIUtils.dip2px(this@GuideActivity, 25f))
            }
            container.addView(view)
            return view
        }

        /**
         * Although declared after instantiateItem, this list is filled in init when the adapter is
         * constructed, before the pager asks for any page.
         */
        private val res: ArrayList<Int> = ArrayList()

        init {
            res.add(R.mipmap.guide_page1)
            res.add(R.mipmap.guide_page2)
            res.add(R.mipmap.guide_page3)
            res.add(R.mipmap.guide_page4)
        }
    }

    companion object {
        /**
         * Preference key that completeGuide sets to true.
         */
        val KEY_GUIDE_COMPLETE = "KEY_GUIDE_COMPLETE"
    }
}
