/*
 * Base fragment that builds its view from obtainLayoutId and creates a loading dialog for each
 * created view. It forwards page create, resume, pause and destroy-view events for the host
 * activity to listeners held by CommonLibrary. It turns setUserVisibleHint and onHiddenChanged
 * into the overridable callbacks onFragmentVisible and onFragmentInvisible, and onFragmentShow and
 * onFragmentHide. A visible hint that arrives before resume is deferred until onResume.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.trello.rxlifecycle2.components.support.RxFragment

abstract class BModuleFragment : RxFragment() {
    /**
     * 加载全局loading
     */
    protected var loading: DialogLoading? = null
    protected val mSPUtils by lazy { SPUtils.getInstance(CommonLibrary.getInstance().getSpName()) }
    /**
     * 基础 初始化view
     */
    protected abstract fun initView()

    /**
     * 基础 初始化监听
     */
    protected abstract fun initListener()

    /**
     * 基础初始化内容数据
     */
    protected abstract fun initData()

    protected abstract fun obtainLayoutId(): View

    /**
     * 是否使用EventBus
     */
    open fun useEventBus(): Boolean = false

    /**
     * 是否在OnResume中通知Fragment可见了
     */
    private var isWaitingForOnFragmentResume = false
    override fun onResume() {
        super.onResume()
        // Delivers a visibility deferred by setUserVisibleHint, resetting the flag first so the
        // callback fires once. Example: a pager marks a page visible while it is still starting,
        // so onFragmentVisible runs here on resume.
        if (isWaitingForOnFragmentResume) {
            isWaitingForOnFragmentResume = false
            onFragmentVisible()
        }
        // Each page listener is optional, and a null listener or a missing host activity skips the
        // call.
        lifecycleActivity?.let {
            CommonLibrary.getInstance().getOnPageResumeListener()?.onPageResume(it)
        }
    }


    override fun onStart() {
        super.onStart()
        if (useEventBus()) BusFactory.getBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) BusFactory.getBus().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called on each view creation, including when the view is destroyed and rebuilt, so
        // obtainLayoutId runs again each time.
        return obtainLayoutId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleActivity?.let {
            CommonLibrary.getInstance().getOnPageCreateListener()?.onPageCreate(it)
        }
        JLog.d(this.javaClass.name)
        // Rebuilt with each view, and BModuleMVPFragment relies on this running before it attaches
        // its presenter.
        loading = DialogLoading(context)

    }

    override fun onPause() {
        super.onPause()
        lifecycleActivity?.let {
            CommonLibrary.getInstance().getOnPagePauseListener()?.onPagePause(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleActivity?.let {
            CommonLibrary.getInstance().getOnPageDestroyListener()?.onPageDestroy(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports show and hide transactions, separate from the user-visible-hint path, so a
        // fragment can receive both kinds of callback.
        if (hidden) {
            onFragmentHide()
        } else {
            onFragmentShow()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isResumed) {
                onFragmentVisible()
            } else {
                isWaitingForOnFragmentResume = true
            }
        } else {
            // Invisibility is reported only while resumed, so a hint dropped before resume
            // produces no callback and cancels a deferred visibility.
            isWaitingForOnFragmentResume = false
            if (isResumed) {
                onFragmentInvisible()
            }
        }
    }

    protected open fun onFragmentInvisible() {

    }

    protected open fun onFragmentVisible() {

    }

    protected open fun onFragmentHide() {

    }

    protected open fun onFragmentShow() {

    }

}
