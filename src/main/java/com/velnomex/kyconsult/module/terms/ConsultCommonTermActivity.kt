/*
 * Shows the consultation common-phrase screen: a tab strip of categories above a non-swipeable
 * ViewPager2 whose pages hold each category's phrases, both fed from commonTermList. Deleting a
 * phrase or category and adding a category build a deep copy, while renaming and sorting change
 * commonTermList in place. In every case the whole list goes to reqDataUpdate, which then calls
 * refreshData to reload the server list into commonTermList and push it to both adapters through
 * updatePageData. Adding or editing a phrase opens ConsultSettingInputActivity with the list as
 * JSON, and a RESULT_OK reply triggers a reload. Sort mode attaches an ItemTouchHelper to the tab
 * list, and leaving it through the top-right button uploads the new order.
 */
package com.velnomex.kyconsult.module.terms

import android.app.Activity
import android.content.Intent
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpCommonWordImpl
import com.velnomex.kyconsult.api.HttpEditCommonWordImpl
import com.velnomex.kyconsult.module.setting.ConsultSettingInputActivity
import com.velnomex.kyconsult.module.setting.data.ConsultSettingInputType
import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.velnomex.kyconsult.module.terms.data.CommonWordList
import com.velnomex.kyconsult.module.terms.widget.CommonTermMoveAddDialog
import com.velnomex.kyconsult.module.terms.widget.ConsultCommonTermAdapter
import com.velnomex.kyconsult.module.terms.widget.ConsultCommonTermMorePopupWindow
import com.velnomex.kyconsult.module.terms.widget.ConsultCommonTermTabAdapter
import com.velnomex.kyconsult.module.terms.widget.ConsultCommonTermTabOptPopupWindow
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.recycleView.SortItemTouchHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 问诊常用语 列表界面
 */
class ConsultCommonTermActivity : BaseModuleActivity() {

    /**
     * Extra keys read by ConsultSettingInputActivity, plus the request codes that onActivityResult
     * matches before reloading.
     */
    companion object {
        const val IntentTermTagData = "termTagData"  //常用语数据
        const val IntentTermTagAddTabInd = "termDataTagAddTabInd"  //新增分类
        const val IntentTermTagEditTabInd = "termDataTagEditTabInd"  //编辑的分类
        const val IntentTermTagEditTermInd = "termDataTagEditTermInd"  //编辑的常用语

        const val AddCommonTermReqCode = 1001
        const val EditCommonTermReqCode = 1002
    }

    /** 是否在排序模式 */
    private var nowIsOnSort: Boolean = false
    /**
     * Category that was selected when a drag began, kept so the selection can follow the same item
     * to its new index once the drag ends.
     */
    private var lastSelectData: CommonWordItem? = null
    /**
     * Index of the highlighted tab and the visible page. It is set to -1 when the selected
     * category is deleted, so the equality check in changeTab no longer matches any real index.
     */
    private var nowSelectItem: Int = 0

    /**
     * The same list object is handed to SortItemTouchHelper, which reorders it in place during a
     * drag, so it is refilled rather than reassigned.
     */
    internal val commonTermList = ArrayList<CommonWordItem>()

    /**
     * Built on first use; its callback reloads the list from the server after a move.
     */
    private val moveDialog by lazy {
        CommonTermMoveAddDialog(this) {
            refreshData()
        }
    }

    //分类下属常用语列表
    private val pageAdapter by lazy {
        ConsultCommonTermAdapter(
            this,
            object : ConsultCommonTermMorePopupWindow.ITermMoreOptListener {
                override fun onEdit(tabInd: Int, termInd: Int) {
                    JumpUtil.jumpResult(
                        this@ConsultCommonTermActivity,
                        obtainIntent(ConsultSettingInputType.EditCommonTerm).apply {
                            putExtra(IntentTermTagEditTabInd, tabInd)
                            putExtra(IntentTermTagEditTermInd, termInd)
                            // Prefills the input with the phrase being edited.
                            putExtra(
                                "defaultInputText",
                                commonTermList[tabInd].children[termInd]
                            )
                        },
                        EditCommonTermReqCode
                    )
                }

                override fun onDelete(tabInd: Int, termInd: Int) {
                    if (checkIndValid(tabInd, termInd)) {
                        // The copy keeps the displayed list unchanged until the server answers;
                        // refreshData replaces it afterwards either way.
                        val tempList = CommonWordList.deepCopy(commonTermList)
                        tempList[tabInd].children.removeAt(termInd)
                        reqDataUpdate(tempList, "删除成功")
                    }
                }

                override fun onAdd(tabInd: Int) {
                    JumpUtil.jumpResult(
                        this@ConsultCommonTermActivity,
                        obtainIntent(ConsultSettingInputType.AddCommonTerm).apply {
                            putExtra(IntentTermTagAddTabInd, tabInd)
                        },
                        AddCommonTermReqCode
                    )
                }

                override fun onMove(tabInd: Int, termInd: Int) {
                    moveDialog.show(commonTermList, tabInd, termInd)
                }

                // True only when both indexes are in range. With 3 categories and category 1
                // holding 2 phrases, (1, 1) passes and (1, 2) fails.
                fun checkIndValid(tabInd: Int, termInd: Int): Boolean {
                    return tabInd >= 0 && tabInd < commonTermList.size && termInd >= 0 && termInd < commonTermList[tabInd].children.size
                }

                private fun obtainIntent(type: ConsultSettingInputType): Intent {
                    return Intent(
                        this@ConsultCommonTermActivity,
                        ConsultSettingInputActivity::class.java
                    ).apply {
                        putExtra("data", GsonUtils.getInstance().gson().toJson(type))
                        putExtra(IntentTermTagData, GsonUtils.getInstance().gson().toJson(commonTermList))
                    }
                }
            }
        )
    }

    //分类标签
    private val tabAdapter by lazy {
        // The lambda lets the adapter read the current selection each time it binds, rather than a
        // value captured once.
        ConsultCommonTermTabAdapter(this) { nowSelectItem }
    }
    private val itemTouchHelper by lazy {
        // The first callback runs when a drag starts and records the selected category; the second
        // runs when it ends.
        ItemTouchHelper(
            SortItemTouchHelper(
                commonTermList, tabAdapter, 1, 0,
                { viewHolder ->
                    lastSelectData = commonTermList.getOrNull(nowSelectItem)
                    tabAdapter.startMove(viewHolder)
                },
                { viewHolder ->
                    updatePageData()  //保证页面数据后续使用更新到最新排序数据
                    // Example: category A is selected at index 0 and dragged to index 2, so
                    // indexOf gives 2 and changeTab(2) moves the highlight and page with it. With
                    // nothing recorded, indexOf(null) gives -1, which changeTab ignores.
                    changeTab(commonTermList.indexOf(lastSelectData))
                    lastSelectData = null  //解绑资源

                    tabAdapter.stopMove(viewHolder)
                })
        )
    }

    //点击tab选项，切换内容到该tab对应的分类
    private val onTabItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            if (tabAdapter.isAdd(position)) {
                //添加分类
                showAddTabDialog()
            } else {
                changeTab(position)
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }

    //长按弹出分类更多操作窗口
    private val onTabItemLongClickListener =
        AdapterView.OnItemLongClickListener { parent, view, position, id ->
            if (!tabAdapter.isDefault(position) && !tabAdapter.isAdd(position)) {
                // The popup keeps the index so its delete and rename callbacks receive the
                // category that was pressed.
                tabOptPopupWindow.nowTabIndex = position
                tabOptPopupWindow.showPopupWindow(view)
                true
            } else {
                false
            }
        }

    private val tabOptPopupWindow by lazy {
        ConsultCommonTermTabOptPopupWindow(
            this,
            { index ->
                if (nowSelectItem == index) {
                    nowSelectItem = -1
                }
                val tempList = CommonWordList.deepCopy(commonTermList)
                tempList.removeAt(index)
                reqDataUpdate(tempList, "删除成功")
            },
            { index ->
                DialogHelper.showInputDoubleButton(
                    this,
                    "修改常用语分类",
                    "最多支持5个字",
                    "",
                    "取消",
                    "确定",
                    inputDefault = commonTermList[index].name
                ) { text ->
                    /*修改本地数据*/
                    commonTermList[index].apply {
                        name = text
                    }
                    /*请求修改*/
                    reqDataUpdate(commonTermList)
                }
            }
        ).apply {
            initOffset()
        }
    }


    /**
     * The pager and tabs are set up first because changePageStatus touches both adapters and the
     * tab RecyclerView.
     */
    override fun initView() {
        findViewById<AppCompatImageView>(R.id.consultCommonTermBack).setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initViewPager()
        initTabLayout()

        findViewById<MediumBoldTextView>(R.id.consultCommonTermRightTop).setOnClickListener {
            // Passes withSave as true, so leaving sort mode through this button uploads the order;
            // the initial call below sends no request.
            changePageStatus(!nowIsOnSort, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //初始化页面状态为非排序模式
        changePageStatus(false)
    }

    private fun changePageStatus(onSort: Boolean, withSave: Boolean = false) {
        nowIsOnSort = onSort

        tabAdapter.updateSortMode(onSort)
        pageAdapter.updateSortMode(onSort)

        if (nowIsOnSort) {
            findViewById<MediumBoldTextView>(R.id.consultCommonTermRightTop).apply {
                text = "完成"
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            //设置可拖动
            tabAdapter.onItemLongClickListener = null
            itemTouchHelper.attachToRecyclerView(findViewById<MRecyclerView>(R.id.consultCommonTermTab))
        } else {
            findViewById<MediumBoldTextView>(R.id.consultCommonTermRightTop).apply {
                text = "排序"
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@ConsultCommonTermActivity,
                        R.mipmap.ic_consult_term_sort
                    ), null, null, null
                )
            }

            //取消可拖动
            tabAdapter.onItemLongClickListener = onTabItemLongClickListener
            // Attaching to null detaches the helper, so tabs can no longer be dragged.
            itemTouchHelper.attachToRecyclerView(null)

            if (withSave) {
                reqDataUpdate(commonTermList)
            }
        }
    }

    override fun initData() {
        // Loads the list from the server when the screen opens.
        refreshData()
    }

    private fun initViewPager() {
        findViewById<ViewPager2>(R.id.consultCommonTermViewPager).apply {
            // Pages change only through changeTab, which keeps the pager in step with the tab
            // highlight.
            isUserInputEnabled = false  //禁止滑动切换
            adapter = pageAdapter
        }
    }

    private fun initTabLayout() {
        tabAdapter.apply {
            setOnItemClickListener(onTabItemClickListener)
        }

        findViewById<MRecyclerView>(R.id.consultCommonTermTab).apply {
            adapter = tabAdapter
            openItemAnimator()
        }

    }

    private fun showAddTabDialog() {
        DialogHelper.showInputDoubleButton(
            this,
            "添加常用语分类",
            "最多支持5个字",
            "请输入分类名称…",
            "取消",
            "确定"
        ) { text ->
            if (text.isEmpty()) {
                NetToast.showToast("输入为空")
            } else {
                if (commonTermList.any { item ->
                        item.name == text
                    }) {
                    NetToast.showToast("分类创建失败，该分类已存在")
                } else {
                    val tempList = CommonWordList.deepCopy(commonTermList)
                    tempList.add(CommonWordItem(text, ArrayList()))

                    reqDataUpdate(tempList, "分类创建成功")
                }
            }
        }

    }

    /**
     * Returns early for the current index or an out-of-range one. Otherwise it redraws the old and
     * new tabs so the highlight moves, and jumps the pager without animation.
     */
    internal fun changeTab(itemIndex: Int) {
        if (nowSelectItem == itemIndex || itemIndex < 0 || itemIndex >= commonTermList.size) {
            return
        }

        val oldSelect = nowSelectItem
        nowSelectItem = itemIndex
        tabAdapter.notifyItemChanged(oldSelect)
        tabAdapter.notifyItemChanged(itemIndex)
        findViewById<ViewPager2>(R.id.consultCommonTermViewPager).setCurrentItem(itemIndex, false)
    }

    fun refreshData() {
        lifecycleScope.launch {
            // Turns the callback request into a suspending call. On error the base callback
            // reports it, null is returned, and return@launch keeps the current list.
            val reqResult = suspendCoroutine<CommonWordList?> { continuation ->
                HttpCommonWordImpl().requestNewDomain(object :
                    NewDomainHttpCallBack<CommonWordList>(CommonWordList::class.java, null) {
                    override fun onRequestSuccess(data: CommonWordList) {
                        continuation.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        //提示错误后返回空结果
                        super.onRequestError(errorCode, errorMsg)
                        continuation.resume(null)
                    }
                })
            } ?: return@launch

            // Clear and addAll keep the same list instance that SortItemTouchHelper holds.
            commonTermList.clear()
            commonTermList.addAll(reqResult.commonWord)
            updatePageData()
        }
    }

    /**
     * Sends the complete list, not a change set. Afterwards it always reloads, on success or
     * failure, so local in-place edits end up replaced by server state.
     */
    fun reqDataUpdate(termList: List<CommonWordItem>, onSuccessHint: String? = null) {
        lifecycleScope.launch {
            val reqResult = suspendCoroutine<Unit?> { continuation ->
                HttpEditCommonWordImpl(termList).requestNewDomain(object :
                    NewDomainHttpCallBack<Unit>(Unit::class.java, null) {
                    override fun onRequestSuccess(data: Unit) {
                        continuation.resume(data)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        //提示错误后返回空结果
                        super.onRequestError(errorCode, errorMsg)
                        continuation.resume(null)
                    }
                })
            }

            // This hint is shown only when the request succeeded.
            onSuccessHint?.takeIf { reqResult != null }?.let {
                ToastUtils.showShort(it)
            }
            // Runs even when the update failed, so the screen falls back to the server's data.
            refreshData()
        }
    }

    /**
     * Both adapters receive the same list, so tab index and page index refer to the same category.
     */
    internal fun updatePageData() {
        tabAdapter.replaceList(commonTermList)
        pageAdapter.replaceList(commonTermList)
    }

    override fun obtainLayoutId(): Int {
        return R.layout.activity_common_term
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from the add or edit screens triggers a reload; a cancelled input leaves
        // the list as it is.
        if ((requestCode == AddCommonTermReqCode || requestCode == EditCommonTermReqCode) && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }


}
