/*
 * Gives MVP activities a hook that runs once, after the base MVP activity's onCreate: subclasses
 * override initListener to wire their listeners.
 */
package com.garrilor.mvp.kotlin.base

import android.os.Bundle
import mvp.ljb.kt.act.BaseMvpActivity
import mvp.ljb.kt.contract.IPresenterContract

abstract class BaseActivity<P : IPresenterContract> : BaseMvpActivity<P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }

    protected open fun initListener() {

    }
}
