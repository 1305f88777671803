/*
 * Shows a two-pane picker of community spaces: a category list on the left, a paged list of the
 * chosen category's spaces on the right, and a keyword search layer that covers both while the
 * search field has text. Data flows from initData through mPresenter.loadLeftList into
 * updateLeftView, which chains requestRightListData and so updateRightView; typing chains
 * requestSearchListData and updateSearchView. Both space lists share bindViewHolder. In mode 0 a
 * row's button joins or leaves a space through mPresenter.follow; in mode 1 a row's select control
 * checks the block state through SpaceModule, then hands the item to
 * SpaceModule.selectCategoryCallback and closes. The adapters are lateinit, so initView must
 * create them before any presenter result arrives.
 */
package cc.velnomex.ky.mvp.ui.activity.space.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.loadImage
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.login.LoginModule
import com.kotlin.ui.widget.dialog.NoTitleConfirmDialog

import java.util.regex.Pattern

import kotlinx.coroutines.launch

/**
 * 社群 -- space的选择
 */
class SpaceCategorySelectActivity : BaseModuleActivity(), SpaceCategorySelectContract.View {

    override fun obtainLayoutId(): Int {
        return R.layout.activity_space_category_select
    }

    /**
     * Assigned at the start of initView and later used for image loading and the confirm dialog;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Created on first use with this activity as its view; its results come back through
     * updateLeftView, updateRightView and updateSearchView.
     */
    val mPresenter by lazy { SpaceCategorySelectPresenter(this) }

    lateinit var leftRecyclerAdapter: BaseRecyclerAdapter<SpaceCategoryItem>//左侧的Adapter
    /**
     * Index into leftDataList of the highlighted category. It starts at 0 so the first category
     * loads by default, and it is not reset when the left list is replaced.
     */
    var leftSelectedIndex = 0

    /**
     * Read from the "type" extra in initData. It also decides the left-list filtering, the row
     * controls and the record page.
     */
    var type: Int = 0//0:发现，1：选择空间

    override fun initView() {
        StatusBarUtil.darkMode(this, 0, 0.0f)
        mContext = this

        // Wired in both modes, but in mode 1 initData hides the llCreate container.
        findViewById<TextView>(R.id.tvCreateSpace).setOnClickListener {
            UMUtils.event(RecordUtils.SpaceListCreateSpaceClick())
            JumpTargetUtil.toSpaceCreateAct(applicationContext)
        }

        // While the search layer is visible, back only leaves search: clearing the text runs
        // afterTextChanged, which hides the layer. Otherwise the activity finishes.
        this.findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            if (this.findViewById<ConstraintLayout>(R.id.layoutSearch).visibility == View.VISIBLE) {
                findViewById<EditText>(R.id.etSearch).setText("")
                findViewById<EditText>(R.id.etSearch).clearFocus()
                SoftKeyboardUtils.closeInoutDecorView(this)
            } else {
                finish()
            }
        }

        // For non-empty text, showSearchView runs first and resets searchCurrentPage to 1, so each
        // keystroke requests page 1 of the new keyword. For empty text the layer hides, and
        // requestSearchListData sends nothing.
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (null != s && s.isNotEmpty()) {
                    showSearchView()
                } else {
                    hiddenSearchView()
                }

                requestSearchListData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Returning false leaves the editor action unconsumed, so default handling still runs
        // after the focus and keyboard are cleared.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v?.clearFocus()

                SoftKeyboardUtils.closeInoutDecorView(this)
            }
            false
        }

        // When the keyboard closes by any means, the search field loses focus so the cursor does
        // not linger.
        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardHide() {
                    findViewById<EditText>(R.id.etSearch).clearFocus()
                }

                override fun onKeyboardShow() {

                }
            })

        setLeftAdapater()

        setRightAdapter()
        setRightViewRefreshView()

        setSearchAdapter()
    }

    override fun initData() {
        // A missing extra means 0. Anything other than 0 or 1 stops the activity with an
        // exception.
        type = intent.getIntExtra("type", 0)
        if (type !in listOf(0, 1)) {
            throw  IllegalArgumentException("type不正确")
        }
        // Mode 0 is recorded as 1 and mode 1 as 2.
        UMUtils.event(
            RecordUtils.V3ViewComSpaceSelectExplore(
                if (type == 0) {
                    1
                } else {
                    2
                }
            )
        )
        // In selection mode, the "categoryDetailItem" extra carries the current choice. Only when
        // it is present does the "no space" row get a handler, which passes null to the callback
        // and closes.
        if (type == 1) {
            findViewById<LinearLayout>(R.id.llCreate).visibility = View.GONE
            selectedCategoryDetailItem =
                intent.getParcelableExtra<SpaceCategoryDetailItem>("categoryDetailItem")

            selectedCategoryDetailItem?.let {
                this.findViewById<ConstraintLayout>(R.id.notSelectCategoryLayout).setOnClickListener {
                    UMUtils.event(RecordUtils.SpaceSelcetListNoSpaceButtonClick())
                    selectCategoryItem(null)
                    finish()
                }
            }
        }

        // Runs after type is set, because the presenter is asked for the left list of that mode.
        requestLeftListData()
    }

    /**
     * Read by requestRightListData and recordAction. It is replaced as a whole in updateLeftView.
     */
    var leftDataList: List<SpaceCategoryItem> = emptyList()
    var selectedCategoryDetailItem: SpaceCategoryDetailItem? = null

    private fun setLeftAdapater() {
        leftRecyclerAdapter = object : BaseRecyclerAdapter<SpaceCategoryItem>(this) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_space_category_left
            }

            // Every branch sets the background, weight, color, size and indicator. A recycled row
            // therefore never keeps the look of a previously selected one.
            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList[position]
                holder?.let {
                    val convertView = it.convertView
                    val textView = it.get<TextView>(R.id.tv)
                    val sView = it.get<View>(R.id.sView)

                    textView.text = item.title

                    if (position == leftSelectedIndex) {
                        convertView.setBackgroundColor(Color.WHITE)
                        textView.paint.isFakeBoldText = true
                        textView.setTextColor(Color.parseColor("#000102"))
                        textView.textSize = 15.0f

                        sView.visibility = View.VISIBLE
                    } else {
                        convertView.setBackgroundColor(Color.TRANSPARENT)
                        textView.paint.isFakeBoldText = false
                        textView.setTextColor(Color.parseColor("#9D9D9D"))
                        textView.textSize = 13.0f

                        sView.visibility = View.GONE
                    }
                }
            }
        }

        // Resetting rightCurrentPage to 1 makes updateRightView replace the right list instead of
        // appending to it. The full notify restyles both the old and the new selected row.
        leftRecyclerAdapter.setOnItemClickListener { parent, view, position, clickType ->
            leftSelectedIndex = position
            rightCurrentPage = 1
            UMUtils.event(RecordUtils.SpaceTypeClick(leftRecyclerAdapter.list[leftSelectedIndex].title))
            leftRecyclerAdapter.notifyDataSetChanged()
            requestRightListData()
        }

        findViewById<MRecyclerView>(R.id.leftRecylerView).apply {
            adapter = leftRecyclerAdapter
        }
    }

    /**
     * 左侧更新data
     */
    override fun updateLeftView(list: MutableList<SpaceCategoryItem>) {
        // Example: in mode 0, ids [-2, 5, 7] become [5, 7]; mode 1 keeps all three. If the new
        // list is shorter than leftSelectedIndex, requestRightListData finds no category and only
        // stops the spinners.
        this.leftDataList =
            if (type == 0) list.filter { it.id != -2 }.toMutableList() else list //当type=0的时候过滤掉id为-2的项
        leftRecyclerAdapter.replaceList(leftDataList)

        // Loads the right pane for the category at leftSelectedIndex as soon as the categories
        // arrive.
        requestRightListData()
    }

    /**
     * 左侧请求接口数据
     */
    private fun requestLeftListData() {
        mPresenter.loadLeftList(type)
    }

    //Right侧的Adapter
    lateinit var rightRecyclerAdapter: BaseRecyclerAdapter<SpaceCategoryDetailItem>

    private fun setRightAdapter() {
        rightRecyclerAdapter = object : BaseRecyclerAdapter<SpaceCategoryDetailItem>(this) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_space_category_right
            }

            // llUnSel is hidden first, then shown only on row 0 in mode 1, so recycled rows don't
            // keep it. Its click clears the selection through a null callback and closes.
            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList[position]
                holder?.let {
                    bindViewHolder(it, item, position, false)
                }

                val llUnSel = holder?.get<LinearLayout>(R.id.llUnSel)

                llUnSel?.visibility = View.GONE

                if (position == 0 && type == 1) {
                    llUnSel?.visibility = View.VISIBLE
                }

                llUnSel?.setOnClickListener {
                    selectCategoryItem(null)
                    finish()
                }
            }
        }

        findViewById<MRecyclerView>(R.id.rightRecylerView).apply {
            adapter = rightRecyclerAdapter
        }
    }

    /**
     * rightDataList holds the rows of all loaded pages. rightCurrentPage is 1-based and sent with
     * each right-side request.
     */
    var rightDataList: MutableList<SpaceCategoryDetailItem> = mutableListOf()
    var rightCurrentPage = 1

    /**
     * Pull-to-refresh resets the page to 1. Load-more increments it before requesting, so the next
     * response is appended.
     */
    fun setRightViewRefreshView() {
        findViewById<MRefreshLayout>(R.id.layoutRightRefresh).setEnableRefresh(true)
        findViewById<MRefreshLayout>(R.id.layoutRightRefresh).setEnableLoadMore(true)

        //刷新
        findViewById<MRefreshLayout>(R.id.layoutRightRefresh).setOnRefreshListener {
            rightCurrentPage = 1
            requestRightListData()
        }

        //上拉加载
        findViewById<MRefreshLayout>(R.id.layoutRightRefresh).setOnLoadMoreListener {
            rightCurrentPage++
            requestRightListData()
        }
    }

    /**
     * On page 1 the received list object itself becomes rightDataList, and later addAll calls grow
     * that same object. Example: page 1 with 10 items, then page 2 with 10, gives 20 rows. Both
     * refresh and load-more indicators are stopped, whichever gesture started the request.
     */
    override fun updateRightView(data: SpaceCategoryDetailListData) {
        if (rightCurrentPage == 1) {
            rightDataList = data.list
        } else {
            rightDataList.addAll(data.list)
        }
        // Exposure is recorded only for the items of the page just received.
        for (item in data.list) {
            recordAction(item, 1, false)
        }
        rightRecyclerAdapter.replaceList(rightDataList)

        findViewById<MRefreshLayout>(R.id.layoutRightRefresh).finishRefresh()
        findViewById<MRefreshLayout>(R.id.layoutRightRefresh).finishRefreshMore()
    }

    private fun requestRightListData() {
        // getOrNull covers an empty or shorter left list. The spinners are stopped so the refresh
        // layout does not stay in its loading state.
        val category = leftDataList.getOrNull(leftSelectedIndex)
        if (category == null) {
            findViewById<MRefreshLayout>(R.id.layoutRightRefresh).finishRefresh()
            findViewById<MRefreshLayout>(R.id.layoutRightRefresh).finishRefreshMore()
            return
        }
        mPresenter.loadRightListData(category.id, rightCurrentPage)
    }

    /*

    搜索逻辑

     */
    lateinit var searchRecyclerAdapter: BaseRecyclerAdapter<SpaceCategoryDetailItem>

    /**
     * Holds the search rows of all loaded pages for the current keyword.
     */
    var searchDataList: MutableList<SpaceCategoryDetailItem> = mutableListOf()

    private fun setSearchAdapter() {
        searchRecyclerAdapter = object : BaseRecyclerAdapter<SpaceCategoryDetailItem>(this) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_space_category_right
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList[position]
                holder?.let {
                    bindViewHolder(it, item, position, true)
                }
            }
        }

        findViewById<MRecyclerView>(R.id.searchRecylerView).apply {
            adapter = searchRecyclerAdapter
        }
    }

    var searchCurrentPage: Int = 1

    /**
     * Pages after the first are appended and end the load-more spinner; page 1 replaces the list.
     * Load-more is marked finished once the rows reach data.count. Example: count 25 with pages of
     * 10 gives 10, 20, then 25, and only the third page marks it finished.
     */
    override fun updateSearchView(data: SpaceCategoryDetailListData) {
        val count = data.count
        val list = data.list
        for (item in list) {
            recordAction(item, 1, true)
        }
        if (searchCurrentPage > 1) {
            if (list.isNotEmpty()) {
                searchDataList.addAll(list)
            }
            findViewById<MRefreshLayout>(R.id.layoutRefresh).finishLoadMore()
        } else {
            searchDataList = list
        }

        if (searchDataList.size >= count) {
            findViewById<MRefreshLayout>(R.id.layoutRefresh).loadMoreFinished(true)
        } else {
            findViewById<MRefreshLayout>(R.id.layoutRefresh).loadMoreFinished(false)
        }

        searchRecyclerAdapter.replaceList(searchDataList)
    }

    /**
     * 请求搜索数据
     */
    private fun requestSearchListData() {
        // Reads the field at request time, so load-more pages use the keyword that is shown.
        val searchString = findViewById<EditText>(R.id.etSearch).text.toString()
        if (searchString.isNotEmpty()) {
            mPresenter.searchData(searchString, searchCurrentPage)
        }
    }

    /**
     * The clear button empties the field, and afterTextChanged then hides this layer. The search
     * list allows only load-more, and each load-more increments the page before requesting.
     */
    private fun showSearchView() {

        findViewById<ConstraintLayout>(R.id.layoutClearKeyword).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layoutClearKeyword).setOnClickListener {
            findViewById<EditText>(R.id.etSearch).setText("")
        }

        searchCurrentPage = 1
        findViewById<ConstraintLayout>(R.id.layoutSearch).visibility = View.VISIBLE

        findViewById<MRefreshLayout>(R.id.layoutRefresh).setEnableRefresh(false)
        findViewById<MRefreshLayout>(R.id.layoutRefresh).setEnableLoadMore(true)
        //上拉加载
        findViewById<MRefreshLayout>(R.id.layoutRefresh).setOnLoadMoreListener {
            searchCurrentPage++
            requestSearchListData()
        }
    }

    /**
     * Only visibility changes; searchDataList keeps its rows until the next page-1 result replaces
     * them.
     */
    private fun hiddenSearchView() {
        findViewById<ConstraintLayout>(R.id.layoutClearKeyword).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layoutSearch).visibility = View.GONE
    }

    /**
     * Binds right and search rows alike. position is the adapter position, which followAction
     * later uses to find the row again in rightDataList or searchDataList. Search rows color the
     * keyword inside the title.
     */
    private fun bindViewHolder(
        holder: BaseViewHolder, item: SpaceCategoryDetailItem,
        position: Int,
        isSearch: Boolean,
    ) {

        val aivIcon = holder.get<AppCompatImageView>(R.id.icon)
        aivIcon.loadImage(mContext, item.icon)

        val textView = holder.get<TextView>(R.id.tv)
        textView.paint.isFakeBoldText = true
        if (isSearch) {
            textView.text =
                matcherSearchText(Color.parseColor("#829CD0"), item.title, findViewById<EditText>(R.id.etSearch).text.toString())
        } else {
            textView.text = item.title
        }
        holder.setText(R.id.tvCount, "${item.starCount}人关注 · ${item.topicCount}条动态")
        val textAdd = holder.get<TextView>(R.id.tvAdd)
        // In mode 0, tvAdd shows the joined or not-joined look from item.isStar, and both states
        // call followAction, which picks follow or unfollow. In mode 1, the select layout replaces
        // that button.
        if (this.type == 0) {
            if (item.isStar) {
                textAdd.apply {
                    setTextColor(ContextCompat.getColor(this.context, R.color.c40))
                    text = "已加入"
                    setBackgroundResource(R.drawable.rect_r1_c10_tra)
                    setOnClickListener {
                        followAction(item, position, isSearch)
                    }
                }
            } else {
                textAdd.apply {
                    setTextColor(ContextCompat.getColor(this.context, R.color.cffffff))
                    text = "加入"
                    setBackgroundResource(R.drawable.rect_r1_000000)
                    setOnClickListener {
                        followAction(item, position, isSearch)
                    }
                }
            }
        } else {
            holder.get<View>(R.id.layoutSelect).visibility = View.VISIBLE
            textAdd.visibility = View.GONE

            holder.get<View>(R.id.layoutSelect).setOnClickListener {
                recordAction(item, 2, isSearch)
                selectAction(item, isSearch)
            }
        }

        // A row click always records type 4. It opens the detail screen when the space has status
        // 1 or the row comes from search; other right-list rows offer to unfollow through the
        // dialog.
        holder.get<ConstraintLayout>(R.id.cLayout).setOnClickListener {
            recordAction(item, 4, isSearch)
            if (item.status == 1 || isSearch) {

                // The id is sent as a string, and into_type passes on the mode of this screen.
                val bundle = Intent().apply {
                    putExtra("id", item.id.toString())
                    putExtra("into_type", type)
                }

                JumpUtil.jump(
                    it.context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct",
                    bundle.extras
                )

                UMUtils.event(
                    RecordUtils.SpaceEntranceClick(
                        Records.PTCommunityPage.SpaceLieBiaoYe,
                        item.id.toString(),
                        item.title,
                        getNavStr(Records.PTCommunityPage.SpaceLieBiaoYe)
                    )
                )
                // Each detail open also records this entrance event with fixed values.
                UMUtils.event(
                    RecordUtils.CommunityComplaintEntranceClick(
                        Records.PTCommunityComplaintEntrancePag.SpaceLieBiaoYe,
                        "其他"
                    )
                )
            } else {
                showUnstarDialog(item)
            }
        }
    }

    /**
     * 关注Space操作
     */
    private fun followAction(item: SpaceCategoryDetailItem, position: Int, isSearch: Boolean = false) {
        // Without a stored user id, the login flow starts and no request is made. Otherwise the
        // presenter gets 0 when the item is already starred and 1 when it is not.
        recordAction(item, 3, isSearch)

        val userId = SPUtils.getString("user_id")

        if ((userId ?: "").isEmpty()) {
            LoginModule.login()
        } else {
            mPresenter.follow(if (item.isStar) 0 else 1, item.id) { success ->
                if (success) {
                    // The toast is picked from isStar before it is flipped below, so it describes
                    // the action just done.
                    if (item.isStar) {
                        ToastUtils.showShort("取消关注")
                    } else {
                        ToastUtils.showShort("关注成功")
                    }

                    // The search branch skips the update when searchDataList has shrunk below
                    // position. In both branches, the entry at position has its isStar toggled and
                    // only that row is redrawn.
                    if (isSearch) {
                        if (position < searchDataList.size) {
                            val searchItem = searchDataList[position]
                            searchItem.isStar = !searchItem.isStar
                            searchRecyclerAdapter.notifyItemChanged(position)
                        }
                    } else {
                        val item = rightDataList[position]
                        item.isStar = !item.isStar
                        rightRecyclerAdapter.notifyItemChanged(position)
                        UMUtils.event(
                            RecordUtils.FollowClick("关注", "Space", Records.PTCommunityPage.SpaceLieBiaoYe, item.id.toString(), item.title)
                        )
                    }
                }
            }
        }
    }

    /**
     * page is chosen from the four combinations of search versus list and mode 0 versus 1. The
     * label list holds the left category title (list rows only) and the item's own category title,
     * if any. Example: "A" and "B" give "A,B"; a search row with no category gives null.
     */
    private fun recordAction(item: SpaceCategoryDetailItem, recordType: Int, isSearch: Boolean) {
        //记录
        var page: Records.PTSpacePage =
            if (isSearch) {
                if (this.type == 0) {
                    Records.PTSpacePage.FaXianSpaceSouSuoJieGuoYe
                } else {
                    Records.PTSpacePage.XuanZeSpaceSouSuoJieGuoYe
                }
            } else {
                if (this.type == 0) {
                    Records.PTSpacePage.FaXianSpaceYe
                } else {
                    Records.PTSpacePage.XuanZeSpaceYe
                }
            }

        val list = mutableListOf<String>()
        if (!isSearch) {
            // Indexes leftDataList directly; right rows only exist after a category at
            // leftSelectedIndex has been loaded.
            list.add(leftDataList[leftSelectedIndex].title)
        }
        item.category?.let {
            list.add(it.title)
        }

        var listStr: String? = null
        if (list.size > 0) {
            listStr = list.joinToString(",")
        }

        // Type 1 comes from the list updates, 2 from the select control, 3 from followAction and 4
        // from a row click. Other values record nothing.
        when (recordType) {
            1 -> {
                UMUtils.event(
                    RecordUtils.V3ExpoComSpaceSelectExplore(
                        item.id.toString(),
                        page,
                        listStr
                    )
                )
            }

            // Shares the event of type 3, told apart by the last argument: 2 here and 1 there.
            2 -> {
                UMUtils.event(
                    RecordUtils.V3ExpoComSpaceSelectExploreButton(
                        item.id.toString(),
                        page,
                        listStr,
                        2
                    )
                )
            }

            3 -> {
                UMUtils.event(
                    RecordUtils.V3ExpoComSpaceSelectExploreButton(
                        item.id.toString(),
                        page,
                        listStr,
                        1
                    )
                )
            }
            4 -> {
                UMUtils.event(
                    RecordUtils.V3ClkComSpaceSelectExplore(
                        item.id.toString(),
                        page,
                        listStr
                    )
                )
            }
        }
    }

    /**
     * A page-view event is recorded on every resume, so returning from the detail screen counts
     * again.
     */
    override fun onResume() {
        super.onResume()

        if (type == 0) {
            UMUtils.event(RecordUtils.SpaceListPageView())
        } else {
            UMUtils.event(RecordUtils.SpaceSelcetListView())
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. The left button only
     * dismisses. The right button sends UnStar inside lifecycleScope, which is cancelled with the
     * activity. On success the item is removed from rightDataList and the right list redraws; the
     * search list is left as it is.
     */
    private fun showUnstarDialog(item: SpaceCategoryDetailItem) {
        val dialog = NoTitleConfirmDialog(mContext)
        dialog.setCancelable(false)
        dialog.setTitleAndButton("该space已下线，是否取关？", "不取关", "取关")
        dialog.addListener(object : NoTitleConfirmDialog.ClickListener {
            override fun onLeftClick(dialog: NoTitleConfirmDialog) {
                dialog.dismiss()
            }

            override fun onRightClick(dialog: NoTitleConfirmDialog) {
                dialog.dismiss()

                lifecycleScope.launch {
                    //取关接口
                    val response = HttpSpaceCategoryApi.UnStar(
                        item.id,
                    ).doRequest(true)
                    if (response.isSuccess()) {
                        rightDataList.remove(item)
                        rightRecyclerAdapter.notifyDataSetChanged()
                    }

                }
            }
        })

        dialog.show()
    }

    /**
     * A space without status 1 is never selected. A search row shows a toast, and a list row
     * offers to unfollow.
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

        // The loading view stays until the block check answers. A blocked space shows a toast and
        // keeps this screen open; otherwise the item goes to the callback and the activity closes.
        showLoading()
        //获取最新的block数据
        SpaceModule.checkSpaceIsBlock(item.id) {
            dismissLoading()
            if (it) {
                ToastUtils.showShort("您暂时无法在此Space下发布内容，敬请谅解。")
            } else {
                selectCategoryItem(item)
                finish()
            }
        }
    }

    private fun selectCategoryItem(item: SpaceCategoryDetailItem?) {
        // With no callback registered, the choice is dropped, but callers still finish the
        // activity. A null item (no space) clears the caller's selection.
        SpaceModule.selectCategoryCallback?.let { callback ->
            callback(item)
        }
    }

    /*
    * 搜索关键字变色
    *
    *  @param color   关键字的颜色
    *  @param text    完整原始文本
    *  @param keyword 需要搜索并且改变的文本
    */
    private fun matcherSearchText(color: Int, text: String, keyword: String): SpannableString {
        //将文本及搜索文字全部转为小写后按字面匹配
        val large = text.lowercase()
        // Both strings are lowercased so matching ignores case, and Pattern.quote makes characters
        // such as "." or "+" match literally.
        val small = keyword.lowercase()
        val p = Pattern.compile(Pattern.quote(small))
        val m = p.matcher(large)
        // Spans are set on the original text at offsets found in its lowercased copy, so the
        // casing shown is kept.
        val spannableString = SpannableString(text)
        // find continues after each match, so occurrences never overlap. Example: keyword "aa" in
        // "aaa" colors only offsets 0 to 2.
        while (m.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                m.start(), m.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

}
