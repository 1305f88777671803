/*
 * Full-screen coupon picker, reached through the router path, that lists usable and unusable
 * coupons on two ViewPager pages with a matching pair of tabs. initView builds the two fragments,
 * wires the pager and the tabs, then fetches both lists. Each fetch callback hands the coupons and
 * the intent's coupon code to the fragment at that position and writes the count into the tab
 * label. Selecting a page restyles the tabs and fetches that page's list again. Tapping outside
 * the content or on the close icon finishes the activity.
 */
package com.bralevex.biz_kit.pay.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.listener.CouponUsedListener
import cc.velnomex.pay.utils.CouponUtils

import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.velnomex.bridge.router.Router
import com.bralevex.biz_kit.R
import cc.velnomex.ky.base.KYFragmentStatePaderAdapater
import com.bralevex.biz_kit.databinding.ActCounponBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@Router(path = "select/ly/coupon")
class KYCounponDialog:BaseModuleActivity() {
    /**
     * Assigned in obtainContentView, so that must run before initView or any fetch callback
     * touches views.
     */
    lateinit var databinding: ActCounponBinding
    //可用、不可用优惠券页面列表
    var mFragmentList: ArrayList<Fragment> = ArrayList()

    var index: Int = 0
    /**
     * Read from the intent on every access; the !! throws if the intent has no PRODUCT_ID extra.
     */
    val productId: String
        get() = intent.getStringExtra(IntentKeyStringConstant.PRODUCT_ID)!!


    /**
     * May be null; it is passed unchanged to each fragment along with its coupon list.
     */
    val userCouponCode: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.USER_COUPON_CODE)

    /**
     * Required like productId: a missing APP_ITEM_KEY extra throws at the first fetch.
     */
    val appItemKey: String
        get() = intent.getStringExtra(IntentKeyStringConstant.APP_ITEM_KEY)!!

    companion object {
        val TYPE_SELECT: Int = 1
    }
    var type:Int = TYPE_SELECT
    override fun obtainContentView(): View {
        databinding = ActCounponBinding.inflate(LayoutInflater.from(this))
        return databinding.root
    }

    override fun initData() {

    }




    override fun initView() {
        // Stretches the window to the full screen, so the root view covers the whole area and can
        // catch taps outside the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A tap on the root, outside the content area, closes the screen.
        databinding.root.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 拦截内容区域点击，避免关闭弹窗
        databinding.rootLayout.setOnClickListener { view -> SensorsDataAutoTrackHelper.trackViewOnClick(view) }
        databinding.ivClose.setOnClickListener { view -> finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Must run before the adapter is built, because it replaces mFragmentList with a new list
        // and the adapter is constructed with whatever list the field holds at that moment.
        initCounponSelectView()
        var adapater = KYFragmentStatePaderAdapater(supportFragmentManager, mFragmentList)
        databinding.viewPager.setAdapter(adapater)
        databinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The selected page's list is fetched again on every switch to it.
            override fun onPageSelected(position: Int) {
                updateTabView()
                requestData(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        initTabView()
        updateTabView()

        // Both lists are fetched up front, so both tab counts appear before the user changes
        // pages.
        requestData(0)
        requestData(1)
    }


    private fun initCounponSelectView() {
        mFragmentList = ArrayList<Fragment>()
        // The page at position 0 gets type 0 and the page at position 1 gets type 1; requestData
        // casts mFragmentList[position], so it depends on this order.
        var fragment: KYSelectCounponFragment = KYSelectCounponFragment()
        var bundle: Bundle = Bundle()
        bundle.putInt("type", 0)
        fragment.setArguments(bundle)
        var fragment2: KYSelectCounponFragment = KYSelectCounponFragment()
        var bundle2: Bundle = Bundle()
        bundle2.putInt("type", 1)
        fragment2.setArguments(bundle2)
        mFragmentList.add(fragment)
        mFragmentList.add(fragment2)
    }

    /**
     * 初始化TabView  tab1 和tab2
     *
     */
    private fun initTabView() {
        databinding.tab1.text = "可用"
        databinding.tab2.text = "不可用"
    }

    /**
     * 更新tab的选中状态
     */
    private fun updateTabView() {
        // Runs on every page change: it sets each tab's click listener again and resets both tab
        // colours to c40 before highlighting the current tab.
        var tabs: Array<TextView> = arrayOf(databinding.tab1, databinding.tab2)
        for (i in tabs.indices) {
            val tab: TextView = tabs.get(i)
            tab.setOnClickListener { v ->
                databinding.viewPager.setCurrentItem(i)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            tab.setTextColor(ContextCompat.getColor(this, R.color.c40))
            // For the current page, the vTabLine underline is constrained at its start and end to
            // that tab, which centres it under the tab; for example, on page 1 it moves under
            // tab2.
            if (i == databinding.viewPager.getCurrentItem()) {
                tab.setTextColor(ContextCompat.getColor(this, R.color.c100))
                val lineParams: ViewGroup.LayoutParams = databinding.vTabLine.getLayoutParams()
                (lineParams as ConstraintLayout.LayoutParams).startToStart = tab.id
                lineParams.endToEnd = tab.id
                databinding.vTabLine.layoutParams = lineParams
            }
        }
    }

    /**
     * Position 0 asks CouponUtils for usable coupons and updates tab1; any other position asks for
     * unusable ones and updates tab2. The callback casts the fragment at that index, so position
     * has to be 0 or 1.
     */
    fun requestData(position: Int) {
        if (position == 0) {
            CouponUtils.getCanUseCoupon(appItemKey, productId, object : CouponUsedListener {
                override fun onGetCanUseCoupon(datas: List<CouponDetailBean>) {
                    (mFragmentList.get(position) as KYSelectCounponFragment).addData(
                        datas,
                        userCouponCode
                    )
                    // For three coupons, for example, the label becomes "可用 3".
                    databinding.tab1.text = "可用 ${datas.size}"

                }
            })
        } else {
            // Unusable coupons also arrive through the same onGetCanUseCoupon callback.
            CouponUtils.getCanNotUseCoupon(appItemKey, productId, object : CouponUsedListener {
                override fun onGetCanUseCoupon(datas: List<CouponDetailBean>) {
                    (mFragmentList.get(position) as KYSelectCounponFragment).addData(
                        datas,
                        userCouponCode
                    )
                    databinding.tab2.text = "不可用 ${datas.size}"
                }
            })
        }
    }
}
