package com.dalnotra.kotlin.base

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class BaseViewModel(owner: LifecycleOwner) : ViewModel() {
    /**
     * The owner given, until it is destroyed; the view model outlives a recreated activity or
     * fragment view, so it lets the destroyed owner go then.
     */
    var owner: LifecycleOwner? = owner
        private set

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) this.owner = null
        })
    }

    companion object {
        fun <K : BaseViewModel> provideViewModel(data: K): Factory {
            return Factory(data)
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val vm: BaseViewModel) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return vm as T
        }
    }

    fun getContext(): Context {
        // An activity is its own Context. A fragment's requireContext throws when the fragment is
        // not attached. Any other owner, or none once it is destroyed, throws.
        return when (val owner = owner) {
            is ComponentActivity -> owner
            is Fragment -> owner.requireContext()
            else -> throw IllegalArgumentException("owner must include the context")
        }
    }
}
