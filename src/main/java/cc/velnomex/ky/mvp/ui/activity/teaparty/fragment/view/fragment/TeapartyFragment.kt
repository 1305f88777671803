/*
 * Runs a tea party home screen: a ViewPager with one SubTeapartyFragment page per date, two
 * date/sort bars bound to that pager (one scrolls with the content, one sits fixed and is shown or
 * hidden by scroll position), an ad banner and a filter popup. The presenter loads the calendar in
 * initData and on pull-to-refresh, and onGetPartyDate rebuilds the dates, the pages and both bars,
 * then returns the pager to page 0. A sort tap on either bar asks the presenter for themes, and
 * onGetPartyTheme fills the filter and shows it. Confirming the filter stores type, status and
 * category ids in this fragment's fields and posts a RefreshPartyList event. Pulling up at the
 * bottom moves to the next date instead of loading more items.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.databinding.FragmentHomeTeapartyBinding
import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.SortPartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.TeapartyPageAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.ChatPopItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyChatPopBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyDateBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyThemeBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyRoomStatusSort
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyRoomTypeSort
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.iview.ITeapartyHomeFragmentView
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.presenter.TeapartyHomeFragmentPre
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.TeapartyDateBinder
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets.TeaPartyHomeFilterView

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.ConstantAd
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.MyScrollView
import com.dalnotra.kotlin.widget.refreshlayout.RecycleFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools

import org.greenrobot.eventbus.EventBus

/**
 * 茶会主页面
 */
@Deprecated("茶会废弃")
class TeapartyFragment :
    BModuleMVPFragment<ITeapartyHomeFragmentView, TeapartyHomeFragmentPre>(),
    ITeapartyHomeFragmentView {

    lateinit var binding: FragmentHomeTeapartyBinding

    /**
     * True only from a load-more page switch until the 800 ms scroll-to-top finishes; while it is
     * set, the scroll listener keeps the fixed bar hidden.
     */
    var isLoadMore: Boolean = false
    var pagerAdapter: TeapartyPageAdapter? = null

    //所有的排序状态的默认值
    val DEFAULT_SORT_DATE_INDEX = 0
    /**
     * The defaults are used by resetSortAllRoomData, and by onDismiss to decide whether any filter
     * is active.
     */
    val DEFAULT_SORT_ROOM_STATUS = PartyRoomStatusSort.ALL.value
    val DEFAULT_SORT_ROOM_TYPE = PartyRoomTypeSort.ALL.value

    //排序-日期条件
    var sortDateIndex = DEFAULT_SORT_DATE_INDEX
    /**
     * Sorted dates, one per pager page in the same order; its size marks the last page for
     * changeBottomText and onLoadMore.
     */
    var sortAllDates: MutableList<String> = arrayListOf()

    //排序-房间状态条件及排序-类别条件
    var sortRoomStatus = DEFAULT_SORT_ROOM_STATUS
    /**
     * Theme ids chosen in the filter; an empty list counts as no theme filter.
     */
    var sortCategoryIds: MutableList<Int> = arrayListOf()
    var sortRoomType = DEFAULT_SORT_ROOM_TYPE

    /**
     * Refilled from scratch by onGetChatPop.
     */
    var chatPops: MutableList<ChatPopItem> = arrayListOf()

    /**
     * Built lazily on first use, which comes from a bar click or onGetPartyTheme, so
     * requireActivity and binding are ready by then; the popup is built against the fixed bar.
     */
    private val filterView: TeaPartyHomeFilterView by lazy {
        TeaPartyHomeFilterView.Builder.build(requireActivity(), binding.notScrollBinder)
            .apply {
                // The popup closes first, then the chosen values overwrite the sort fields. The
                // ids are cleared before refilling so earlier choices do not pile up. The posted
                // event carries the current page index.
                onConfirmCallback = { type, status, theme ->
                    dismiss()
                    sortCategoryIds.clear()
                    sortRoomType = type.mId
                    sortRoomStatus = status.mId

                    for (item in theme) {
                        sortCategoryIds.add(item.mId)
                    }
                    EventBus.getDefault()
                        .post(Event.RefreshPartyList(binding.partyViewPager.currentItem))
                }
                statusChangeListener = object :
                    TeaPartyHomeFilterView.OnShowStatusChangeListener {
                    override fun onDismiss() {
                        // Uses the same 100 dp offset that onGetPartyTheme scrolls to. For
                        // example, if the content was scrolled back to 40 dp while the popup was
                        // open, the fixed bar is hidden again; at 100 dp or more it stays visible.
                        if (binding.nestScrollView.scrollY < DeviceTools.dip2px(100F)) {
                            binding.notScrollBinder.visibility = View.INVISIBLE
                        } else {
                            binding.notScrollBinder.visibility = View.VISIBLE
                        }

                        // Resets the arrow that onShow turned to 180 degrees.
                        binding.notScrollBinder.changeRotation(0f)

                        // Both bars show sort as selected when any filter differs from its
                        // default: a non-empty id list, a non-default type, or a non-default
                        // status.
                        if (sortCategoryIds.isEmpty() && sortRoomType == DEFAULT_SORT_ROOM_TYPE &&
                            sortRoomStatus == DEFAULT_SORT_ROOM_STATUS
                        ) {
                            binding.canScrollBinder.changeSortSelectStatus(false)
                            binding.notScrollBinder.changeSortSelectStatus(false)
                        } else {
                            binding.canScrollBinder.changeSortSelectStatus(true)
                            binding.notScrollBinder.changeSortSelectStatus(true)
                        }

                    }

                    override fun onShow() {
                        binding.notScrollBinder.changeRotation(180f)
                    }

                }
            }
    }

    /**
     * Rebuilt in onGetPartyDate with one fragment per entry of sortAllDates, so a page index is
     * also a date index.
     */
    val subFragments = mutableListOf<SubTeapartyFragment>()

    /**
     * binding is assigned here, before initView and initListener use it; the view is inflated
     * without a parent.
     */
    override fun obtainLayoutId(): View {
        binding = FragmentHomeTeapartyBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        UMUtils.event(RecordUtils.PartyHomePageView())
        //设置页面上的广告
        binding.bannerView.setAdId(ConstantAd.TEA_PARTY_AD_ID)
        binding.bannerView.setPtBannerInPage(Records.PTBannerInPage.ChaHuaHuiBanner)
        binding.bannerView.setPtBannerName(Records.PTBannerName.ChaHuaHuiBanner)

        initBinder()

        // Only page selection matters here, because the bottom hint text depends on whether the
        // last date is showing.
        binding.partyViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changeBottomText()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun initBinder() {
        // Both bars drive the same ViewPager, so either one can show and change the current date.
        binding.canScrollBinder.bindViewPager(binding.partyViewPager)
        binding.notScrollBinder.bindViewPager(binding.partyViewPager)
        // A sort tap works as a toggle. An open filter is closed and nothing else happens;
        // otherwise themes are requested, and the popup only opens when onGetPartyTheme receives
        // them. A date tap just closes an open filter.
        binding.canScrollBinder.listener = object : TeapartyDateBinder.OnClickViewListener {
            override fun onClickSort() {
                if (filterView.isShow) {
                    filterView.dismiss()
                    return
                }
                presnenter?.getPartyTheme()
            }

            override fun OnClickDate(index: Int) {
                if (filterView.isShow) {
                    filterView.dismiss()
                }
            }
        }

        // The fixed bar has the same handlers as the scrolling bar.
        binding.notScrollBinder.listener = object : TeapartyDateBinder.OnClickViewListener {
            override fun onClickSort() {
                if (filterView.isShow) {
                    filterView.dismiss()
                    return
                }
                presnenter?.getPartyTheme()
            }

            override fun OnClickDate(index: Int) {
                if (filterView.isShow) {
                    filterView.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The loader is shown again on resume; the footer state listener hides it while the footer
        // is in any state other than None.
        binding.bottomLoaderView.visibility = View.VISIBLE
        changeBottomText()
    }

    private fun changeBottomText() {
        // With 3 dates, page 2 shows the no-more text and hides the icon, and pages 0 and 1 show
        // the swipe-up hint. With no dates, size - 1 is -1, which never matches, so the hint
        // shows.
        if (binding.partyViewPager.currentItem == sortAllDates.size - 1) {
            binding.endText.text = "暂无更多茶话会"
            binding.endIcon.visibility = View.GONE
        } else {
            binding.endText.text = "上滑，切换至下一日"
            binding.endIcon.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        presnenter?.getPartyCalendar()
    }

    override fun initListener() {
        initRefreshListener()
        initScrollFixedListener()
    }

    private fun initRefreshListener() {
        // With auto load-more off, a page change happens only on a deliberate pull-up, not just by
        // reaching the bottom.
        binding.refreshView.setEnableAutoLoadMore(false)

        binding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Filters and the date index go back to their defaults before the calendar is
                // fetched again; onGetPartyDate then rebuilds the pages from page 0.
                resetSortAllRoomData()
                presnenter?.getPartyCalendar()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // On the last date there is nothing to switch to, so only the footer is finished.
                // For example, with 3 dates and currentItem 2, 2 + 1 == 3.
                if (binding.partyViewPager.currentItem + 1 == sortAllDates.size) {
                    stopRefreshAndLoad()
                    return
                } else {
                    isLoadMore = true
                    binding.partyViewPager.currentItem += 1

                    NetToast.showToast("已切换到下一日")

                    // After the new page is set, the content returns to the top after 800 ms, and
                    // the fixed bar is allowed to show again.
                    binding.nestScrollView.postDelayed({
                        binding.nestScrollView.scrollTo(0, 0)
                        isLoadMore = false
                    }, 800)
                }
            }
        })

        (binding.refreshView.getRefreshFooter() as? RecycleFooter)?.setStateChangeListener(
            object :
                RecycleFooter.OnStateChangeListener {
                override fun onStateChange(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    // Any footer activity hides the bottom loader so the two do not overlap.
                    if (newState != RefreshState.None) {
                        binding.bottomLoaderView.visibility = View.INVISIBLE
                    } else {
                        binding.bottomLoaderView.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun resetSortAllRoomData() {
        sortCategoryIds.clear()
        sortDateIndex = DEFAULT_SORT_DATE_INDEX
        sortRoomType = DEFAULT_SORT_ROOM_TYPE
        sortRoomStatus = DEFAULT_SORT_ROOM_STATUS
    }

    private fun initScrollFixedListener() {
        // The arrays are reused on every scroll callback and hold the x and y positions in the
        // window.
        var cannotScrollPosition = IntArray(2)
        var canScrollPosition = IntArray(2)
        binding.nestScrollView.setListener(object : MyScrollView.MyScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.canScrollBinder.getLocationInWindow(canScrollPosition)
                binding.notScrollBinder.getLocationInWindow(cannotScrollPosition)

                // While the scrolling bar is lower on screen than the fixed bar, the fixed bar is
                // hidden; once it reaches or passes that height, the fixed bar takes its place.
                // For example, at y 500 against 120 the fixed bar is hidden, and at y 80 it is
                // shown.
                if (canScrollPosition[1] > cannotScrollPosition[1] || isLoadMore) {
                    binding.notScrollBinder.visibility = View.INVISIBLE
                } else {
                    binding.notScrollBinder.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Calls finishRefreshMore after the delay, 100 ms by default. It is used when load-more is on
     * the last date and when the calendar comes back empty.
     */
    fun stopRefreshAndLoad(time: Long = 100L) {
        binding.refreshView.postDelayed({
            binding.refreshView.finishRefreshMore()
        }, time)
    }

    override fun createPresenter() = TeapartyHomeFragmentPre()

    override fun onGetPartyTheme(fromJson: PartyThemeBean?) {
        // Scrolls to 100 dp and forces the fixed bar visible, so the popup built against it opens
        // under a visible bar.
        binding.nestScrollView.scrollTo(0, DeviceTools.dip2px(100F))
        if (binding.notScrollBinder.visibility != View.VISIBLE) {
            binding.notScrollBinder.visibility = View.VISIBLE
        }

        // The popup is preset with the current status, type and theme ids so it shows the active
        // filter. fromJson is asserted non-null.
        filterView.updateStatusSelValue(sortRoomStatus)
        filterView.updateTypeSelValue(sortRoomType)

        filterView.updateThemeData(fromJson!!.result, sortCategoryIds)

        filterView.show()
    }

    /**
     * Both lists are cleared first. A null result leaves them empty and leaves the pager alone. An
     * empty sorted list finishes the refresh and returns before the bars or the adapter are
     * touched.
     */
    override fun onGetPartyDate(fromJson: PartyDateBean?) {
        sortAllDates.clear()
        subFragments.clear()
        if (fromJson != null) {
            val sortDate = SortPartyUtils.sortDate(fromJson)
            if (sortDate.isEmpty()) {
                stopRefreshAndLoad()
                return
            }
            sortAllDates.addAll(sortDate)

            addDateToBinder(binding.canScrollBinder, sortDate)
            addDateToBinder(binding.notScrollBinder, sortDate)

            sortAllDates.forEach {
                subFragments.add(SubTeapartyFragment().apply {
                    // subFragments.size is read before this fragment is added, so the pages get
                    // positions 0, 1, 2 in date order; each page also gets the full date list and
                    // this fragment.
                    addPosition(subFragments.size, sortAllDates)
                    addFragment(this@TeapartyFragment)
                })
            }

            // Marks sortDateIndex in both bars; after a refresh it is 0.
            addSelectedToBinder(binding.canScrollBinder, sortDateIndex)
            addSelectedToBinder(binding.notScrollBinder, sortDateIndex)

            pagerAdapter = TeapartyPageAdapter(subFragments, childFragmentManager)

            binding.partyViewPager.adapter = pagerAdapter

            // A new adapter can leave the old page index in place, so the pager is set back to the
            // first date.
            if (binding.partyViewPager.currentItem != 0) {
                binding.partyViewPager.currentItem = 0
            }

            changeBottomText()
        }
    }

    private fun addDateToBinder(binder: TeapartyDateBinder, sortDate: List<String>) {
        binder.addDateData(sortDate)
    }

    private fun addSelectedToBinder(binder: TeapartyDateBinder, position: Int) {
        binder.addSelectedToBinder(position)
    }

    /**
     * The list is replaced by result.list from a non-null response; a null response leaves it
     * empty.
     */
    override fun onGetChatPop(fromJson: PartyChatPopBean?) {
        chatPops.clear()
        if (fromJson != null) {
            val chatPopBean = fromJson.result.list
            chatPops.addAll(chatPopBean)
            chatPops.size
        }


    }

    /**
     * A successful watcher creation opens TeaPartyMainActivity; a failure does nothing.
     */
    override fun onCreateWatcher(success: Boolean, partyId: Int) {
        if (success) {
            toTeapartyMain(partyId)
        }
    }

    /**
     * A buyer gets a watcher created, and then onCreateWatcher opens the main activity; anyone
     * else goes to the Flutter detail page. partyId is asserted non-null on both paths.
     */
    override fun onGetHasBuy(hasBuy: Boolean, partyId: Int?) {
        if (hasBuy) {
            presnenter?.createWatcher(partyId!!)
        } else {
            toDetail(partyId!!)
        }
    }

    private fun toTeapartyMain(partyId: Int) {
        val intent = Intent(requireActivity(), TeaPartyMainActivity::class.java)
        // The activity receives the id as a String under "teaparty_id", while toDetail passes it
        // as an Int.
        intent.putExtra("teaparty_id", partyId.toString())
        JumpUtil.jump(requireActivity(), intent)
    }

    private fun toDetail(partyId: Int) {
        val params = HashMap<String, Any>()
        params["id"] = partyId
        // The Flutter route gets the id as an Int under "id".
        FlutterJumpUtil.jump(requireActivity(), "fl/teaParty/detail", params)
    }

}
