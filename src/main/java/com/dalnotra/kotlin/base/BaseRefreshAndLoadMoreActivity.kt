/*
 * Fills a RecyclerView from a presenter and pages through results with pull-to-refresh and
 * scroll-triggered load-more. initView connects the adapter, RecyclerView and refresh layout that
 * the subclass supplies. showSuccessView replaces the adapter's data on a fresh load.
 * onLoadMoreRequested asks the presenter for the next page, and afterLoadMore appends it. mCurPage
 * and mIsLoadComplete carry the paging state between these calls, and beforeInitData resets them.
 */
package com.dalnotra.kotlin.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.widget.CustomLoadMoreView
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @Description 带有下拉刷新和加载更多的Activity
 */
abstract class BaseRefreshAndLoadMoreActivity<A, C,
        P : IBaseRefreshAndLoadMorePresenter, D : Any> : BaseActivity<A, C, P, D>(),
    BaseQuickAdapter.RequestLoadMoreListener,
    IBaseRefreshAndLoadMoreView<D> {
    protected var mAdapter: BaseQuickAdapter<out Any, out BaseViewHolder>? = null
    /**
     * Becomes true once a page returns fewer than PAGE_SIZE items; onLoadMoreRequested reads it to
     * stop asking for more.
     */
    private var mIsLoadComplete = false
    private var mRecyclerView: RecyclerView? = null
    /**
     * Starts at the configured start page. beforeInitData resets it to the start page before every fresh load.
     */
    private var mCurPage = CommonLibrary.getInstance().startPage
    private val PAGE_SIZE by lazy { CommonLibrary.getInstance().pageSize }

    /**
     * 设置空布局
     */
    protected fun getEmptyLayoutId(): Int {
        return R.layout.layout_empty
    }

    override fun initView() {
        super.initView()
        reLayout = getRefreshView()
        mRecyclerView = getRecyclerView()
        mAdapter = getAdapter()
        // The RecyclerView must already sit inside a ViewGroup at this point, or this cast throws;
        // the parent only supplies layout params, since attachToRoot is false.
        val emptyView = layoutInflater.inflate(getEmptyLayoutId(), mRecyclerView?.parent as ViewGroup, false)
        mAdapter?.setEmptyView(emptyView)
        mAdapter?.setLoadMoreView(CustomLoadMoreView())
        mAdapter?.setOnLoadMoreListener(this, mRecyclerView)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.disableLoadMoreIfNotFullPage()
        reLayout?.setEnableLoadMore(useLoadMore())
    }

    override fun initListener() {
        super.initListener()
        getRefreshView()?.setOnRefreshListener {
            mPresenter.initData(mDataMap)
        }
    }

    override fun showLoading() {
        dialogLoading?.show()
    }

    override fun dismissLoading() {
        dialogLoading?.dismiss()
        getRefreshView()?.finishRefreshMore()
    }

    override fun showSuccessView(data: D) {
        mMultiStateView?.viewState = MultiStateView.ViewState.CONTENT
        if (data is List<*>) {
            // D must be either a List or an ILoadMoreData, or the cast throws; the unchecked
            // List<Nothing> cast lets the out-projected adapter accept the items.
            mAdapter?.setNewData(data as List<Nothing>)
        } else {
            mAdapter?.setNewData((data as ILoadMoreData).getList() as List<Nothing>)
        }
        showContentView(data)
    }

    override fun showEmptyView() {
        mMultiStateView?.viewState = MultiStateView.ViewState.EMPTY

    }

    override fun showErrorView(errorMsg: String) {
        mMultiStateView?.viewState = MultiStateView.ViewState.ERROR
        mTvErrorMsg?.text = errorMsg
    }

    override fun beforeInitData() {
        mAdapter?.setEnableLoadMore(false)
        mIsLoadComplete = false
        mCurPage = CommonLibrary.getInstance().startPage
    }

    override fun afterLoadMore(data: D) {
        if (data is List<*>) {
            // Example with PAGE_SIZE 10 and start page 1: a request for page 2 returns 7 items, so
            // mIsLoadComplete turns true, mCurPage becomes 2 and the next scroll ends load-more.
            mIsLoadComplete = data.size < PAGE_SIZE
            mAdapter?.addData(data as List<Nothing>)
        } else {
            mIsLoadComplete = (data as ILoadMoreData).getList().size < PAGE_SIZE
            mAdapter?.addData(data.getList() as List<Nothing>)
        }
        mCurPage++
        mAdapter?.loadMoreComplete()
    }

    override fun afterLoadMoreError(e: Throwable) {
        mAdapter?.loadMoreFail()
    }

    override fun onLoadMoreRequested() {
        mAdapter?.apply {
            // If the adapter holds less than one page, or the last page was short, paging ends
            // here. Otherwise page mCurPage + 1 is requested, and mCurPage only advances in
            // afterLoadMore, so a failed page is asked for again.
            if (data.size < PAGE_SIZE) {
                loadMoreEnd(false)
            } else if (mIsLoadComplete) {
                loadMoreEnd()
            } else {
                mPresenter.initData(mDataMap, (mCurPage + 1))
            }
        }
    }

    protected abstract fun getLayoutManager(): RecyclerView.LayoutManager

    protected abstract fun getAdapter(): BaseQuickAdapter<out Any, out BaseViewHolder>?

    protected abstract fun getRefreshView(): MRefreshLayout?

    protected abstract fun getRecyclerView(): RecyclerView?

    open fun useLoadMore() = false
}
