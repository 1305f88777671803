/*
 * Shows a horizontal tab strip on MagicIndicator's CommonNavigator, with one title per string in
 * tabList and a rounded pill behind the selected tab. Tapping a title reports the index through
 * onSelectTab with true. It then slides the pill from lastIndex to that tab by feeding
 * onPageSelected and onPageScrolled from a short ValueAnimator, with no ViewPager involved.
 * updateData swaps the titles, jumps back to tab 0 and reports it with false.
 */
package cc.velnomex.ky.psycho.featHome.view.widget

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import cc.velnomex.ky.R

import com.kotlin.tools.device.DeviceTools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class PsychoFeatHomeIndicator(
    context: Context,
    attrs: AttributeSet?
) : MagicIndicator(
    context,
    attrs
) {

    /**
     * The Boolean is true for a tap on a title and false for the reset done by updateData.
     */
    var onSelectTab: (  (Int,Boolean) -> Unit)? = null
    private val tabList = mutableListOf<String>()
    var anim: ValueAnimator? = null
    /**
     * This is the integer tab the pill was last driven to, and the next slide starts from it. It
     * is updated on every frame, so a cancelled slide leaves it at the last tab actually reached.
     */
    private var lastIndex: Int = 0

    private val navAdapter: CommonNavigatorAdapter

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PsychoFeatHomeIndicator)
        // The fill colour falls back to 0, which is fully transparent, when the attribute is not
        // set.
        val selectBgColor = ta.getColor(R.styleable.PsychoFeatHomeIndicator_pfi_selectBgColor, 0)
        ta.recycle()
        val magicIndicator = this
        val commonNavigator = CommonNavigator(this.context)
        commonNavigator.itemHorPadding = 12
        commonNavigator.itemVerPadding = 0
        commonNavigator.itemHeight = 26f

        commonNavigator.leftPadding = DeviceTools.dip2px(13f)
        commonNavigator.rightPadding = DeviceTools.dip2px(13f)


        navAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = getColor(R.color.c50)
                simplePagerTitleView.selectedColor = getColor(R.color.cWhite100)
                simplePagerTitleView.selectTextSize = DeviceTools.dip2px(15f)
                simplePagerTitleView.unSelectTextSize = DeviceTools.dip2px(14f)
                simplePagerTitleView.setBoldOnSelect(true)
                simplePagerTitleView.text = tabList[index]
                // The callback runs before the pill starts moving, and the click is then passed to
                // analytics tracking.
                simplePagerTitleView.setOnClickListener {
                    onSelectTab?.invoke(index,true)
                    animToIndex(index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = selectBgColor
                indicator.roundRadius = DeviceTools.dip2px(60f)
                return indicator
            }

        }

        commonNavigator.adapter = navAdapter
        magicIndicator.navigator = commonNavigator
    }

    /**
     * Each frame splits the value into a page and an offset. Going from 0 to 2, a value of 1.4
     * selects page 1 with offset 0.4, and the final 2.0 selects page 2 with offset 0. Going back
     * from 2 to 0, a value of 1.6 gives page 1 with offset 0.6.
     */
    private fun animToIndex(index: Int) {
        // Cancelling the previous slide stops two animators from driving the indicator at once.
        anim?.cancel()
        anim = ValueAnimator.ofFloat(lastIndex.toFloat(), index.toFloat()).apply {
            duration = 100
            addUpdateListener {
                val value = it.animatedValue as Float
                val targetInt = value.toInt()
                lastIndex = targetInt
                onPageSelected(targetInt)
                onPageScrolled(targetInt, value - targetInt, 0)
            }
            setEvaluator(FloatEvaluator())
            start()
        }
    }


    private fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    /**
     * The new titles are copied rather than the list kept, and the pill is placed on tab 0
     * immediately, without animation.
     */
    fun updateData(tabList: List<String>) {
        this.tabList.clear()
        this.tabList.addAll(tabList)
        navAdapter.notifyDataSetChanged()
        lastIndex = 0
        onPageSelected(0)
        onPageScrolled(0, 0F, 0)
        onSelectTab?.invoke(0,false)
    }

}
