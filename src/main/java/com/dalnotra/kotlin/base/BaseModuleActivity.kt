/*
 * Activity base that sets its content view, applies a dark status bar, then calls initView and
 * initData in that order. Subscriptions handed to addDisposable are cleared in onDestroy along
 * with the loading dialog. When useEventBus returns true, the activity registers on the bus in
 * onStart and unregisters in onDestroy.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseModuleActivity : AppCompatActivity() {
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JLog.d(this.javaClass.name!!)
        // obtainContentView is called twice, so an override that builds a new view on each call
        // creates one that is discarded, and the second call's view is the one shown.
        if (obtainContentView() != null) {
            setContentView(obtainContentView())
        } else {
            // Reached only when obtainContentView returns null, so a subclass must override one of
            // the two hooks.
            setContentView(obtainLayoutId())
        }
        StatusBarUtil.darkMode(this)
        initView()
        initData()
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

    abstract fun initView()
    abstract fun initData()
    open fun obtainContentView(): View? {
        return null
    }

    var loading: DialogLoading? = null

    open fun obtainLayoutId(): Int {
        return 0
    }

    fun showLoading() {
        // The dialog is built once and reused, so repeated calls show the same instance.
        if (loading == null) {
            loading = DialogLoading(this)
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

    open fun useEventBus() = false

    override fun onStart() {
        super.onStart()
        if (useEventBus()) {
            BusFactory.getBus().register(this)
        }
    }

}
