/*
 * Fragment base whose view comes only from obtainContentView. Once the view exists it calls
 * initView then initData and reports creation to the analytics helper. It clears tracked
 * subscriptions and dismisses the loading dialog in onDestroy. Registration on the event bus is
 * optional and follows the same onStart/onDestroy pairing as the activity base. Hidden, pause,
 * resume and user-visible-hint changes are forwarded to the same analytics helper so fragment page
 * views can be tracked.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseModuleFragment : Fragment() {
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With the default null no view is created, so onViewCreated, and with it initView and
        // initData, never runs.
        return obtainContentView()
    }

    open fun obtainContentView(): View? {
        return null;
    }

    abstract fun initView()
    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // Called after the subclass hooks so the helper sees the fully set-up view.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 所有Disposable相关添加到这里，以便在onDestroy中清除
     */
    protected fun addDisposable(disposable: Disposable?) {
        // A null disposable is ignored, and anything added is disposed when onDestroy clears the
        // container.
        disposable?.let { compositeDisposable.addAll(it) }
    }

    /**
     * Disposes at once but leaves each item in the container, and clearing later is harmless.
     */
    protected fun dispose(vararg disposable: Disposable?) {
        disposable.forEach {
            it?.dispose()
        }
    }

    var loading: DialogLoading? = null

    fun showLoading() {
        // The dialog is built once from the host activity and reused on later calls.
        if (loading == null) {
            loading = DialogLoading(activity)
        }
        loading!!.show()
    }


    fun dismissLoading() {
        loading?.dismiss()
    }


    fun goneView(vararg views: View) {
        views.forEach {
            it.visibility = View.GONE
        }
    }

    fun hideView(vararg views: View) {
        views.forEach {
            it.visibility = View.INVISIBLE
        }
    }

    fun showView(vararg views: View) {
        views.forEach {
            it.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        // clear disposes every tracked subscription but keeps the container usable.
        compositeDisposable.clear()
        if (useEventBus()) {
            BusFactory.getBus().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (useEventBus()) {
            BusFactory.getBus().register(this)
        }
    }

    open fun useEventBus() = false
    /**
     * Each visibility callback below first lets the framework run, then passes the new state to
     * the analytics helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
