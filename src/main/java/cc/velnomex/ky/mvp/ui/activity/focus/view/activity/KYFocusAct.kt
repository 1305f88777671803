/*
 * Hosts a four-tab pager of what one user follows. Each tab is a KYFocusFra built from one
 * UserFocusItemBeanType and the user id taken from the launching intent. mPageList sets the order
 * for both the indicator titles and the pager fragments, so a tab index means the same page in
 * both. initView builds the navigator first and the pager adapter next, then binds the two so that
 * swipes move the indicator and title taps move the pager. The header title depends on whether
 * that id matches the logged-in user's id.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.view.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActUserFocusBinding
import cc.velnomex.ky.mvp.ui.activity.focus.adapter.UserFocusItemBeanType
import cc.velnomex.ky.mvp.ui.activity.focus.view.fragment.KYFocusFra
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.utils.JumpUtil
import com.kotlin.login.AppCache
import com.kotlin.tools.device.DeviceTools
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class KYFocusAct<T> : BModuleMVPActivity<T, BPresenter<T>>() {

    /**
     * Each pair is a tab title and the page type its fragment loads. Reordering this array changes
     * titles and fragments together.
     */
    private val mPageList by lazy {
        arrayOf(
            Pair("聊愈师", UserFocusItemBeanType.Doctor),
            Pair("用户", UserFocusItemBeanType.User),
            Pair("加入的Space", UserFocusItemBeanType.Space),
            Pair("话题", UserFocusItemBeanType.Topic)
        )
    }

    private lateinit var binding: ActUserFocusBinding

    /**
     * Read once from the launching intent. The same value is given to every fragment and used for
     * the own-page check.
     */
    private val nowUserId by lazy { JumpUtil.getDataFromIntent(intent, String::class.java) }

    /**
     * Built once on first access, so the pager adapter always hands back these same four
     * instances, in mPageList order.
     */
    private val mFragments by lazy { mPageList.map { KYFocusFra.obtainFocusFra(it.second,nowUserId) } }

    override fun obtainLayoutId(): View {
        binding = ActUserFocusBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        initIndicator()
        initViewPager()
        // Binding comes after both the navigator and the adapter are set, so page scroll events
        // reach a navigator that is already configured.
        ViewPagerHelper.bind(binding.userFocusIndicator, binding.userFocusViewPager)

        // The comparison is against the id cached in AppCache. If the intent carries no id, the
        // two can never match, and the other-user title is shown.
        val isOwnPage = nowUserId == AppCache.getInstance().userId
        binding.userFocusHeader.setTitle(if (isOwnPage) "我的关注" else "TA的关注")
    }

    private fun initViewPager() {
        binding.userFocusViewPager.adapter =
            object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                // The adapter hands back a fragment that already exists instead of making a new
                // one, so each tab keeps the instance built in mFragments.
                override fun getItem(position: Int): KYFocusFra {
                    return mFragments[position]
                }
            }

        binding.userFocusViewPager.currentItem = 0
    }

    private fun initIndicator() {

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.setW(WRAP_CONTENT)
        commonNavigator.setItemHorPadding(23)
        commonNavigator.setItemVerPadding(0)
        commonNavigator.setItemHeight(40f)
        commonNavigator.setLeftPadding(resources.getDimensionPixelOffset(R.dimen.dp_3))
        commonNavigator.setRightPadding(resources.getDimensionPixelOffset(R.dimen.dp_3))

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mPageList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(this@KYFocusAct, R.color.c40))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this@KYFocusAct, R.color.c100))
                // Selected and unselected sizes are the same, so switching tabs changes only the
                // title colour.
                simplePagerTitleView.setSelectTextSize(DeviceTools.dip2px(14f))
                simplePagerTitleView.setUnSelectTextSize(DeviceTools.dip2px(14f))
                simplePagerTitleView.text = mPageList[index].first
                simplePagerTitleView.gravity = Gravity.CENTER
                // A tap only moves the pager. The bound indicator then follows the pager's scroll.
                simplePagerTitleView.setOnClickListener {
                    binding.userFocusViewPager.currentItem = index
                }
                return simplePagerTitleView
            }


            // The indicator is a flat bar of fill colour, aligned to the bottom of the selected
            // title.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.setCustomIndicatorHeight(R.dimen.dp_3)
                indicator.setCustomIndicatorWidth(R.dimen.dp_20)
                indicator.setRoundRadius(0f)
                indicator.setFillColor(ContextCompat.getColor(this@KYFocusAct, R.color.c1A1A1A))
                indicator.setAlign(WrapPagerIndicator.Align.Bottom)
                indicator.horizontalPadding = 0
                return indicator
            }
        }
        binding.userFocusIndicator.navigator = commonNavigator
    }

    /**
     * Returns no presenter. Data loading happens in each fragment, not in this activity.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initListener() {

    }
}
