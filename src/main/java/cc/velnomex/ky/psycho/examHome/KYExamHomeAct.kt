/*
 * Shows a practice home screen: a pull-to-refresh list whose first row is a header built from the
 * sku-plan response, and whose other rows are paged practice plans. refreshData loads the header
 * bean first and then calls requestAutoMulti, which fetches one page of plans for the current sort
 * filter and merges it into datas for the adapter. The refresh, load-more and filter-popup paths
 * share mCurrentPage, filterCurrentSelectedIndex and datas, and each sets or advances the page
 * before it requests. Scrolling fades a background mask out and the nav background in. Header
 * buttons open training-camp pages, plan screens or a web practice page.
 */
package cc.velnomex.ky.psycho.examHome

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.KYAppModule
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.ToolsUtil
import cc.velnomex.ky.mvp.model.pay.OrderApi
import cc.velnomex.ky.mvp.model.space.data.toData
import cc.velnomex.ky.psycho.examHome.api.KYExamHomeApi
import cc.velnomex.ky.psycho.examHome.bean.KYAutoMultiBean
import cc.velnomex.ky.psycho.examHome.bean.KYExamHomeBean
import cc.velnomex.ky.psycho.examHome.bean.KYUserSku
import cc.velnomex.ky.psycho.home.bean.PsychoFloorPlanBean
import cc.velnomex.share.ScreenUtils

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.Constant
import com.dalnotra.kotlin.entity.bean.OrderBean
import com.dalnotra.kotlin.http.net.HttpResponseData
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.LinearGradientView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseRecycleAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.bridge.router.Router
import com.bralevex.biz_kit.common.extentions.setHeight
import com.bralevex.biz_kit.common.extentions.setMarginTop
import com.kotlin.login.AppCache

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import org.jetbrains.anko.dip

/**
 * Reached through the router path below; the extra read in initData decides whether the list jumps
 * down past the header once data arrives.
 */
@Router(path = "practice/home/practice")
class KYExamHomeAct : BaseModuleActivity() {

    /**
     * Set only by a successful SkuPlan response in refreshData, and read by the header row each
     * time it binds; while it is null, the header binds only its filter and co-practice controls.
     */
    var mExamHomeBean: KYExamHomeBean? = null
    lateinit var mAdapter: KYBaseRecycleAdapter<PsychoFloorPlanBean>
    /**
     * Read from the intent in initData and cleared after the first non-empty page is shown, so the
     * automatic scroll happens at most once per screen.
     */
    var mIsAllPractice = false//是否进入后直接滚动到练习列表
    /**
     * Running sum of every dy the list reports; it drives the fade in the scroll listener.
     */
    var scrollOffsetY = 0
    /**
     * Kept in 0..2. It indexes the three filter labels and is sent to AutoMulti as index + 1.
     */
    var filterCurrentSelectedIndex = 0//刷选index

    override fun obtainLayoutId(): Int {
        return R.layout.activity_exam_home
    }

    override fun initView() {
        UMUtils.event(RecordUtils.PsychicsPracticeView())
        val ctx = this@KYExamHomeAct
        // Pushes the nav bar down by the status-bar height so its buttons sit below the status
        // bar.
        val layoutParams = findViewById<ConstraintLayout>(R.id.layoutNav).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(ctx)
        findViewById<ConstraintLayout>(R.id.layoutNav).layoutParams = layoutParams
        // The nav background is 44dp plus the status-bar height, so it covers both the nav bar and
        // the status bar behind it.
        findViewById<LinearGradientView>(R.id.vNavBg).setHeight(ctx.dip(44) + StatusBarUtil.getStatusBarHeight(ctx))
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<MRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        // Advances the page before requesting; requestAutoMulti moves the page back if that
        // request fails, so the same page is asked for again next time.
        findViewById<MRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            ++mCurrentPage
            requestAutoMulti()
        }
        // Adapter with one extra row: position 0 is the header and position n shows datas[n - 1].
        mAdapter = object : KYBaseRecycleAdapter<PsychoFloorPlanBean>(this) {
            override fun getItemCount(): Int {
                // Adds one for the header, so an empty data list still shows the header.
                return super.getItemCount() + 1
            }

            override fun onCreateViewLayoutID(viewType: Int): Int {
                return if (viewType == 0) R.layout.view_exam_home_header else R.layout.item_psycho_floor_practice
            }

            override fun onBindViewHolder(holder: KYBaseViewHolder, position: Int) {
                if (holder.viewType == 0) {
                    updateHeaderView(holder)
                } else {
                    // Shifts by one for the header; for example, adapter position 3 binds the
                    // third data item at index 2.
                    val data = datas[position - 1]
                    val itemFloorPracticeOriginMoney = holder.get<TextView>(R.id.itemFloorPracticeOriginMoney)
                    val itemFloorPracticeName = holder.get<TextView>(R.id.itemFloorPracticeName)
                    val itemFloorPracticeDesc = holder.get<TextView>(R.id.itemFloorPracticeDesc)
                    val itemFloorPracticeHasBuyNum = holder.get<TextView>(R.id.itemFloorPracticeHasBuyNum)
                    val itemFloorPracticeSchedule = holder.get<TextView>(R.id.itemFloorPracticeSchedule)
                    val itemFloorPracticeMoney = holder.get<TextView>(R.id.itemFloorPracticeMoney)
                    val itemFloorPracticeMoneyTip = holder.get<TextView>(R.id.itemFloorPracticeMoneyTip)
                    val itemFloorPracticeScheduleContainer =
                        holder.get<LinearLayout>(R.id.itemFloorPracticeScheduleContainer)
                    val itemFloorPracticeNeedBuyContainer =
                        holder.get<LinearLayout>(R.id.itemFloorPracticeNeedBuyContainer)
                    val itemFloorPracticeImg = holder.get<AppCompatImageView>(R.id.itemFloorPracticeImg)
                    // Assigning flags replaces every paint flag with strike-through alone, which
                    // is why anti-aliasing is switched back on in the next line.
                    itemFloorPracticeOriginMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    itemFloorPracticeOriginMoney.paint.isAntiAlias = true
                    ImageLoader.load(this@KYExamHomeAct, data.image, itemFloorPracticeImg)
                    itemFloorPracticeName.text = data.title ?: ""
                    itemFloorPracticeDesc.text = data.summary ?: ""
                    itemFloorPracticeHasBuyNum.text = "${data.study_user_count ?: 0}人已练"
                    // Bought plans show progress as done over total, such as "3 / 10" when the
                    // order has done 3 of 10 sub-plans; unbought plans show price, original price
                    // and tip instead, with a missing price treated as 0.
                    if (data.hasBuy()) {
                        itemFloorPracticeScheduleContainer.visibility = View.VISIBLE
                        itemFloorPracticeNeedBuyContainer.visibility = View.GONE
                        itemFloorPracticeSchedule.text = "${data.order?.sub_plan_count ?: 0} / ${data.sub_plan_count ?: 0}"
                    } else {
                        itemFloorPracticeScheduleContainer.visibility = View.GONE
                        itemFloorPracticeNeedBuyContainer.visibility = View.VISIBLE
                        KYPriceUtil.updatePriceView(
                            data.sku_info.vb,
                            data.price?.toFloat() ?: 0.0f,
                            data.origin_price?.toFloat() ?: 0.0f,
                            itemFloorPracticeMoney,
                            itemFloorPracticeOriginMoney,
                            itemFloorPracticeMoneyTip
                        )
                    }
                    holder.get<View>(R.id.ccLayout).setOnClickListener {
                        // Opens the plan screen with the plan id as an Int, falling back to 0 when
                        // the id is null.
                        ToolsUtil.toActivity(ToolsUtil.TOOL_ENTRANCE_CBT_PLAN, data.id?.toInt() ?: 0)
                    }
                }
            }


            override fun getItemViewType(position: Int): Int {
                // Only position 0 gets view type 0, which picks the header layout above and the
                // header branch in onBindViewHolder.
                return if (position == 0) 0 else 1
            }

        }
        findViewById<MRecyclerView>(R.id.recyclerView).setAdapter(mAdapter)
        findViewById<MRecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fraction of a 200dp travel. At 100dp scrolled, scrollFraction = 0.5, the mask
                // alpha is 0.25 and the nav alpha is 0.5.
                scrollOffsetY += dy
                val maxOffset = this@KYExamHomeAct.dip(200f)
                var scrollFraction = scrollOffsetY * 1f / maxOffset
                // The fade branch is taken only while this step's dy is under 160dp and the
                // running offset is below the 200dp travel; otherwise the mask is cleared and the
                // nav background is fully opaque.
                if (dy < this@KYExamHomeAct.dip(160f) && scrollFraction < 1) {
                    findViewById<LinearGradientView>(R.id.layoutBgMask).alpha = 0.5f * (1 - scrollFraction)
                    findViewById<LinearGradientView>(R.id.vNavBg).alpha = scrollFraction
                } else {
                    findViewById<LinearGradientView>(R.id.layoutBgMask).alpha = 0f
                    findViewById<LinearGradientView>(R.id.vNavBg).alpha = 1f
                }
            }
        })
    }

    /**
     * Rebuilds the header each time position 0 binds. Its inflated child views are cleared and
     * added again, so a rebind does not duplicate cards.
     */
    fun updateHeaderView(holder: KYBaseViewHolder) {
        val layoutTopContainer = holder.get<LinearLayout>(R.id.layoutTopContainer)
        val layoutTopSubView1 = holder.get<View>(R.id.layoutTopSubView1)
        val layoutTopSubView2 = holder.get<View>(R.id.layoutTopSubView2)
        val layoutMiddleContainer = holder.get<LinearLayout>(R.id.layoutMiddleContainer)
        val tvSelfTraningTitle = holder.get<TextView>(R.id.tvSelfTraningTitle)
        val tvStatusBtn = holder.get<TextView>(R.id.tvStatusBtn)
        val tvProgress = holder.get<TextView>(R.id.tvProgress)
        val layoutFilter = holder.get<View>(R.id.layoutFilter)
        val tvFilter = holder.get<TextView>(R.id.tvFilter)
        val layoutTop = holder.get<View>(R.id.layoutTop)
        holder.get<TextView>(R.id.tvCoPractice).setOnClickListener {
            //开启共同练习
            KYAppModule.gotoTrainingCampPracticeH5()
        }
        // The label comes from the current filter index, so a rebind after a filter change shows
        // the new choice.
        updateFilterView(tvFilter)
        layoutFilter.setOnClickListener {
            showFilterPopWindow(it, tvFilter)
        }
        mExamHomeBean?.apply {
            // 判断是否展示引导练习板块
            if (AppCache.getInstance().isLogin) {
                // The top section shows only for a logged-in user who has a guided multi-plan, one
                // or more skus, or both; each of its two sub-views is hidden separately when its
                // own data is missing.
                if (user_multi_plan.plan != null || user_skus.size > 0) {
                    layoutTop.visibility = View.VISIBLE
                    if (user_skus.size <= 0) { //训练营
                        layoutTopSubView1.visibility = View.GONE
                    } else {
                        layoutTopSubView1.visibility = View.VISIBLE
                        layoutTopContainer.removeAllViews()
                        // Each sku gets its own card; updateSkuPlanBtn sets its button and
                        // description according to whether the sku's end time has passed.
                        user_skus.forEachIndexed { index, item ->
                            val view = LayoutInflater.from(this@KYExamHomeAct)
                                .inflate(R.layout.item_self_traning, null as ViewGroup?)
                            updateSkuPlanBtn(item, view)
                            val planTitle = item.plan_sell.name
                            view.findViewById<TextView>(R.id.tvTitle).text = planTitle
                            view.findViewById<View>(R.id.layoutCard).setOnClickListener {
                                //训练营
                                KYAppModule.gotoTrainingCampPracticeH5()
                            }
                            layoutTopContainer.addView(view)
                        }
                    }
                    if (user_multi_plan.plan == null) { //引导练习
                        layoutTopSubView2.visibility = View.GONE
                    } else {
                        layoutTopSubView2.visibility = View.VISIBLE
                        tvSelfTraningTitle.text = user_multi_plan.plan!!.title
                        // is_finish == 1 labels the button "practice again"; any other value
                        // labels it "continue practice". startSelfTraining makes the same split
                        // when the row is tapped.
                        if (user_multi_plan.plan!!.is_finish == 1) {
                            tvStatusBtn.text = "重新练习"
                        } else {
                            tvStatusBtn.text = "继续练习"
                        }
                        // Progress reads finished over total, such as "2/7".
                        tvProgress.text =
                            "${user_multi_plan.plan!!.finish_plan_count}/${user_multi_plan.plan!!.sub_plan_count}"
                        tvSelfTraningTitle.setOnClickListener {
                            ToolsUtil.toActivity(ToolsUtil.TOOL_ENTRANCE_CBT_PLAN, user_multi_plan.plan!!.id)
                        }
                        holder.get<View>(R.id.linearLayout2).setOnClickListener {
                            startSelfTraining()
                        }
                    }
                } else {
                    layoutTop.visibility = View.GONE
                }
            } else {
                layoutTop.visibility = View.GONE
            }
            // Requires plan_sells to be non-null once the bean is set. Each group adds one row per
            // entry, and only the first row of a group shows the group title.
            layoutMiddleContainer.removeAllViews()
            plan_sells!!.forEachIndexed { index, item ->
                item.list.forEachIndexed { sub_index, plan_sell ->

                    val view = LayoutInflater.from(this@KYExamHomeAct)
                        .inflate(R.layout.item_psycho_floor_train_camp_for_exam_home, null as ViewGroup?)
                    if (sub_index == 0) { // 每组的第一个展示标题
                        view.findViewById<View>(R.id.layoutTitle).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvTitle).text = item.title
                    } else {
                        view.findViewById<View>(R.id.layoutTitle).visibility = View.GONE
                    }
                    val itemTrainCampCard = view.findViewById<PlanSellItemView>(R.id.itemTrainCampCard)
                    itemTrainCampCard.setData(plan_sell)
                    // 列表展示
                    layoutMiddleContainer.addView(view)
                }
            }
        }
    }

    /**
     * Takes epoch seconds, which are multiplied by 1000 for Date, and joins the month-day of start
     * and end with a hyphen.
     */
    fun formatTime(startTime: Long, endTime: Long): String {
        val sf = SimpleDateFormat("MM月dd日");
        return sf.format(Date(startTime * 1000)) + "-" + sf.format(Date(endTime * 1000))
    }

    /**
     * Does nothing while the bean is null, and expects user_multi_plan.plan to be present, as it
     * is whenever the row that calls this is visible.
     */
    fun startSelfTraining() {
        mExamHomeBean?.apply {
            // A finished plan needs a new order before practice can restart. The steps are: create
            // the order with type "4", send Pay, then StudyChange, and reload SkuPlan only when
            // both of those succeed. The web page then opens at index 0 with the new order id.
            if (user_multi_plan.plan!!.is_finish == 1) {
                lifecycleScope.launch {
                    val apiOrder = OrderApi.CreateOrder("${user_multi_plan.plan!!.id}", "4")
                    apiOrder.doRequest(true).apply {
                        if (this.isSuccess()) {
                            val orderBean: OrderBean = result.toData(OrderBean::class.java)
                            //支付
                            val apiPay = OrderApi.Pay("${orderBean.id}")
                            // Pay and StudyChange are both sent whatever Pay returns; their
                            // results are checked together below.
                            val httpResponseData = apiPay.doRequest(true)
                            val apiPay1 = KYExamHomeApi.StudyChange("${orderBean.id}")
                            val httpResponseData2: HttpResponseData = apiPay1.doRequest(false) as HttpResponseData
                            if (httpResponseData.isSuccess() && httpResponseData2.isSuccess()) {
                                val apiSkuPlan = KYExamHomeApi.SkuPlan()
                                val httpResponseData3 = apiSkuPlan.doRequest(false)
                                if (httpResponseData3.isSuccess()) {
                                    // Reads the freshly loaded bean, not mExamHomeBean, so the
                                    // order id in the link is the one just created.
                                    val examHomeBean = httpResponseData3.result.toData(KYExamHomeBean::class.java)
                                    JumpUtil.jumpWeb(
                                        KYAppModule.app,
                                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                                        Constant.WEB_LOCALHOST + "practice?order_id=${examHomeBean.user_multi_plan.plan!!.order_id}&index=0&type=${examHomeBean.user_multi_plan.plan!!.type}"
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // An unfinished plan resumes in the web page at the index equal to its finished
                // count; for example, 2 finished sub-plans open index 2.
                JumpUtil.jumpWeb(
                    KYAppModule.app,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    Constant.WEB_LOCALHOST + "practice?order_id=${user_multi_plan.plan!!.order_id}&index=${user_multi_plan.plan!!.finish_plan_count}&type=${user_multi_plan.plan!!.type}"
                )
            }
        }
    }


    /**
     * Shows the three sort options in a popup anchored near the filter view. The arrow turns to 0
     * while the popup is open and back to 180 when it closes or an option is picked.
     */
    private fun showFilterPopWindow(v: View, tvFilter: TextView) {
        val ctx = this@KYExamHomeAct
        findViewById<ImageView>(R.id.ivArrow).rotation = 0f
        val layout = View.inflate(ctx, R.layout.pop_window_exam_home_filter, null)
        val popWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvFilter1 = layout.findViewById<TextView>(R.id.tvFilter1)
        val tvFilter2 = layout.findViewById<TextView>(R.id.tvFilter2)
        val tvFilter3 = layout.findViewById<TextView>(R.id.tvFilter3)
        val vLine = layout.findViewById<View>(R.id.vLine)
        val datas = mutableListOf<TextView>(tvFilter1, tvFilter2, tvFilter3)
        // Each option stores its index, refreshes the label, resets the page to 1 and requests
        // again, so the list restarts under the new sort.
        tvFilter1.setOnClickListener {
            findViewById<ImageView>(R.id.ivArrow).rotation = 180f
            popWindow.dismiss()
            filterCurrentSelectedIndex = 0
            updateFilterView(tvFilter)
            mCurrentPage = 1
            requestAutoMulti()
        }
        tvFilter2.setOnClickListener {
            findViewById<ImageView>(R.id.ivArrow).rotation = 180f
            popWindow.dismiss()
            filterCurrentSelectedIndex = 1
            updateFilterView(tvFilter)
            mCurrentPage = 1
            requestAutoMulti()
        }
        tvFilter3.setOnClickListener {
            findViewById<ImageView>(R.id.ivArrow).rotation = 180f
            popWindow.dismiss()
            filterCurrentSelectedIndex = 2
            updateFilterView(tvFilter)
            mCurrentPage = 1
            requestAutoMulti()
        }
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        popWindow.isOutsideTouchable = true
        popWindow.setOnDismissListener {
            findViewById<ImageView>(R.id.ivArrow).rotation = 180f
        }
        // Gravity 0 places the popup by raw screen coordinates: x is the screen width minus 16dp,
        // and y is 23dp below the top of the anchor on screen.
        popWindow.showAtLocation(v, 0, ScreenUtils.getScreenWidth() - ctx.dip(16), location[1] + ctx.dip(23))
        // All options are reset to the muted color first, then the selected one is set to black.
        datas.forEachIndexed { index, tvView ->
            tvView.setTextColor(ContextCompat.getColor(ctx, R.color.c40))
            if (index == filterCurrentSelectedIndex) {
                tvView.setTextColor(Color.BLACK)
            }
        }
        // The marker line moves down 36dp per option: 18dp for the first, 54dp for the second and
        // 90dp for the third, which lines it up with the selected row.
        if (filterCurrentSelectedIndex == 0) vLine.setMarginTop(ctx.dip(18))
        else if (filterCurrentSelectedIndex == 1) vLine.setMarginTop(ctx.dip(54))
        else vLine.setMarginTop(ctx.dip(90))

    }

    private fun updateFilterView(tvFilter: TextView) {
        // The labels are, in order, "recommended", "most practiced" and "newest"; the index must
        // stay in 0..2 or this lookup throws.
        tvFilter.text = mutableListOf("推荐", "最多人练", "最新上架")[filterCurrentSelectedIndex]
    }

    fun updateSkuPlanBtn(userSku: KYUserSku, view: View) {
        val tvStatusBtn = view.findViewById<TextView>(R.id.tvStatusBtn)
        val tvProgress = view.findViewById<TextView>(R.id.tvProgress)
        // end_time is in seconds and is scaled to milliseconds to compare with the clock. An ended
        // sku links to its camp detail and hides its description, while an active one enters
        // practice and shows its date range.
        if (userSku.end_time * 1000 < System.currentTimeMillis()) { //结束
            tvStatusBtn.text = "练习目录"
            tvProgress.visibility = View.GONE
            tvProgress.text = "${userSku.progress_current}/${userSku.progress_count}"
            tvStatusBtn.setOnClickListener {
                KYAppModule.gotoTrainingCampDetail(userSku.id)
            }
            view.findViewById<TextView>(R.id.tvDes).visibility = View.GONE
        } else {
            tvStatusBtn.text = "进入练习"
            tvProgress.visibility = View.GONE
            tvStatusBtn.setOnClickListener {
                KYAppModule.gotoTrainingCampPracticeH5()
            }
            view.findViewById<TextView>(R.id.tvDes).text = formatTime(userSku.begin_time, userSku.end_time)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view frees its space in the layout.
     */
    fun setVisible(superView: View, viewId: Int, visible: Boolean) {
        superView.findViewById<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setText(superView: View, viewId: Int, text: String?) {
        superView.findViewById<TextView>(viewId).apply {
            // Null or empty text hides the view, but the text is still assigned in both cases.
            if (TextUtils.isEmpty(text)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            setText(text)
        }
    }

    override fun initData() {
        mIsAllPractice = intent.getBooleanExtra("mIsAllPractice", false)
        refreshData()
    }

    /**
     * Resets to page 1 and loads the header bean before the list. On failure the refresh indicator
     * is stopped here, because requestAutoMulti, which would otherwise stop it, is not called.
     */
    fun refreshData() {
        mCurrentPage = 1
        lifecycleScope.launch {
            KYExamHomeApi.SkuPlan().apply {
                doRequest(false).apply {
                    if (this.isSuccess()) {
                        mExamHomeBean = result.toData(KYExamHomeBean::class.java)
                        // Called only after mExamHomeBean is set, so the header and first page
                        // come from the same refresh.
                        requestAutoMulti()
                    } else {
                        findViewById<MRefreshLayout>(R.id.refresh_layout).finishRefresh()
                    }
                }
            }
        }
    }

    /**
     * One-based page for AutoMulti: page 1 replaces datas and later pages append to it.
     */
    var mCurrentPage = 1
    /**
     * Holds every page loaded so far for the current filter, and is passed whole to the adapter on
     * each update.
     */
    var datas = mutableListOf<PsychoFloorPlanBean>()

    fun requestAutoMulti() {
        lifecycleScope.launch {
            // Both indicators are stopped before the request, so pull-to-refresh, load-more and
            // filter changes all end their spinners the same way.
            findViewById<MRefreshLayout>(R.id.refresh_layout).finishRefresh()
            findViewById<MRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            // The sort parameter is the filter index plus one; for example, "most practiced" at
            // index 1 is sent as 2.
            KYExamHomeApi.AutoMulti(mCurrentPage, filterCurrentSelectedIndex + 1).apply {
                doRequest(false).apply {
                    // A failed load-more moves the page back, such as from 3 to 2, so the next
                    // load-more asks for page 3 again; page 1 is never moved below 1.
                    if (!this.isSuccess() && mCurrentPage > 1) --mCurrentPage
                    if (this.isSuccess()) {
                        result.toData(KYAutoMultiBean::class.java).apply {
                            if (list != null) {
                                // An empty page marks that there is no more data. An empty page 1
                                // clears the list, and otherwise the items already shown are kept.
                                if (list!!.isEmpty()) {
                                    findViewById<MRefreshLayout>(R.id.refresh_layout).setNoMoreData(true)
                                    if (mCurrentPage == 1) {
                                        datas.clear()
                                        mAdapter.replaceList(datas)
                                    }
                                } else {
                                    if (mCurrentPage == 1) {
                                        datas.clear()
                                    }
                                    datas.addAll(list!!)
                                    mAdapter.replaceList(datas)
                                    if (mIsAllPractice) {
                                        mIsAllPractice = false
                                        //按一屏可容纳的条数向下滚动列表
                                        val screenHeight = UIUtils.getScreenHeight(this@KYExamHomeAct)
                                        val statusBarHeight =
                                            StatusBarUtil.getStatusBarHeight(this@KYExamHomeAct)
                                        // Rows that fit below the status bar, taken at 124dp each.
                                        // For example, a 2340px screen with an 80px status bar at
                                        // density 3 gives (2340 - 80) / 372 = 6, so the list
                                        // scrolls to adapter position min(6, datas.size).
                                        val count = (screenHeight - statusBarHeight) / this@KYExamHomeAct.dip(124f)
                                        // Posted with a 100ms delay so the scroll runs after the
                                        // adapter has taken the new list.
                                        findViewById<MRecyclerView>(R.id.recyclerView).postDelayed({
                                            findViewById<MRecyclerView>(R.id.recyclerView).scrollToPosition(
                                                kotlin.math.min(
                                                    count,
                                                    datas.size
                                                )
                                            )
                                        }, 100L)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
