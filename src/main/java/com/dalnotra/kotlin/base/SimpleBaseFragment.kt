/*
 * Base fragment that inflates layoutResId. In onViewCreated it reports the page to CommonLibrary,
 * then runs initView, initData and initListener in that order, so the loading dialog from initView
 * exists before data loads. Resume, pause and view destruction go to CommonLibrary's listeners
 * with the host activity, and are skipped when detached. Subclasses that return true from
 * useEventBus are registered on the bus in onStart and unregistered in onDestroy. Pager visibility
 * hints drive onFragmentVisible and onFragmentInvisible, while show and hide transactions drive
 * onFragmentShow and onFragmentHide.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * @description :去掉Base和MVP，只做UI层的基础封装
 */
abstract class SimpleBaseFragment : RxFragment() {
    /** 布局View  */
    protected lateinit var mRootView: View
    protected var dialogLoading: DialogLoading? = null

    protected var mEmptyView: View? = null
    protected var mErrorView: View? = null

    protected var reLayout: MRefreshLayout? = null

    protected var mTvErrorMsg: TextView? = null
    protected var mBtErrorRetry: Button? = null
    protected var mTvEmptyMsg: TextView? = null
    protected var mBtEmptyRetry: Button? = null

    /**
     * True when the fragment became visible to the user before it was resumed; onResume then fires
     * onFragmentVisible once and clears the flag.
     */
    private var isWaitingForOnFragmentResume: Boolean = false

    /**
     * Opened on first access under the preferences name CommonLibrary supplies.
     */
    protected val mSPUtils: SPUtils by lazy {
        SPUtils.getInstance(CommonLibrary.getInstance().spName)
    }

    /**
     * Created on first use and kept for the fragment's life, so entries stay between loads unless
     * a subclass clears them.
     */
    protected val mDataMap: HashMap<String, String> by lazy {
        HashMap<String, String>()
    }

    override fun onResume() {
        super.onResume()
        if (isWaitingForOnFragmentResume) {
            isWaitingForOnFragmentResume = false
            onFragmentVisible()
        }
        activity?.let {
            CommonLibrary.getInstance().onPageResumeListener?.onPageResume(it)
        }
    }

    override fun onStart() {
        super.onStart()
        if (useEventBus()) {
            BusFactory.getBus().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) {
            BusFactory.getBus().unregister(this)
        }
    }

    protected abstract val layoutResId: Int
    protected abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        mRootView = inflater.inflate(layoutResId, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            CommonLibrary.getInstance().onPageCreateListener?.onPageCreate(it)
        }
        initView()
        initData()
        initListener()
    }

    protected open fun initView() {
        dialogLoading = DialogLoading(context)
    }

    protected open fun initListener() {

    }

    open fun useEventBus(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            CommonLibrary.getInstance().onPagePauseListener?.onPagePause(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            CommonLibrary.getInstance().onPageDestroyListener?.onPageDestroy(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onFragmentHide()
        } else {
            onFragmentShow()
        }
    }

    protected open fun onFragmentHide() {}

    protected open fun onFragmentShow() {

    }

    protected open fun onFragmentVisible() {

    }

    protected open fun onFragmentInvisible() {

    }

    /**
     * Visible while resumed fires onFragmentVisible at once, and visible before resume defers it
     * to onResume. Hidden cancels any deferred call and fires onFragmentInvisible only when
     * resumed. For example, a pager page marked visible before it resumes reports visible once, in
     * onResume.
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
