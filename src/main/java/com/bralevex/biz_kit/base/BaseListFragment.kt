/*
 * Fragment form of the paged list screen, with the same refresh and load-more flow on a fragment
 * layout. Refresh sets mCurrentPage to 1 and load-more adds one, and each then calls loadData,
 * which subclasses override. Fetched pages go through addDatas. loadDataFinish ends both spinners,
 * hands mDatas to mAdapter and shows the empty view when nothing is loaded.
 */
package com.bralevex.biz_kit.base

import android.view.View
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseRecycleAdapter
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.databinding.FragmentCommonListBinding

open class BaseListFragment<T : Any> : BaseFragment<FragmentCommonListBinding>() {

    var mDatas: MutableList<T> = mutableListOf()
    lateinit var mAdapter: KYBaseRecycleAdapter<T>
    var mCurrentPage: Int = 1

    override fun getLayoutRes(): Int {
        return R.layout.fragment_common_list
    }

    override fun initView() {
        super.initView()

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
        // Incremented before loading. For example, from page 2 the next request is for page 3.
        mCurrentPage += 1
        loadData()
    }

    fun addDatas(list: List<T>) {
        if (mCurrentPage == 1) mDatas.clear()
        mDatas.addAll(list)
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
