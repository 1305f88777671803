/*
 * Creates and attaches the presenter each time a view is created, after the base fragment has
 * built loading. It then calls initView, initData and initListener, so view setup runs before
 * data, unlike the activity.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import android.view.View

abstract class BModuleMVPFragment<V, T : BPresenter<V>> : BModuleFragment() {
    /**
     * 泛型Presenter
     */
    var presnenter: T? = null

    /**
     * 创建Presenter
     */
    protected abstract fun createPresenter(): T?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presnenter = createPresenter()
        if (presnenter != null) presnenter!!.attachView(this as V, loading, lifecycleActivity)
        initView()
        initData()
        initListener()
    }



}
