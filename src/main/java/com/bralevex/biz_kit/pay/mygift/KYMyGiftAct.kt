/*
 * Shows two pages in a ViewPager: page 0 is KYMyCounponFragment and page 1 is
 * KYMyGiftListFragment. Two text tabs sit above them, with an indicator line under the selected
 * tab. obtainContentView inflates the binding, which initView then uses to build the pages.
 * Whenever the selected page changes, updateTabView recolors the tabs and moves the line.
 */
package com.bralevex.biz_kit.pay.mygift

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.velnomex.bridge.router.Router
import com.bralevex.biz_kit.R
import cc.velnomex.ky.base.KYFragmentStatePaderAdapater
import com.bralevex.biz_kit.databinding.ActMyGiftBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@Router(path = "activity/gifts")
class KYMyGiftAct:BaseModuleActivity() {

    /**
     * Assigned in obtainContentView; initView and updateTabView read it, so reading it before
     * inflation throws UninitializedPropertyAccessException.
     */
    lateinit var databinding:ActMyGiftBinding
    var mFragmentList= arrayListOf<Fragment>()
    var dataList: List<Int> = ArrayList()
    override fun obtainContentView(): View {
        databinding= ActMyGiftBinding.inflate(LayoutInflater.from(this))
        return databinding.root
    }

    override fun initView() {
        StatusBarUtil.darkMode(this, 0, 0f)
        databinding.ivBack.setOnClickListener{
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The order of adds defines the page indexes, which must line up with the tab order in
        // updateTabView.
        mFragmentList= arrayListOf()
        mFragmentList.add(KYMyCounponFragment())
        mFragmentList.add(KYMyGiftListFragment())
        val adapater=KYFragmentStatePaderAdapater(supportFragmentManager,mFragmentList)
        databinding.viewPager.adapter=adapater

        databinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Fires both for swipes and for tab clicks, because a tab click sets currentItem.
            override fun onPageSelected(position: Int) {
                updateTabView()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        initTabView()
        // Styles the tabs for the starting page (index 0), since the listener has not fired yet.
        updateTabView()
    }

    private fun updateTabView() {
        // Index i here is the page index; for example, tab2 at i=1 selects the gift list page.
        val tabs= mutableListOf<TextView>(databinding.tab1,databinding.tab2)
        // Each call resets every tab's click listener and color to c40; only the tab matching
        // currentItem is then set to c100.
        tabs.forEachIndexed { i, textView ->
            //设置tab监听
            textView.setOnClickListener {
                databinding.viewPager.currentItem = i
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            //设置tab文本颜色
            textView.setTextColor(ContextCompat.getColor(this, R.color.c40))
            //设置选中tab的文本颜色
            if (i==databinding.viewPager.currentItem){
                textView.setTextColor(ContextCompat.getColor(this, R.color.c100))
                //将指示线对齐到选中的tab
                var layoutParams=  databinding.vTabLine.layoutParams as ConstraintLayout.LayoutParams
                // Constraining both the start and end of vTabLine to the selected tab keeps the
                // line aligned under that tab.
                layoutParams=layoutParams.apply {
                    startToStart=textView.id
                    endToEnd=textView.id
                }
                databinding.vTabLine.layoutParams=layoutParams

            }
        }
    }

    private fun initTabView() {
    }


    override fun initData() {

    }


}
