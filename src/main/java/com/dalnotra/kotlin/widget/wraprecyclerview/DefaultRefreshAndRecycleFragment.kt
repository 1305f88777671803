/*
 * Base fragment for a pull-to-refresh list that loads page by page. Once the view exists, it
 * attaches the subclass's adapter, sends refresh and load-more gestures to reqPageData, and starts
 * a refresh at once so the first page is fetched. The subclass fetches each page and hands it back
 * through onReceiveData. That call ends the gesture, replaces or extends the adapter's list and
 * decides whether more pages remain. Lifecycle and visibility changes are also reported to an
 * analytics tracking helper.
 */
package com.dalnotra.kotlin.widget.wraprecyclerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * desc   : layout下带下拉刷新和可以分页的列表
 */
abstract class DefaultRefreshAndRecycleFragment<T> : Fragment() {
    protected var pageSize = 10//默认一页的数目

    /**
     * Built on first use in initView, so obtainAdapter runs once per fragment instance.
     */
    private val mAdapter by lazy {
        obtainAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.ui_default_refresh_recycle_layout, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initView() {
        requireView().findViewById<MRecyclerView>(R.id.defaultRRLayoutRec).adapter = mAdapter
        requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    if (preRefresh())
                        // A refresh always asks from offset 0. When preRefresh refuses, the header
                        // is closed so it does not stay spinning.
                        reqPageData(0, true)
                    else
                        requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh).finishRefresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if (preLoadMore())
                        // The offset is the number of items already shown. For example, after two
                        // full pages of 10, the next request starts at 20.
                        reqPageData(mAdapter.itemCount, false)
                    else
                        requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh).finishLoadMore()
                }
            })
        requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh)
            .setEnableLoadMore(true)
        // Through the refresh listener this triggers onRefresh, so the first page loads without a
        // user gesture.
        requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh).autoRefresh()
    }

    protected val refreshLayout get() = requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh)

    /**
     * Must be called with the same isRefresh flag the request carried. A refresh swaps in a copy
     * of the list; a load-more appends the page to the end.
     */
    protected fun onReceiveData(list: List<T>, isRefresh: Boolean) {
        if (isRefresh) {
            requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh).finishRefresh()
            mAdapter.replaceList(ArrayList(list))
        } else {
            requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh).finishLoadMore()
            mAdapter.addListAtEnd(list)
        }
        // A page shorter than pageSize ends paging. With 10 per page, 7 items turn load-more off,
        // while a final page of exactly 10 keeps it on until a later request returns fewer.
        requireView().findViewById<MRefreshLayout>(R.id.defaultRRLayoutRefresh)
            .setNoMoreData(list.size < pageSize)
    }

    /**
     * 刷新前调用，可提供一定权限控制判断
     */
    open fun preRefresh() = true

    /**
     * 加载更多前调用，可提供一定权限控制判断
     */
    open fun preLoadMore() = true

    abstract fun obtainAdapter(): BaseRecyclerAdapter<T>

    /**
     * Fetch the page starting at offset and pass the result to onReceiveData with the same
     * isRefresh value.
     */
    abstract fun reqPageData(offset: Int, isRefresh: Boolean)
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
}
