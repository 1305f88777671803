/*
 * Base activity that binds its layout through data binding and hands setup to subclasses. onCreate
 * binds the layout from getLayoutRes and then calls initView, so mDataBinding is ready there. When
 * the activity is reused, extras from the new intent go to onReceiveExtraBundle.
 */
package com.bralevex.biz_kit.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<ActDataBinding : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDataBinding: ActDataBinding

    private var mExtraBundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView<ActDataBinding>(this, getLayoutRes())
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored first so later getIntent calls see the new intent, not the launching one.
        setIntent(intent)
        intent?.extras?.let { onReceiveExtraBundle(it) }
    }

    override fun onResume() {
        super.onResume()
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun initView()

    protected open fun onReceiveExtraBundle(bundle: Bundle) {
        //just wrap frame, overrided by concrete class
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
