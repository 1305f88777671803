/*
 * Hosts two child pages in a ViewPager, the followed-users page at index 0 and the space page at
 * index 1, with a MagicIndicator tab bar above it labelled from the titles list. initView builds
 * the tab navigator first and then the pager adapter. initListener passes every pager callback to
 * the indicator and records the selected page in curPos. refresh uses curPos to reload only the
 * visible child. An EventBus event switches back to the first page, and the presenter's view
 * callbacks do nothing here.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.databinding.FraCommunityFollowHomeBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommunityPagerAdapter
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityFollowView
import cc.velnomex.ky.mvp.ui.activity.community.presenter.KYCommunityFollowHomePre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.Utils
import com.dalnotra.kotlin.utils.helpr.IndicatorHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KYCommunityFollowHomeFra : BModuleMVPFragment<IKYCommunityFollowView, KYCommunityFollowHomePre>(),
    IKYCommunityFollowView {

    private lateinit var binding: FraCommunityFollowHomeBinding

    private var mCommonNavigator: CommonNavigator? = null
    private var navigatorAdapter: CommonNavigatorAdapter? = null//navigator的adapter
    private var viewPagerAdapter: CommunityPagerAdapter? = null
    /**
     * Tab count and labels come from this list. Its order must match the order pages are added in
     * initAdapter: index 0 is the user page and index 1 is the space page.
     */
    private val titles = Utils.asArrayList(
        "我关注的人",
        "我加入的space"
    )

    private var spaceFragment: KYCommunityFollowSpaceFra? = null
    private var userFragment: KYCommunityFollowUserFra? = null
    /**
     * Stays 0 until the first onPageSelected and is changed only by the page listener. refresh
     * acts only on the values 0 and 1.
     */
    private var curPos: Int = 0

    override fun obtainLayoutId(): View {
        binding = FraCommunityFollowHomeBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun useEventBus(): Boolean = true


    override fun initView() {
        initNavigator()
        initAdapter()
    }


    private fun initNavigator() {
        mCommonNavigator = CommonNavigator(binding.root.context)
        // With adjustMode off, tabs take their own width instead of splitting the bar equally.
        mCommonNavigator?.adjustMode = false
        mCommonNavigator?.itemHorPadding = 10
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = if (titles == null) 0 else titles.size

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView =
                IndicatorHelper.initHomeFollowTitleView(context, titles!!, index)
                    .apply {
                        // A tab click only moves the pager. The indicator then follows through the
                        // page listener set in initListener, and the click is also reported to the
                        // tracking helper.
                        setOnClickListener {
                            binding.vPager.currentItem = index;
                            SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        }
                    }


            override fun getIndicator(context: Context): IPagerIndicator =
                IndicatorHelper.getHomeFollowPagerIndicator(context)
        }
        mCommonNavigator?.adapter = navigatorAdapter
        // The indicator is attached but not bound to the pager. It moves only because initListener
        // forwards the pager callbacks to it.
        binding.magicIndicator.setNavigator(mCommonNavigator)
    }

    private fun initAdapter() {
        viewPagerAdapter =
            CommunityPagerAdapter(
                childFragmentManager,
                lifecycle
            )
        binding.vPager.adapter = viewPagerAdapter

        // Clearing first leaves the adapter with exactly two pages, in the same order as titles.
        viewPagerAdapter?.clear()
        userFragment = KYCommunityFollowUserFra()
        spaceFragment = KYCommunityFollowSpaceFra()
        userFragment?.let { viewPagerAdapter?.add(it) }
        spaceFragment?.let { viewPagerAdapter?.add(it) }

        // After 400 ms, both the tab bar and the pager adapter are told to re-read their data.
        binding.root.postDelayed({
            mCommonNavigator?.notifyDataSetChanged()
            viewPagerAdapter?.notifyDataSetChanged()
        }, 400)

    }

    override fun initData() {}


    override fun initListener() {

        // Without this listener, swiping the pager would not move or highlight the tabs.
        binding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                curPos = position
                binding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }


    override fun createPresenter(): KYCommunityFollowHomePre =
        KYCommunityFollowHomePre(loading)


    /**
     * 更多推荐邀请关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toFollowPeople(event: Event.ToFollowPeople) {
        // Jumps to the user page without animation. If the page changes, onPageSelected also
        // resets curPos to 0.
        binding.vPager.setCurrentItem(0, false)
    }


    /**
     * Reloads only the page currently shown. For example, with curPos 1 only the space page
     * refreshes, and the user page keeps its data.
     */
    fun refresh(){
        if (curPos == 0) {
            userFragment?.refresh()
        }
        if (curPos == 1) {
            spaceFragment?.refresh()
        }
    }




    /**
     * The presenter view callbacks below have empty bodies, so presenter results are not shown by
     * this fragment.
     */
    override fun refreshAdapterUI() {

    }

    override fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
    }


    override fun getUserPos(pos: Int) {}

    override fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>?)= Unit


    override fun getFollowRecommend(list: ArrayList<TopicDetailItemBean>?)= Unit

    fun refreshData() {

    }

    override fun loadMoreFinished(isFinish: Boolean)= Unit

    override fun finishRefreshMore()= Unit

    override fun nullData()= Unit

}
