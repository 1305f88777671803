/*
 * Runs the consultation home screen: a header row over a paged counselor list, a
 * sideways-scrolling icon row, a banner, four filter tabs and a paid-card view. onViewCreated
 * wires the clicks, builds the adapter, then calls reloadData and initData. Every list request
 * goes through loadData, which reads the shared filter fields and mCurrentPage and merges each
 * page into mDoctorList. The tabs collapse the app bar and open filterView; each pick there writes
 * a selection field and reloads without rebuilding the icon row. Building the icon row starts a
 * guide chain that ends on the first counselor's avatar, which is captured during binding.
 */
package com.velnomex.kyconsult.module.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cc.velnomex.pay.api.HttpCounsellingCardInfo
import cc.velnomex.pay.bean.MoneyConsultCardBean
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.commom.RefreshFragment
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.guide.GuideHelper
import com.dalnotra.kotlin.widget.guide.GuideOperation
import com.dalnotra.kotlin.widget.guide.GuideType
import com.dalnotra.kotlin.widget.guide.GuiderView
import com.dalnotra.kotlin.widget.guide.IOperation
import com.dalnotra.kotlin.widget.guide.PopupGuideHelper
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseRecycleAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.CheckHasOrder
import com.velnomex.kyconsult.api.HttpClassifyListImpl
import com.velnomex.kyconsult.api.HttpDoctorListImpl
import com.velnomex.kyconsult.api.HttpResourceSlotListImpl
import com.velnomex.kyconsult.bean.DoctorInfo
import com.velnomex.kyconsult.bean.HasOrderBean
import com.velnomex.kyconsult.bean.Tag
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.common.util.KYMediaPlayerUtil
import com.velnomex.kyconsult.databinding.FragmentUserConsultBinding
import com.velnomex.kyconsult.module.search.SearchActivity
import com.bralevex.biz_kit.common.extentions.loadImage
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.login.LoginModule
import com.kotlin.net.HttpApi
import com.kotlin.net.Urls
import com.kotlin.net.bean.ResourceBean
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.AppConfig
import com.kotlin.net.module.HttpResourceSpotContent
import com.kotlin.tools.device.DeviceTools
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus

/**
 * A refreshable fragment that owns the list paging state, the filter selections and the view that
 * the guide targets; RefreshFragment calls refresh() when the screen is asked to refresh.
 */
class UserConsultFragment :
    RefreshFragment<FragmentUserConsultBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentUserConsultBinding {
        // The inflater is force-unwrapped, so this throws if the base class passes null; the root
        // is not attached here because the fragment attaches it.
        return FragmentUserConsultBinding.inflate(inflater!!, container, false)
    }


    /**
     * Assigned in onViewCreated; onResume and onHiddenChanged use it, so they depend on the view
     * having been created first.
     */
    lateinit var mAdapter: KYBaseRecycleAdapter<DoctorInfo>
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        UMUtils.event(RecordUtils.V3ClkCounseling())
        UMUtils.event(RecordUtils.V3ViewCounseling())
        // Pushes the nav bar below the status area by adding the top bar height as top padding.
        binding.layoutNav.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
        // Reloads the list from page 1 when a chat payment succeeds; this registration is removed
        // again in onDestroyView.
        KYNotificationUtil.instance.register("notification_chat_pay_success", this) {
            reloadData()
        }

        binding.ivSearch.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jump(requireContext(), SearchActivity::class.java)
                UMUtils.event(RecordUtils.ConsultantSerarchClick())
            }
        })

        binding.ivKefu.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.ConsultantCustomerEntranceClick())
                JumpUtil.jumpWeb(requireContext(), "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.KEFU_URL)
            }
        })
        binding.ivInstructions.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.ConsultantIntroClick())
                JumpUtil.jumpWeb(requireContext(), "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.H5_SERVICE_INFORMED_CONSENT)
            }
        })

        // Uses the no-argument KYClickListener, unlike the other buttons, and leaves routing to
        // whichever EventBus subscriber handles RouterEvent.
        binding.zhiwoxinliImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                EventBus.getDefault().post(Event.RouterEvent(Urls.ZHIWOXINLI_XCX))
            }
        })

        // The media player is set up before the adapter, so rows bound by KYConsultUtil find it
        // ready.
        KYMediaPlayerUtil.instance.initMediaPlayer()
        // Adapter with one extra header row at position 0. Doctor rows are offset by one: with 3
        // doctors getItemCount is 4, and position 2 binds mList[1].
        mAdapter = object : KYBaseRecycleAdapter<DoctorInfo>(requireActivity()) {
            override fun getItemCount(): Int {
                return super.getItemCount() + 1
            }

            override fun onCreateViewLayoutID(viewType: Int): Int {
                // The header and doctor rows use different layouts, keyed by the view type from
                // getItemViewType below.
                return if (viewType == ConsultHomeUserList.VIEW_TYPE_HEADER)
                    R.layout.header_consult_home_user
                else
                    R.layout.item_consult_doctor
            }

            override fun onBindViewHolder(
                holder: KYBaseViewHolder,
                position: Int
            ) {
                // The header only switches the empty-state block, shown when the adapter list has
                // no doctors, and then returns so the doctor binding below never sees position 0.
                if (holder.viewType == ConsultHomeUserList.VIEW_TYPE_HEADER) {
                    val layoutEmpty = holder.get<View>(R.id.layoutEmpty)
                    val ivEmptyIcon = holder.get<ImageView>(R.id.ivEmptyIcon)
                    val mDataList: List<DoctorInfo> = mList
                    if (mDataList.isEmpty()) {
                        layoutEmpty.visibility = View.VISIBLE
                        ivEmptyIcon.setImageResource(R.mipmap.ic_consult_home_no_data)
                    } else {
                        layoutEmpty.visibility = View.GONE
                    }
                    return
                }
                val info = mList[position - 1]
                // Passes the current filter labels for each row. getOrNull with "" fallbacks keeps
                // an out-of-range selection index from throwing here.
                KYConsultUtil.updateDoctorItemHolder(
                    requireContext(), holder,
                    info,
                    position - 1, "首页", null,
                    mFilterSelectTag.joinToString(),
                    mFilterServices.getOrNull(mFilterSelectService)?.desc ?: "",
                    mFilterSorts.getOrNull(mFilterSelectSort) ?: "",
                    mFilterMores.getOrNull(mFilterSelectMore)?.desc ?: "",
                )
                // Keeps the avatar of the first doctor row (position 1) as the target for
                // showGuide3; each later rebind of that row overwrites it.
                if (position - 1 == 0) {
                    mShowGuideUserPhoto = holder.get<ImageView>(R.id.iv_icon)
                }
            }

            override fun getItemViewType(position: Int): Int {
                return if (position == 0) ConsultHomeUserList.VIEW_TYPE_HEADER else ConsultHomeUserList.VIEW_TYPE_CONTENT
            }
        }

        binding.mRecylerView.adapter = mAdapter
        binding.layoutRefresh.setEnableRefresh(true)
        binding.layoutRefresh.setEnableLoadMore(true)
        // Pull-to-refresh always restarts paging at page 1 and also asks for the icon row again.
        binding.layoutRefresh.setOnRefreshListener {
            // Categories that failed to load are asked for again.
            if (mFilterTags.isEmpty()) initData()
            reloadData()
        }
        // The page is advanced before loadData reads it; loadData steps it back when the request
        // fails.
        binding.layoutRefresh.setOnLoadMoreListener {
            mCurrentPage++
            loadData()
        }
        // The first list request starts before the tags load; with the default ALL selection it
        // sends no tag filter, so it doesn't need mFilterTags.
        reloadData()

        initData();

        // Each of the four tabs stores its index and then calls scrollToTop, which collapses the
        // app bar and opens the matching filter panel.
        binding.layoutTheme.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                mCurrentSelectFilterTabIndex = 0
                scrollToTop()
            }
        })

        binding.layoutServiceType.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                mCurrentSelectFilterTabIndex = 1
                scrollToTop()
            }
        })

        binding.layoutSort.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                mCurrentSelectFilterTabIndex = 2
                scrollToTop()
            }
        })

        binding.layoutMore.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                mCurrentSelectFilterTabIndex = 3
                scrollToTop()
            }
        })
        // Moves the progress thumb in step with the icon row's scroll. ratio is scrollX over the
        // scrollable width: content 1500 px on a 1080 px window gives 420, so scrollX 210 gives
        // 0.5.
        binding.adScrollView.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            val ratio = scrollX.toFloat() / (binding.layoutKk.width - DeviceTools.getWindowWidth())
            // Free travel of the thumb inside its track; with a 100 px track and a 40 px thumb,
            // ratio 0.5 moves it 30 px.
            val i = binding.flScroll.width - binding.vProgress.width
            binding.vProgress.translationX = i * ratio
        }
        binding.openSlider.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                EventBus.getDefault().post(Event.DrawerEvent())
            }
        })
        // The card view starts hidden; onResume still feeds it data, but nothing shown here makes
        // it visible again.
        binding.moneyConsultCardView.visibility = View.GONE;
    }

    /**
     * Categories from the classify request. Filled asynchronously by initData and set to empty on
     * failure.
     */
    private var mFilterTags: List<Tag> = emptyList()
    /**
     * Selected category ids. A list that is empty, or whose first entry is ServiceType.ALL.desc,
     * means no category filter; it starts in that state.
     */
    private val mFilterSelectTag = mutableListOf(ServiceType.ALL.desc)
    var mFilterServices = listOf(
        ServiceType.ALL,
        ServiceType.TEXT,
        ServiceType.VOICE
    )

    /**
     * The chosen index itself is sent as the sort value in loadData, so the order of this list
     * decides what the server is asked for.
     */
    var mFilterSorts = listOf("推荐排序", "服务经验优先")

    var mFilterMores = listOf(
        MoreType.MORE,
        MoreType.ANDME,
        MoreType.CANSERVER
    )

    /**
     * Indexes into the three lists above; 0 is the default choice, and updateFilterView shows the
     * plain tab label for it.
     */
    var mFilterSelectService = 0
    var mFilterSelectSort = 0
    var mFilterSelectMore = 0
    /**
     * Starts two independent requests: categories in a coroutine, and the banner through a
     * callback. Neither waits for the other, and neither touches the doctor list.
     */
    fun initData() {
        // The assignment runs after the coroutine resumes, so mFilterTags changes only once a
        // response or an error has arrived.
        lifecycleScope.launch {
            val httpApi: HttpApi = HttpClassifyListImpl()
            // On error the coroutine resumes with an empty list. Until a list arrives, mFilterTags
            // stays empty, and the category panel and tag titles have nothing to match.
            mFilterTags = suspendCoroutine { continuation ->
                httpApi.requestNewDomain(object :
                    NewDomainArrayHttpCallBack<Tag>(
                        Tag::class.java,
                        null
                    ) {
                    override fun onRequestSuccess(datas: List<Tag>) {
                        continuation.resume(datas)
                    }

                    override fun onRequestError(
                        errorCode: Int,
                        errorMsg: String
                    ) {
                        super.onRequestError(errorCode, errorMsg)
                        continuation.resume(emptyList())
                    }
                })
            }
        }

        val httpResourceContent = HttpResourceSpotContent(arrayOf(AppConfig.LiaoyuIndexBanners));
        httpResourceContent.requestNewDomain(object :
            NewDomainArrayHttpCallBack<ResourceBean>(
                ResourceBean::class.java,
                null
            ) {
            override fun onRequestSuccess(datas: List<ResourceBean>) {
                // Only the first resource of the response feeds the banner.
                binding.bannerResLayout.addBannerData(datas[0].content.toMutableList(), 4.0f);
            }
        })
    }


    /**
     * Rebuilds the icon row. Each inner list becomes one horizontal line, and each map in it
     * becomes one icon cell.
     */
    private fun updateAdView(adArr: List<List<Map<String, String>>>) {
        binding.layoutKk.removeAllViews()
        for ((index, map) in adArr.withIndex()) {
            // An empty line stops the loop, so any lines after it are dropped as well.
            if (map.isEmpty()) {
                break
            }
            val linearLayout = LinearLayout(requireContext())
            // Each map supplies title, icon, sort and pageLink; a missing icon loads an empty
            // string, and a missing pageLink starts as empty.
            map.forEach { adMap ->
                val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.item_consult_ad, binding.layoutKk, false)

                inflate.findViewById<TextView>(R.id.tv_name).text = adMap["title"]
                val imageView = inflate.findViewById<AppCompatImageView>(R.id.iv_icon)
                imageView.loadImage(adMap["icon"] ?: "")
                inflate.setOnClickListener(object : KYClickListener(true) {
                    override fun dealClick(v: View?) {
                        UMUtils.event(RecordUtils.ConsultantIconClick(adMap["sort"].toString(), adMap["title"]))
                        var pageLink = adMap["pageLink"] ?: ""
                        // Adds the classify name to the link. "x/y" becomes "x/y?classifyName=T",
                        // and "x/y?a=1" becomes "x/y?a=1&classifyName=T".
                        pageLink += if (pageLink.contains('?')) {
                            "&classifyName=" + adMap["title"]
                        } else {
                            "?classifyName=" + adMap["title"]
                        }
                        // Navigation goes through a hook on KYConsultModule; if no hook is set,
                        // the click records analytics and does nothing else.
                        KYConsultModule.jumpUrl?.invoke(requireActivity(), pageLink)
                    }
                })
                // Every cell is a fifth of the screen wide, so five cells fill the width and a
                // sixth makes the line wider than the screen.
                linearLayout.addView(inflate, LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 5, WRAP_CONTENT))
            }
            // 第一行的上边距比其余行小
            linearLayout.setPadding(
                linearLayout.paddingLeft,
                linearLayout.resources.getDimension(if (index == 0) R.dimen.dp_16 else R.dimen.dp_20).toInt(),
                linearLayout.paddingRight,
                linearLayout.paddingBottom
            )
            // Lines are stacked inside layoutKk, which sits in adScrollView, so the widest line
            // sets the scroll range that the progress thumb uses.
            binding.layoutKk.apply {
                addView(linearLayout,
                    LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    ))
            }
        }
        // Posted so widths are measured after layout. The scroll track shows only when the content
        // is wider than the window, e.g. six cells on any screen.
        binding.layoutKk.post {
            binding.flScroll.visibility = if (binding.layoutKk.width - DeviceTools.getWindowWidth() > 0) View.VISIBLE else View.GONE
        }
        // The guide chain starts only for logged-in users, and only from here, so filter reloads
        // (refreshAd = false) never start it again.
        if (LoginModule.isLogin()) {
            showGuide()
        }
    }

    /**
     * Shows the first guide on the icon row after that view is laid out; dismissing it continues
     * with showGuide2.
     */
    fun showGuide() {
        // The guide is skipped when this check on the parent fragment's hidden state is true.
        if (parentFragment?.isHidden.init()) return
        binding.adScrollView.post(Runnable {
            GuideHelper.show(context, false, {
                showGuide2()
            }, GuideOperation(GuideType.GUIDE_CONSULT_DOCOTR_2, object : IOperation {
                override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                    return builder.setStyle(0)
                        .setTargetView(binding.adScrollView)
                        .setHintViewDirection(41)
                        .setHintViewMarginTop(SizeUtils.dp2px(7f))
                        .setTransparentOvalPaddingBottom(DeviceTools.dip2px(10.0f))
                        .setAutoDismiss(true)
                }
            }))
        })
    }

    fun showGuide2() {
        showGuide3()
    }

    /**
     * Points a popup guide at the captured first-doctor avatar, if a doctor row has been bound,
     * then drops the reference so a later call does nothing until a row is bound again.
     */
    private fun showGuide3() {
        mShowGuideUserPhoto?.let { mShowGuideUserPhoto ->
            PopupGuideHelper.showGuiderWithIdAndTime(
                mShowGuideUserPhoto,
                PopupGuideHelper.Type.ConsultUserClickDoctorAvatar,
                1
            )
        }
        mShowGuideUserPhoto = null
    }

    var mShowGuideUserPhoto: ImageView? = null

    /**
     * Pairs with the register call in onViewCreated, so pay-success notices stop reaching a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KYNotificationUtil.instance.unregister(this)
    }

    /**
     * One-based page number. Load-more increments it, reloadData resets it, and loadData uses it
     * to spot stale responses.
     */
    var mCurrentPage = 1
    /**
     * Resets to page 1. refreshAd decides whether the icon row is requested again too.
     */
    fun reloadData(refreshAd: Boolean = true) {
        mCurrentPage = 1
        loadData(refreshAd)
    }

    /**
     * Every page loaded so far, in order. The adapter gets it through replaceList after each
     * successful response.
     */
    private val mDoctorList: MutableList<DoctorInfo> = ArrayList()
    /**
     * Captures the filters and page before launching, so a response is always built from the
     * request's own inputs even if the user changes filters meanwhile.
     */
    private fun loadData(refreshAd: Boolean = true) {
        val selectServiceValue = mFilterServices[mFilterSelectService].value
        val selectMoreValue = mFilterMores[mFilterSelectMore].value
        val selectSortValue = mFilterSelectSort
        // Category ids are kept only if they exist in mFilterTags, so while the tags are still
        // empty a real selection is sent as no category filter.
        val selectTagValue = if (mFilterSelectTag.isEmpty() || mFilterSelectTag.first() == ServiceType.ALL.desc) emptyList() else mFilterTags.filter { mFilterSelectTag.contains(it.id) }.map { it.id }
        val page = mCurrentPage
        // The icon request and the doctor request run in parallel; the icon result is used only
        // after the doctor result has been applied.
        lifecycleScope.launch {
            // Each async gets its own SupervisorJob as parent, so the two requests are not
            // children of the launching coroutine's job.
            val adDeferred = if (refreshAd) async(SupervisorJob()) {
                val httpApi: HttpApi = HttpResourceSlotListImpl()
                suspendCoroutine<List<List<Map<String, String>>>> {
                    httpApi.requestNewDomain(object : NewDomainArrayHttpCallBack<List<Map<String, String>>>(
                        List::class.java as Class<List<Map<String, String>>>,
                        null
                    ) {
                        override fun onRequestSuccess(datas: List<List<Map<String, String>>>) {
                            it.resume(datas);
                        }

                        override fun onRequestError(
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            super.onRequestError(errorCode, errorMsg)
                        }

                    })
                }
            } else null
            val doctorDeferred = async(SupervisorJob()) {
                // Pages hold 10 items; page 3 asks for offset 20, limit 10.
                val httpApi: HttpApi = HttpDoctorListImpl(
                    selectTagValue.toMutableList(),
                    selectServiceValue,
                    selectMoreValue,
                    selectSortValue,
                    mutableMapOf("offset" to (page - 1) * 10, "limit" to 10)
                )
                suspendCoroutine<List<DoctorInfo>?> {
                    httpApi.requestNewDomain(object : NewDomainArrayHttpCallBack<DoctorInfo>(
                        DoctorInfo::class.java,
                        null
                    ) {
                        override fun onRequestSuccess(datas: List<DoctorInfo>) {
                            it.resume(datas)
                        }

                        override fun onRequestError(
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            super.onRequestError(errorCode, errorMsg)
                            // A failure resumes with null, which loadData tells apart from an
                            // empty but successful page.
                            it.resume(null)
                        }

                    })
                }
            }
            val result: List<DoctorInfo>? = doctorDeferred.await()
            // A response for a page that is no longer current is dropped.
            if (page != mCurrentPage) return@launch
            // Both indicators are stopped whichever of refresh or load-more started this request.
            binding.layoutRefresh.finishRefresh()
            binding.layoutRefresh.finishLoadMore()
            if (result == null) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is left as it is.
                if (page > 1) mCurrentPage--
                return@launch
            }
            val resultList: List<DoctorInfo> = result
            // Page 1 replaces the list and later pages append to it. With 10 per page, two loaded
            // pages give 20 rows plus the header.
            if (page == 1) {
                mDoctorList.clear()
                mDoctorList.addAll(resultList)
            } else {
                mDoctorList.addAll(resultList)
            }
            // Passes whether this page came back empty to the refresh layout.
            binding.layoutRefresh.loadMoreFinished(resultList.isEmpty())
            mAdapter.replaceList(mDoctorList)
            // The icon row is rebuilt only when this load asked for it, and only after the list is
            // shown, so a guide started there can use the first avatar captured while binding.
            adDeferred?.let { updateAdView(it.await()) }
        }
    }

    /**
     * Sends the card-info request and the order check separately; each updates
     * moneyConsultCardView on its own when it arrives.
     */
    private fun requestLYCard() {
        HttpCounsellingCardInfo().requestNewDomain(object : NewDomainHttpCallBack<MoneyConsultCardBean>(
            MoneyConsultCardBean::class.java, null
        ) {
            override fun onRequestSuccess(data: MoneyConsultCardBean) {
                onMoneyConsultCardInfoGet(data)
            }

        })
        CheckHasOrder().requestNewDomain(object : NewDomainHttpCallBack<HasOrderBean>(
            HasOrderBean::class.java, null
        ) {
            override fun onRequestSuccess(data: HasOrderBean) {
                // isNew is true unless hasOrder is exactly true, so a null response body also
                // counts as new.
                hasOrderGet(data?.hasOrder != true)
            }

        })
    }

    private fun onMoneyConsultCardInfoGet(data: MoneyConsultCardBean?) {
        binding.moneyConsultCardView.addData(data)
    }

    private fun hasOrderGet(isNew: Boolean) {
        binding.moneyConsultCardView.isNew(isNew)
    }

    /**
     * When the tab is shown again for a logged-in user outside consult mode, the rows are rebound
     * without a network request.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !LoginModule.mIsConsult) {
            if (LoginModule.isLogin()) {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Every resume refreshes the card state: logged-in users fetch it, while others get a null
     * card and isNew true.
     */
    override fun onResume() {
        super.onResume()
        if (!LoginModule.mIsConsult) {
            if (LoginModule.isLogin()) {
                mAdapter.notifyDataSetChanged()
                requestLYCard()
            } else {
                onMoneyConsultCardInfoGet(null)
                hasOrderGet(true)
            }
        }
    }

    /**
     * Collapses the app bar fully by offsetting it by its own height, then opens the filter panel.
     * If the behavior is not an AppBarLayout.Behavior, no panel opens.
     */
    fun scrollToTop() {
        val params = binding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(-binding.mAppBarLayout.getHeight())
            showFilterView()
        }
    }

    /**
     * The refresh action closes an open filter panel first. Otherwise it expands the app bar,
     * jumps to the top and starts a pull-to-refresh, which goes through the refresh listener set
     * in onViewCreated.
     */
    override fun refresh() {
        if (binding.filterView.visibility == View.VISIBLE) {
            hideFilterView()
        } else {
            val params = binding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                behavior.setTopAndBottomOffset(0)
            }
            binding.mRecylerView.scrollToPosition(0)
            binding.layoutRefresh.autoRefresh()
        }
    }

    /**
     * Which filter panel is open. -1 means none, and hideFilterView resets it to -1.
     */
    private var mCurrentSelectFilterTabIndex = 0 //-1默认，0，主题，1，服务方式，2，排序，3，更多

    /**
     * Opens the panel chosen by mCurrentSelectFilterTabIndex. Each pick writes its selection field
     * first and then reloads, so loadData reads the new value.
     */
    private fun showFilterView() {
        KYConsultModule.showHomeTabMask?.invoke(true)
        updateFilterView()
        binding.filterView.visibility = View.VISIBLE
        // Lets filterView close itself through the same path, so the mask and tab highlight are
        // reset too.
        binding.filterView.hideCallback = {
            hideFilterView()
        }
        when (mCurrentSelectFilterTabIndex) {
            0 -> {
                // The category panel receives mFilterSelectTag itself and the pick is copied into
                // it; while mFilterTags is empty, it has no categories to offer.
                binding.filterView.showCategoryView(mFilterTags, mFilterSelectTag) {
                    mFilterSelectTag.clear()
                    mFilterSelectTag.addAll(it)
                    loadDataForFilter()
                }
            }
            1 -> {
                binding.filterView.showListViewForServiceType(
                    mFilterServices, mFilterSelectService
                ) { index ->
                    mFilterSelectService = index
                    loadDataForFilter()
                }
            }
            2 -> {
                binding.filterView.showListView(
                    mFilterSorts, mFilterSelectSort
                ) { index ->
                    mFilterSelectSort = index
                    loadDataForFilter()
                }
            }
            3 -> {
                binding.filterView.showListViewForMore(mFilterMores, mFilterSelectMore) { index ->
                    mFilterSelectMore = index
                    loadDataForFilter()
                }
            }

        }
    }

    /**
     * Filter changes return to the top, close the panel and reload page 1 while keeping the
     * current icon row.
     */
    private fun loadDataForFilter() {
        binding.mRecylerView.scrollToPosition(0)
        hideFilterView()
        reloadData(refreshAd = false)
    }

    private fun hideFilterView() {
        KYConsultModule.showHomeTabMask?.invoke(false)
        binding.filterView.visibility = View.GONE
        // Set before updateFilterView so no tab keeps the open highlight.
        mCurrentSelectFilterTabIndex = -1
        updateFilterView()
    }

    /**
     * Redraws the four tab labels from the selection fields: the default label in c50 when index 0
     * or ALL is chosen, else the chosen text in c100; the open tab then gets selectColor and a
     * selected arrow.
     */
    private fun updateFilterView() {
        val selectColor = Color.parseColor("#3B3FBD")
        if (mFilterSelectTag.isNullOrEmpty() || mFilterSelectTag.first() == ServiceType.ALL.desc) {
            binding.tvFilter1.text = "主题"
            binding.tvFilter1.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c50)
            )
        } else {
            // Ids are turned into titles through mFilterTags; an id with no match adds an empty
            // title. Titles "A" and "B" join as "A，B".
            var title = mFilterSelectTag.map { mFilterTags.firstOrNull { tag -> tag.id == it }?.title ?: "" }.joinToString("，")
            //6个字及以上时只显示前4个字，后面用...代替
            if (title.length >= 6) {
                // A 7-character title becomes its first 4 characters plus "...".
                title = title.substring(0, 4) + "..."
            }
            binding.tvFilter1.text = title ?: ""
            binding.tvFilter1.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c100)
            )
        }

        if (mFilterSelectService == 0) {
            binding.tvFilter2.text = "服务方式"
            binding.tvFilter2.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c50)
            )
        } else {
            binding.tvFilter2.text = mFilterServices[mFilterSelectService].desc
            binding.tvFilter2.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c100)
            )
        }

        if (mFilterSelectSort == 0) {
            binding.tvFilter3.text = "推荐排序"
            binding.tvFilter3.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c50)
            )
        } else {
            binding.tvFilter3.text = mFilterSorts[mFilterSelectSort]
            binding.tvFilter3.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c100)
            )
        }

        if (mFilterSelectMore == 0) {
            binding.tvFilter4.text = "更多"
            binding.tvFilter4.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c50)
            )
        } else {
            binding.tvFilter4.text = mFilterMores[mFilterSelectMore].desc
            binding.tvFilter4.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c100)
            )
        }

        // Arrows are cleared first so that at most one is marked, the one for the open tab.
        binding.ivFilter1.isSelected = false
        binding.ivFilter2.isSelected = false
        binding.ivFilter3.isSelected = false
        when (mCurrentSelectFilterTabIndex) {
            0 -> {
                binding.tvFilter1.setTextColor(selectColor)
                binding.ivFilter1.isSelected = true
            }
            1 -> {
                binding.tvFilter2.setTextColor(selectColor)
                binding.ivFilter2.isSelected = true
            }
            2 -> {
                binding.tvFilter3.setTextColor(selectColor)
                binding.ivFilter3.isSelected = true
            }
        }
    }
}
