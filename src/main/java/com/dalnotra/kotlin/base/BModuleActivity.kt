/*
 * Base activity that sets its content from either a View or a layout id, creates the shared
 * loading dialog, darkens the status bar and records the context. Subclasses add Rx subscriptions
 * through addDisposable, and onDestroy clears them all in one step. A subclass can also opt into
 * the event bus, which registers in onStart and unregisters in onDestroy.
 */
package com.dalnotra.kotlin.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 基础activity
 */
abstract class BModuleActivity : AppCompatActivity() {



    protected val mSPUtils by lazy { SPUtils.getInstance(CommonLibrary.getInstance().getSpName()) }

    /**
     * 加载全局loading
     */
    var loading: DialogLoading? = null

    /**
     * Created lazily, on the first addDisposable or at onDestroy. clear() disposes every added
     * subscription but leaves the container usable.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    abstract fun initView()
    protected abstract fun initListener()
    protected abstract fun initData(bundle: Bundle?)

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.addAll(disposable)
    }

    /**
     * Disposes each non-null argument directly without touching compositeDisposable, so a
     * disposable added there stays in it until onDestroy.
     */
    protected fun dispose(vararg disposable: Disposable?) {
        disposable.forEach {
            it?.apply {
                dispose()
            }
        }
    }

    var cxt: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JLog.d(this.javaClass.name)
        // Until this runs, loading is null, and showLoading and dismissLoading do nothing.
        loading = DialogLoading(this)

        // A non-null View from obtainLayoutId wins. Otherwise getContentViewId is used, and its
        // default of 0 is not a layout id, so a subclass overrides one of the two.
        val view = obtainLayoutId()
        if (view == null) {
            setContentView(getContentViewId())
        } else {
            setContentView(view)
        }

        StatusBarUtil.darkMode(
            this
        )

        cxt = this
    }

    fun showLoading() {
        loading?.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    fun goneView(vararg views: View) {
        for (v in views)
            v.visibility = View.GONE
    }

    fun hideView(vararg views: View) {
        for (v in views)
            v.visibility = View.INVISIBLE
    }

    fun showView(vararg views: View) {
        for (v in views)
            v.visibility = View.VISIBLE
    }

    /**
     * View根据id
     */
    open fun getContentViewId(): Int {
        return 0
    }

    /**
     * 获取view
     */
    open fun obtainLayoutId(): View? {
        return null
    }






    /**
     * 是否使用EventBus
     */
    open fun useEventBus(): Boolean = false

    override fun onStart() {
        super.onStart()
        if (useEventBus()) BusFactory.getBus().register(this)
    }




    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        if (useEventBus()) BusFactory.getBus().unregister(this)
    }


}
