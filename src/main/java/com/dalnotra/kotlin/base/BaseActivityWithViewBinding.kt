package com.dalnotra.kotlin.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.dalnotra.kotlin.utils.StatusBarUtil

abstract class BaseActivityWithViewBinding<T : ViewBinding> : AppCompatActivity() {
    private lateinit var _binding: T
    val binding: T get() = _binding
    /** Provides the ViewBinding instance. */
    protected abstract fun getViewBinding(): T
    /** Initializes data or runs functions on an [AppCompatActivity]. */
    protected abstract fun init(savedInstanceState: Bundle?)
    /** Status bar mode */
    open fun isLightMode(): Boolean {
        return true
    }
    open fun setTopPadding(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar styling happens before super.onCreate. The top padding equal to the status
        // bar height keeps content out from under the transparent bar.
        BarUtils.setStatusBarLightMode(this, isLightMode())
        BarUtils.setStatusBarColor(this,resources.getColor(android.R.color.transparent))
        if(setTopPadding()){
            window.decorView.setPadding(0, getStatusBarHeight(), 0, 0)
        }
        super.onCreate(savedInstanceState)
        // getViewBinding is called once. Reading binding before onCreate throws, as it is
        // lateinit.
        _binding = getViewBinding()
        setContentView(_binding.root)
        init(savedInstanceState)
    }

    fun getStatusBarHeight() = StatusBarUtil.getStatusBarHeight(this)

}
