/*
 * Fills a RecyclerView from a presenter with pull-to-refresh and scroll-triggered load-more. The
 * subclass supplies the adapter, RecyclerView and refresh layout, and initView connects them.
 * showSuccessView replaces the list on a fresh load, and afterLoadMore appends each later page.
 * While a load-more is pending, the refresh layout is disabled; every branch that ends the request
 * enables it again. mCurPage and mIsLoadComplete hold the paging state, and beforeInitData resets
 * them.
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
 * @Description 默认带有下拉刷新和加载更多的Fragment
 */
abstract class BaseRefreshAndLoadMoreFragment<A, C,
        P : IBaseRefreshAndLoadMorePresenter, D : Any> : BaseFragment<A, C, P, D>(),
    BaseQuickAdapter.RequestLoadMoreListener,
    IBaseRefreshAndLoadMoreView<D> {
    protected var mAdapter: BaseQuickAdapter<out Any, out BaseViewHolder>? = null
    /**
     * Becomes true once a page returns fewer than PAGE_SIZE items, telling onLoadMoreRequested to
     * end paging.
     */
    private var mIsLoadComplete = false
    private var mRecyclerView: RecyclerView? = null
    /**
     * Starts at the configured start page. beforeInitData resets it to that page before every fresh load.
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
        // The RecyclerView must already sit inside a ViewGroup here, or this cast throws; the
        // parent only supplies layout params, since attachToRoot is false.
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
        // Reads reLayout, so initView must have run before this; a refresh calls initData with no
        // page argument.
        reLayout?.setOnRefreshListener {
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
            // D must be a List or an ILoadMoreData, or the cast throws; the unchecked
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
            // Example with PAGE_SIZE 10 and start page 1: page 2 returns 7 items, so
            // mIsLoadComplete turns true, mCurPage becomes 2 and the next scroll ends paging.
            mIsLoadComplete = data.size < PAGE_SIZE
            mAdapter?.addData(data as List<Nothing>)
        } else {
            mIsLoadComplete = (data as ILoadMoreData).getList().size < PAGE_SIZE
            mAdapter?.addData(data.getList() as List<Nothing>)
        }
        mCurPage++
        mAdapter?.loadMoreComplete()
        // Re-enables the refresh layout that onLoadMoreRequested disabled; the error path below
        // does the same, so a failed page does not leave refresh blocked.
        getRefreshView()?.setEnabled(true)
    }

    override fun afterLoadMoreError(e: Throwable) {
        mAdapter?.loadMoreFail()
        getRefreshView()?.setEnabled(true)
    }

    override fun onLoadMoreRequested() {
        // Stays disabled for the whole request. Branches that finish without calling the presenter
        // enable it again at once; the presenter branch relies on afterLoadMore or
        // afterLoadMoreError.
        getRefreshView()?.setEnabled(false)
        mAdapter?.apply {
            // Paging ends when the adapter holds less than a page or the last page was short.
            // Otherwise page mCurPage + 1 is requested; mCurPage advances only on success, so a
            // failed page is retried.
            if (data.size < PAGE_SIZE) {
                loadMoreEnd(false)
                getRefreshView()?.setEnabled(true)
            } else if (mIsLoadComplete) {
                loadMoreEnd()
                getRefreshView()?.setEnabled(true)
            } else {
                mPresenter.initData(mDataMap, (mCurPage + 1))
            }
        }
    }

    protected abstract fun getLayoutManager(): RecyclerView.LayoutManager

    protected abstract fun getAdapter(): BaseQuickAdapter<out Any, out BaseViewHolder>

    protected abstract fun getRefreshView(): MRefreshLayout?

    protected abstract fun getRecyclerView(): RecyclerView


    /**
     * 是否使用 加载更多
     * 如果需要使用加载更多，请重写该方法，返回true
     */
    open fun useLoadMore() = false
}
