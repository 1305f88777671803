/*
 * Base fragment that inflates its layout, gets its presenter, wires the multi-state layout's empty
 * and error views and the loading dialog, then runs the subclass setup hooks. onCreateView
 * inflates the layout and sets mPresenter, so it is set before onViewCreated runs initView,
 * initData and initListener in that order. The retry buttons on the empty and error views switch
 * to LOADING and call the presenter's initData with mDataMap. setUserVisibleHint and onResume
 * share isWaitingForOnFragmentResume, so onFragmentVisible runs only once the fragment is both
 * visible and resumed.
 */
package com.dalnotra.kotlin.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.http.HttpProvider
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * 功能：Fragment的基类
 - view的findViewById，初始化View和初始化数据的模版方法
 - 对view进行初始化的方法（initView）
 - 常用的多状态布局（依赖MultiStateView）
 - 加载对话框
 - startActivity
 */
abstract class BaseFragment<A,C,P : IBasePresenter,D> : RxFragment(), IBaseView<D> {
    /**
     * Set in onCreateView; reading it earlier throws, because it is lateinit.
     */
    protected lateinit var mRootView: View//根布局

    //P层引用
    protected lateinit var mPresenter: P

    //多状态布局，及相应控件
    protected var mMultiStateView: MultiStateView? = null
    protected var mEmptyView: View? = null
    protected var mErrorView: View? = null
    protected var mBtEmptyRetry: Button? = null
    protected var mTvEmptyMsg: TextView? = null
    protected var mBtErrorRetry: Button? = null
    protected var mTvErrorMsg: TextView? = null
    //加载对话框（loading）
    protected var dialogLoading: DialogLoading? = null
        //加载更多的RefreshLayout
    protected var reLayout:MRefreshLayout? =null

    /**
     * Created on first access, using the preferences name held by CommonLibrary.
     */
    protected val mSPUtils by lazy {
        SPUtils.getInstance(CommonLibrary.instance.spName)
    }
    /**
     * The cast to A is unchecked because of erasure, so a mismatched service type fails only where
     * a subclass uses it as its concrete type.
     */
    protected val mApiService:A by lazy {
        HttpProvider.instance.provideApiService() as A
    }
    protected val mCacheService:C by lazy {
        HttpProvider.instance.provideCacheService() as C
    }
    /**
     * Filled by subclasses; each retry click passes this same map to the presenter's initData.
     */
    protected val mDataMap: HashMap<String, String> by lazy {
        hashMapOf<String,String>()
    }

    /**
     * Returning null turns the show*View methods into no-ops and leaves the retry buttons unwired.
     */
    abstract protected fun getMultiStateView(): MultiStateView?

    /**
     * 对应的presenter层引用
     */
    abstract protected fun getPresenter(): P

    abstract protected fun getLayoutResId(): Int

    /**
     * 该Fragment是否使用EventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }

    override fun finishActivity() {
        getLifecycleActivity()?.finish()
    }

    /**
     * Switches the layout to CONTENT before handing the data to the subclass.
     */
    override fun showSuccessView(data: D) {
        mMultiStateView?.viewState = MultiStateView.ViewState.CONTENT
        showContentView(data)
    }

    protected abstract fun showContentView(data: D)

    override fun showEmptyView() {
        mMultiStateView?.viewState = MultiStateView.ViewState.EMPTY
    }

    /**
     * The message lands only if initView found tv_error_msg; showEmptyView never touches the empty
     * message text.
     */
    override fun showErrorView(errorMsg: String) {
        mMultiStateView?.viewState = MultiStateView.ViewState.ERROR
        mTvErrorMsg?.text = errorMsg
    }

    /**
     * dialogLoading is created at the end of initView; before that, show and dismiss do nothing.
     */
    override fun showLoading() {
        dialogLoading?.show()
    }


    override fun dismissLoading() {
        dialogLoading?.dismiss()
    }

    override fun showTip(tipMsg: String) {
        getLifecycleActivity()?.let {
            Toast.makeText(it, tipMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    override fun startActivity(claz:Class<*>,bundle: Bundle?) {
        val intent=Intent(getLifecycleActivity(),claz)
        bundle?.let {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    protected open fun initListener(){

    }

    protected abstract fun initData()

    /**
     * Runs from onViewCreated. An override that skips super leaves the state views and
     * dialogLoading null, so the show* calls and loading calls then do nothing.
     */
    protected open fun initView() {
        mPresenter = getPresenter()
        mMultiStateView = getMultiStateView()
        mMultiStateView?.let {
            mEmptyView = it.getView(MultiStateView.ViewState.EMPTY)
            // The non-null cast throws if the empty layout has no tv_empty_msg, so any empty view
            // supplied must contain that id.
            mTvEmptyMsg = mEmptyView?.run { findViewById<View>(R.id.tv_empty_msg) as TextView }
            // The empty and error views both use the id bt_retry, each looked up inside its own
            // view, so the two buttons stay separate.
            mBtEmptyRetry = mEmptyView?.run { findViewById<View>(R.id.bt_retry) as Button }?.apply {
                setOnClickListener {
                    // Shows LOADING first, so the user sees progress until the presenter reports
                    // success, empty or error.
                    mMultiStateView?.viewState = MultiStateView.ViewState.LOADING
                    mPresenter.initData(mDataMap)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            mErrorView = it.getView(MultiStateView.ViewState.ERROR)
            mTvErrorMsg = mErrorView?.run { findViewById<View>(R.id.tv_error_msg) as TextView }
            mBtErrorRetry = mErrorView?.run { findViewById<View>(R.id.bt_retry) as Button }?.apply {
                setOnClickListener {
                    mMultiStateView?.viewState = MultiStateView.ViewState.LOADING
                    mPresenter.initData(mDataMap)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
        dialogLoading = DialogLoading(context)
    }

    override fun onStart() {
        super.onStart()
        if (useEventBus()) {
            BusFactory.getBus().register(this)
        }
    }

    /**
     * initData runs after initView so the presenter and state views are ready, and listeners are
     * attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLifecycleActivity()?.let {
            CommonLibrary.instance.onPageCreateListener?.onPageCreate(it)
        }
        initView()
        initData()
        initListener()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(getLayoutResId(), container, false)
        mPresenter = getPresenter()
        return mRootView
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) {
            BusFactory.getBus().unregister(this)
        }
    }

    /**
     * Set when the fragment becomes visible before it is resumed; onResume clears it and fires
     * onFragmentVisible.
     */
    private var isWaitingForOnFragmentResume = false

    /**
     * Example: setUserVisibleHint(true) arrives before resume, so the flag becomes true; this
     * onResume then calls onFragmentVisible once and clears the flag, and later resumes do not
     * repeat it.
     */
    override fun onResume() {
        super.onResume()
        if (isWaitingForOnFragmentResume) {
            isWaitingForOnFragmentResume = false
            onFragmentVisible()
        }
        getLifecycleActivity()?.let {
            CommonLibrary.instance.onPageResumeListener?.onPageResume(it)
        }
    }

    override fun onPause() {
        super.onPause()
        getLifecycleActivity()?.let {
            CommonLibrary.instance.onPagePauseListener?.onPagePause(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getLifecycleActivity()?.let {
            CommonLibrary.instance.onPageDestroyListener?.onPageDestroy(it)
        }
    }

    /**
     * 通过在对应的回调中调用以下方法，模拟了Activity的生命周期方法
     */
    protected open fun onFragmentVisible() {}
    /**
     * Called only when the visible hint turns false while the fragment is resumed.
     */
    protected open fun onFragmentInvisible() {}
    /**
     * Hide and show come only from onHiddenChanged, not from the visible-hint path.
     */
    protected open fun onFragmentHide() {}
    protected open fun onFragmentShow() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onFragmentHide()
        } else {
            onFragmentShow()
        }
    }
    /**
     * Visible and resumed fires at once; visible but not resumed is deferred to onResume;
     * invisible cancels any pending deferral and fires onFragmentInvisible only if resumed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isResumed) {
                onFragmentVisible()
            } else {
                isWaitingForOnFragmentResume = true
            }
        } else {
            isWaitingForOnFragmentResume = false
            if (isResumed) {
                onFragmentInvisible()
            }
        }
    }

}
