/*
 * Dialog fragment base whose view comes from a ViewBinding: onCreateView asks the subclass for the
 * binding, stores it and returns its root. getLayoutResourceId returns 0, and binding can be read
 * only after onCreateView, because reading the lateinit field earlier throws.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragmentWithViewBinding<T : ViewBinding> : BaseDialogFragment() {
    private lateinit var _binding: T
    protected val binding: T get() = _binding
    /** Creates the ViewBinding instance. */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun getLayoutResourceId(): Int{
        return 0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }
}
