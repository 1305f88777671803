/*
 * Base activity for paged lists on a shared layout with a pull-to-refresh container and an empty
 * view. Refresh resets mCurrentPage to 1 and load-more increments it, and both then call loadData,
 * which subclasses override to fetch that page. Fetched pages go to addDatas. loadDataFinish then
 * stops both spinners and pushes mDatas into mAdapter, which subclasses must assign before the
 * first load finishes.
 */
package com.bralevex.biz_kit.base

import android.view.View
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseRecycleAdapter
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.databinding.ActCommonListBinding

abstract class BaseListActivity<T : Any> : BaseActivity<ActCommonListBinding>() {

    var mDatas: MutableList<T> = mutableListOf<T>()
    lateinit var mAdapter: KYBaseRecycleAdapter<T>
    var mCurrentPage: Int = 1

    override fun getLayoutRes(): Int {
        return R.layout.act_common_list
    }

    override fun initView() {
        StatusBarUtil.darkMode(this)
        mDataBinding.layoutRefresh.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                reloadData()
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
        }
    }

    open fun loadData() {

    }

    open fun reloadData() {
        mCurrentPage = 1
        loadData()
    }

    open fun loadMoreData() {
        mCurrentPage += 1
        loadData()
    }

    fun addDatas(list: List<T>) {
        // Only page 1 clears, so a refresh replaces rows while later pages append.
        if (mCurrentPage == 1) mDatas.clear()
        mDatas.addAll(list)
        // Passes whether this page came back empty.
        mDataBinding.layoutRefresh.loadMoreFinished(list.isEmpty())
    }

    fun loadDataFinish() {
        mDataBinding.layoutRefresh.apply {
            finishRefresh()
            finishLoadMore()
        }
        mAdapter.replaceList(mDatas)
        mDataBinding.layoutEmpty.visibility = if (mDatas.isEmpty()) View.VISIBLE else View.GONE
    }
}
