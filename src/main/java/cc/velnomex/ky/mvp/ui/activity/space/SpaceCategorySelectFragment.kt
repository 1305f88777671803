/*
 * Runs a two-pane space picker: categories on the left, a paged list of spaces for the chosen
 * category on the right, and a search overlay shown over both while the search box has text.
 * initData asks the presenter for categories, the contract's update methods fill the lists, and
 * updateLeftView chains into the first right-hand request, so the right pane loads only once
 * categories exist. Both space lists share bindViewHolder, whose buttons depend on type: 0 shows
 * join buttons that follow or unfollow, 1 shows a select control that hands the space to
 * SpaceModule.selectCategoryCallback and finishes the activity. leftSelectedIndex, the two page
 * counters and the three data lists are shared state changed by click, refresh and load-more
 * listeners; type should be set before initData, since it decides the left-list filter, button
 * layout and analytics page names.
 */
package cc.velnomex.ky.mvp.ui.activity.space

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.space.SpaceCategorySelectContract
import cc.velnomex.ky.mvp.model.space.HttpSpaceCategoryApi
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailListData
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryItem
import cc.velnomex.ky.mvp.presenter.space.SpaceCategorySelectPresenter

import com.app.component.app.AppManager
import com.dalnotra.kotlin.base.BaseModuleFragment
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.loadImage
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils.CommunityComplaintEntranceClick
import com.dalnotra.kotlin.utils.record.RecordUtils.FollowClick
import com.dalnotra.kotlin.utils.record.RecordUtils.SpaceEntranceClick
import com.dalnotra.kotlin.utils.record.RecordUtils.SpaceListPageView
import com.dalnotra.kotlin.utils.record.RecordUtils.SpaceSelcetListView
import com.dalnotra.kotlin.utils.record.RecordUtils.SpaceTypeClick
import com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComSpaceSelectExplore
import com.dalnotra.kotlin.utils.record.RecordUtils.V3ExpoComSpaceSelectExplore
import com.dalnotra.kotlin.utils.record.RecordUtils.V3ExpoComSpaceSelectExploreButton
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.LoginModule
import com.kotlin.ui.widget.dialog.NoTitleConfirmDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Locale
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_space_category_select.*
import kotlinx.coroutines.launch

class SpaceCategorySelectFragment : BaseModuleFragment(), SpaceCategorySelectContract.View {

    /**
     * Built lazily on first use with this fragment as its view; the category, space-list, search
     * and follow requests all go through it.
     */
    val mPresenter: SpaceCategorySelectPresenter by lazy { SpaceCategorySelectPresenter(this) }
    lateinit var leftRecyclerAdapter: BaseRecyclerAdapter<SpaceCategoryItem>
    /**
     * Index into leftDataList of the highlighted category; requestRightListData and recordAction
     * read the category here, and only a left-list click changes it.
     */
    var leftSelectedIndex: Int = 0
    lateinit var rightRecyclerAdapter: BaseRecyclerAdapter<SpaceCategoryDetailItem>
    lateinit var searchRecyclerAdapter: BaseRecyclerAdapter<SpaceCategoryDetailItem>
    /**
     * Also picks the left-list filter in updateLeftView, the page names in recordAction and the
     * page-view event in onResume, and is passed as into_type when a space is opened.
     */
    var type = 0//0发现 1选择
    var selectedCategoryDetailItem: SpaceCategoryDetailItem? = null
    override fun obtainContentView(): View {
        return View.inflate(AppManager.getAppContext(), R.layout.fragment_space_category_select, null)
    }

    override fun initView() {
        // Every edit toggles the search overlay and then issues a search; clearing the text hides
        // the overlay, and requestSearchListData skips the request because the keyword is empty.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    showSearchView()
                } else {
                    hiddenSearchView()
                }
                requestSearchListData()
            }
        })
        // On Done the box loses focus and the keyboard is closed; returning false leaves the
        // action unconsumed, so the default IME handling still runs.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                val lifecycleActivity = activity
                if (lifecycleActivity != null) {
                    SoftKeyboardUtils.closeInoutDecorView(lifecycleActivity)
                }
            }
            false
        }

        //监听键盘显示隐藏
        KeyboardStateObserver.getKeyboardStateObserver(activity).setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
            override fun onKeyboardShow() {

            }

            // Drops focus from the search box whenever the keyboard goes away, however it was
            // closed.
            override fun onKeyboardHide() {
                etSearch.clearFocus()
            }

        })
        // The lateinit adapters must exist before initData, because updateLeftView and
        // updateRightView call replaceList on them.
        setLeftAdapater()
        setRightAdapter()
        setRightViewRefreshView()
        setSearchAdapter()
    }

    override fun initData() {
        requestLeftListData()
    }

    /**
     * Shared row binder for the right list (isSearch false) and search results (true). position is
     * the row index in whichever list the row came from, and followAction later uses it to flip
     * isStar in that list.
     */
    private fun bindViewHolder(holder: BaseViewHolder, item: SpaceCategoryDetailItem, position: Int, isSearch: Boolean) {
        val icon = holder.get<AppCompatImageView>(R.id.icon)
        icon.loadImage(AppManager.getAppContext(), item.icon)

        val tv = holder.get<TextView>(R.id.tv)
        tv.paint.isFakeBoldText = true
        if (isSearch) {
            // Colours every case-insensitive occurrence of the current search text, e.g. title
            // "Deep Sleep" with keyword "sleep" colours characters 5 to 9.
            tv.text = matcherSearchText(Color.parseColor("#829CD0"), item.title, etSearch.text.toString())
        } else {
            tv.text = item.title
        }

        holder.setText(R.id.tvCount, "${item.starCount}人关注 · ${item.topicCount}条动态")

        val tvAdd = holder.get<TextView>(R.id.tvAdd)
        // Discover mode: the label and styling reflect isStar (joined vs join), while both
        // branches register the same listener, which toggles the state through followAction.
        if (type == 0) {
            if (item.isStar) {
                tvAdd.setTextColor(ContextCompat.getColor(tvAdd.context, R.color.c40))
                tvAdd.text = "已加入"
                tvAdd.setBackgroundResource(R.drawable.rect_r1_c10_tra)
                tvAdd.setOnClickListener {
                    followAction(item, position, isSearch)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                tvAdd.setTextColor(ContextCompat.getColor(tvAdd.context, R.color.cffffff))
                tvAdd.text = "加入"
                tvAdd.setBackgroundResource(R.drawable.rect_r1_000000)
                tvAdd.setOnClickListener {
                    followAction(item, position, isSearch)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        } else {
            // Select mode hides the join button and shows the select control; a tap logs record
            // type 2 before selectAction checks status and block state.
            val layoutSelect = holder.get<View>(R.id.layoutSelect)
            layoutSelect.visibility = View.VISIBLE
            tvAdd.visibility = View.GONE
            layoutSelect.setOnClickListener {
                recordAction(item, 2, isSearch)
                selectAction(item, isSearch)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // Row tap logs record type 4. Search results always open the space detail page with the id
        // as a string extra; right-list rows do so only when status is 1, otherwise the
        // offline-space unfollow dialog is shown.
        holder.get<ConstraintLayout>(R.id.cLayout).setOnClickListener {
            recordAction(item, 4, isSearch)
            if (item.status == 1 || isSearch) {
                val intent = Intent()
                intent.putExtra("id", item.id.toString())
                intent.putExtra("into_type", type)
                JumpUtil.jump(it.context, "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct", intent.extras)
                UMUtils.event(SpaceEntranceClick(
                    Records.PTCommunityPage.SpaceLieBiaoYe,
                    item.id.toString(),
                    item.title,
                    getNavStr(Records.PTCommunityPage.SpaceLieBiaoYe))
                )
                UMUtils.event(CommunityComplaintEntranceClick(
                    Records.PTCommunityComplaintEntrancePag.SpaceLieBiaoYe,
                    "其他"))
            } else {
                showUnstarDialog(item)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Needs a logged-in user, judged by a non-empty user_id in preferences; otherwise login starts
     * and nothing is sent. The presenter gets 1 to follow an unfollowed space and 0 to unfollow;
     * on success the toast is chosen from the state before the toggle, then the flag at position
     * is inverted and that row rebound.
     */
    private fun followAction(item: SpaceCategoryDetailItem, position: Int, isSearch: Boolean = false) {
        recordAction(item, 3, isSearch)
        val token = SPUtils.getString("user_id")
        if ((token ?: "").isEmpty()) {
            LoginModule.login()
        } else {
            mPresenter.follow(if (!item.isStar) 1 else 0, item.id) {
                if (it) {
                    if (item.isStar) {
                        ToastUtils.showShort("取消关注")
                    } else {
                        ToastUtils.showShort("关注成功")
                    }
                    // Search rows are bounds-checked because updateSearchView can replace
                    // searchDataList with newer results while the follow request is pending.
                    if (isSearch) {
                        //将搜索结果更新
                        if (position < searchDataList.size) {
                            searchDataList[position].isStar = !searchDataList[position].isStar
                            searchRecyclerAdapter.notifyItemChanged(position)
                        }
                    } else {
                        rightDataList[position].isStar = !rightDataList[position].isStar
                        rightRecyclerAdapter.notifyItemChanged(position)
                        // Only the right-list path sends FollowClick, and it reads the item after
                        // its flag was flipped.
                        UMUtils.event(FollowClick("关注", "Space",
                                Records.PTCommunityPage.SpaceLieBiaoYe,
                                rightDataList[position].id.toString(),
                                rightDataList[position].title))
                    }

                }
            }
        }
    }

    //type 1 曝光 2 选择按钮曝光 3 关注按钮点击 4 点击空间
    private fun recordAction(item: SpaceCategoryDetailItem, recordType: Int, isSearch: Boolean) {
        // Four page names come from two choices: search results vs category list, and discover vs
        // select mode.
        val pageName = if (isSearch) {
            if (type == 0) {
                Records.PTSpacePage.FaXianSpaceSouSuoJieGuoYe
            } else {
                Records.PTSpacePage.XuanZeSpaceSouSuoJieGuoYe
            }
        } else {
            if (type == 0) {
                Records.PTSpacePage.FaXianSpaceYe
            } else {
                Records.PTSpacePage.XuanZeSpaceYe
            }
        }
        // spaceTag joins the selected left category (category list only) and the item's own
        // category, e.g. "Sleep,Music" from the list or "Music" from search; with neither it is
        // null.
        val list = arrayListOf<String>()
        if (!isSearch) {
            list.add(leftDataList[leftSelectedIndex].title)
        }
        item.category?.let {
            list.add(it.title)
        }
        val spaceTag = if (list.size > 0) {
            list.joinToString(",")
        } else {
            null
        }
        // Types 2 and 3 send the same event class and are told apart by its last argument: 2 for
        // the select control, 1 for the follow button.
        when (recordType) {
            1 -> {
                UMUtils.event(V3ExpoComSpaceSelectExplore(
                    item.id.toString(),
                    pageName,
                    spaceTag
                ))
            }
            2 -> {
                //选择按钮曝光
                UMUtils.event(V3ExpoComSpaceSelectExploreButton(
                    item.id.toString(),
                    pageName,
                    spaceTag,
                    2
                ))
            }
            3 -> {
                //关注按钮点击
                UMUtils.event(V3ExpoComSpaceSelectExploreButton(
                    item.id.toString(),
                    pageName,
                    spaceTag,
                    1
                ))
            }
            4 -> {
                UMUtils.event(V3ClkComSpaceSelectExplore(
                    item.id.toString(),
                    pageName,
                    spaceTag
                ))
            }
        }
    }

    /**
     * Reached only from right-list rows, since search rows open the detail page or get a toast, so
     * a successful unstar removes the item from rightDataList alone. The dialog cannot be
     * cancelled by back or outside taps; the left button just closes it, the right one sends the
     * request in the fragment's lifecycle scope, which is cancelled if the fragment is destroyed.
     */
    private fun showUnstarDialog(item: SpaceCategoryDetailItem) {
        // The dialog is built on the foreground activity from ActivityManager, not on this
        // fragment's host.
        val activity = ActivityManager.getInstance().currentActivity()
        val dialog = NoTitleConfirmDialog(activity)
        dialog.setCancelable(false)
        dialog.setTitleAndButton("该space已下线，是否取关？", "不取关", "取关")
        dialog.addListener(object : NoTitleConfirmDialog.ClickListener {
            override fun onLeftClick(dialog: NoTitleConfirmDialog) {
                dialog.dismiss()
            }

            override fun onRightClick(dialog: NoTitleConfirmDialog) {
                dialog.dismiss()
                lifecycleScope.launch {
                    val response =HttpSpaceCategoryApi.UnStar(item.id).doRequest(true)
                    if (response.isSuccess()){
                        rightDataList.remove(item)
                        rightRecyclerAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        dialog.show()
    }

    /**
     * Offline spaces (status other than 1) cannot be picked: search rows get a toast, list rows
     * the unfollow dialog. Otherwise a loading indicator covers the asynchronous block check, and
     * only an unblocked space is delivered through the callback before the hosting activity
     * finishes.
     */
    private fun selectAction(item: SpaceCategoryDetailItem, isSearch: Boolean) {
        if (item.status != 1) {
            if (isSearch) {
                ToastUtils.showShort("space已下线")
            } else {
                showUnstarDialog(item)
            }
            return
        }
        showLoading()
        SpaceModule.checkSpaceIsBlock(item.id) {
            dismissLoading()
            if (it) {
                ToastUtils.showShort("您暂时无法在此Space下发布内容，敬请谅解。")
            } else {
                selectCategoryItem(item)
                activity?.finish()
            }
        }
    }

    /**
     * Hands the choice, or null for "no space", to SpaceModule.selectCategoryCallback; when no
     * callback is set, nothing happens.
     */
    private fun selectCategoryItem(item: SpaceCategoryDetailItem?) {
        SpaceModule.selectCategoryCallback?.invoke(item)
    }

    private fun setLeftAdapater() {
        leftRecyclerAdapter = object : BaseRecyclerAdapter<SpaceCategoryItem>(AppManager.getAppContext()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_space_category_left
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val data = mList[position]
                holder?.apply {
                    val contentView = this.convertView
                    val tv = holder.get<TextView>(R.id.tv)
                    val sView = holder.get<View>(R.id.sView)
                    tv.text = data.title
                    // Selected row gets a white background, bold 15sp dark text and the side
                    // indicator; the others are transparent, regular 13sp grey and without the
                    // indicator.
                    if (position == leftSelectedIndex) {
                        contentView.setBackgroundColor(Color.WHITE)
                        tv.paint.isFakeBoldText = true
                        tv.setTextColor(Color.parseColor("#000102"))
                        tv.textSize = 15f
                        sView.visibility = View.VISIBLE
                    } else {
                        contentView.setBackgroundColor(Color.TRANSPARENT)
                        tv.paint.isFakeBoldText = false
                        tv.setTextColor(Color.parseColor("#9D9D9D"))
                        tv.textSize = 13f
                        sView.visibility = View.GONE
                    }
                }
            }
        }
        // A category click moves the highlight, rebinding every row so the previous one loses its
        // styling, and restarts the right list at page 1 before requesting it.
        leftRecyclerAdapter.setOnItemClickListener { parent, view, position, id ->
            UMUtils.event(SpaceTypeClick(leftRecyclerAdapter.list[position].title))
            leftSelectedIndex = position
            rightCurrentPage = 1
            leftRecyclerAdapter.notifyDataSetChanged()
            requestRightListData()
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }
        leftRecylerView.adapter = leftRecyclerAdapter
    }

    var leftDataList = listOf<SpaceCategoryItem>()
    override fun updateLeftView(list: MutableList<SpaceCategoryItem>) {
        // Discover mode drops the category with id -2; select mode keeps the full list.
        leftDataList = if (type == 0){
            list.filter { it.id != -2 }
        }else{
            list
        }
        leftRecyclerAdapter.replaceList(leftDataList)
        // Right list loading reads the category at leftSelectedIndex. With no category there,
        // nothing is requested.
        requestRightListData()
    }

    private fun requestLeftListData() {
        //加载最左侧数据列表数据
        mPresenter.loadLeftList(type)
    }

    var rightDataList: MutableList<SpaceCategoryDetailItem> = mutableListOf()
    private fun setRightAdapter() {
        rightRecyclerAdapter = object : BaseRecyclerAdapter<SpaceCategoryDetailItem>(AppManager.getAppContext()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_space_category_right
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val data = mList[position]
                holder?.apply {
                    bindViewHolder(this, data, position, false)
                }

                // Each bind first hides the "no space" entry so a recycled holder does not keep it
                // visible; only row 0 in select mode shows it, and tapping it delivers null and
                // closes the activity.
                val llUnSel = holder?.get<LinearLayout>(R.id.llUnSel)
                llUnSel?.visibility = View.GONE
                if (position == 0 && type == 1) llUnSel?.visibility = View.VISIBLE
                llUnSel?.setOnClickListener {
                    selectCategoryItem(null)
                    activity?.finish()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

        }
        rightRecylerView.adapter = rightRecyclerAdapter
    }

    /**
     * Pull-to-refresh restarts at page 1 and load-more bumps the page before requesting, so
     * updateRightView can tell from rightCurrentPage whether to replace or append.
     */
    fun setRightViewRefreshView() {
        layoutRightRefresh.setEnableRefresh(true)
        layoutRightRefresh.setEnableLoadMore(true)
        layoutRightRefresh.setOnRefreshListener {
            rightCurrentPage = 1
            requestRightListData()
        }
        layoutRightRefresh.setOnLoadMoreListener {
            rightCurrentPage++
            requestRightListData()
        }
    }

    var rightCurrentPage = 1
    override fun updateRightView(data: SpaceCategoryDetailListData) {
        // Page 1 (first load, refresh or category switch) replaces the list; later pages append.
        // Both refresh indicators are finished whichever gesture started the load.
        if (rightCurrentPage == 1) {
            rightDataList = data.list
        } else {
            rightDataList.addAll(data.list)
        }
        // Exposure is recorded only for the items of the page just received.
        data.list.forEach {
            recordAction(it, 1, false)
        }
        rightRecyclerAdapter.replaceList(rightDataList)
        layoutRightRefresh.finishRefresh()
        layoutRightRefresh.finishRefreshMore()
    }

    private fun requestRightListData() {
        // With no category at the index, e.g. an empty left list, the indicators are stopped so a
        // pull or load-more gesture does not hang.
        val item = leftDataList.getOrNull(leftSelectedIndex)
        if (item == null) {
            layoutRightRefresh.finishRefresh()
            layoutRightRefresh.finishRefreshMore()
            return
        }
        //加载右侧列表数据
        mPresenter.loadRightListData(item.id, rightCurrentPage)
    }

    var searchDataList: MutableList<SpaceCategoryDetailItem> = mutableListOf()
    private fun setSearchAdapter() {
        searchRecyclerAdapter = object : BaseRecyclerAdapter<SpaceCategoryDetailItem>(AppManager.getAppContext()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_space_category_right
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val data = mList[position]
                holder?.apply {
                    bindViewHolder(this, data, position, true)
                }
            }

        }
        searchRecylerView.adapter = searchRecyclerAdapter
    }

    var searchCurrentPage = 1
    /**
     * count is the total number of matches; load-more is marked finished once the gathered list
     * reaches it. E.g. count 25: page 1 brings 20 (20 < 25, more allowed), page 2 brings 5 (25 ≥
     * 25, finished). Only pages after the first end a load-more gesture, and page 1 replaces
     * earlier results.
     */
    override fun updateSearchView(data: SpaceCategoryDetailListData) {
        val count = data.count
        val list = data.list
        list.forEach {
            recordAction(it, 1, true)
        }
        if (searchCurrentPage > 1) {
            if (list.isNotEmpty()) searchDataList.addAll(list)
            layoutRefresh.finishLoadMore()
        } else {
            searchDataList = list
        }
        if (searchDataList.size >= count) {
            layoutRefresh.loadMoreFinished(true)
        } else {
            layoutRefresh.loadMoreFinished(false)
        }
        searchRecyclerAdapter.replaceList(searchDataList)
    }

    private fun requestSearchListData() {
        val keyword = etSearch.text.toString()
        if (keyword.isNotEmpty())
            mPresenter.searchData(keyword, searchCurrentPage)
    }

    /**
     * Runs on every non-empty edit, so each keystroke resets the search to page 1 before
     * afterTextChanged requests it; refresh stays off and load-more bumps the page. The clear
     * button empties the box, which re-enters the text watcher and hides the overlay.
     */
    private fun showSearchView() {
        layoutClearKeyword.visibility = View.VISIBLE
        layoutClearKeyword.setOnClickListener {

            etSearch.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        searchCurrentPage = 1
        layoutSearch.visibility = View.VISIBLE
        layoutRefresh.setEnableRefresh(false)
        layoutRefresh.setEnableLoadMore(true)
        layoutRefresh.setOnLoadMoreListener {
            searchCurrentPage++
            requestSearchListData()
        }
    }

    /**
     * Only hides the overlay; searchDataList and searchCurrentPage keep their values until the
     * next non-empty edit and result reset them.
     */
    private fun hiddenSearchView() {
        layoutClearKeyword.visibility = View.GONE
        layoutSearch.visibility = View.GONE
    }

    /**
     * Matching runs on lowercased copies of both strings with the keyword quoted as a literal, so
     * characters such as '.' or '(' are not read as regex syntax; spans are set at the same
     * offsets on the original text, so its casing is kept.
     */
    private fun matcherSearchText(color: Int, text: String, keyWord: String): SpannableString {
        val lowerText = text.lowercase(Locale.getDefault())
        val lowerKeyword = keyWord.lowercase(Locale.getDefault())
        //将关键字高亮显示
        val pattern = Pattern.compile(Pattern.quote(lowerKeyword))
        val m = pattern.matcher(lowerText)
        val ss = SpannableString(text)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            ss.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }
    /**
     * Each resume logs the list-page view in discover mode and the selection-list view in select
     * mode.
     */
    override fun onResume() {
        super.onResume()
        if (type == 0){
            UMUtils.event(SpaceListPageView())
        }else{
            UMUtils.event(SpaceSelcetListView())
        }

    }


}
