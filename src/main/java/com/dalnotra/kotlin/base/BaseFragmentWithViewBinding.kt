/*
 * Fragment base that builds its view through a subclass-supplied ViewBinding and can pad the
 * root's top by the status bar height. It forwards hidden, pause, resume, view-created and
 * visible-hint callbacks to the Sensors analytics FragmentTrackHelper, each after calling super.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * 描述　: Fragment基类，集成ViewBinding
 */
abstract class BaseFragmentWithViewBinding<T : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: T
        protected set

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = getViewBinding(inflater, container)
        // Example: a root with top padding 8 gets the status bar height as its top padding
        // instead, and its left, right and bottom padding stay as they were.
        if (setTopPadding()){
            binding.root.setPadding(binding.root.paddingLeft,getStatusBarHeight(),binding.root.paddingRight,binding.root.paddingBottom)
        }
        return binding.root
    }

    /**
     * Uses requireContext, which throws if the fragment is not attached.
     */
    fun getStatusBarHeight(): Int {
        return StatusBarUtil.getStatusBarHeight(requireContext())
    }

    open fun setTopPadding(): Boolean = false

    /**
     * Returns activity, which is null while the fragment is not attached.
     */
    val lifecycleActivity: FragmentActivity?
        get() = activity


    /**
     * onCreateView always passes a non-null inflater here, although the parameter is nullable.
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): T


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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
