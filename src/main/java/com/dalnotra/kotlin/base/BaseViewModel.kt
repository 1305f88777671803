package com.dalnotra.kotlin.base

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class BaseViewModel(val owner: LifecycleOwner) : ViewModel() {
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
        // not attached. Any other owner throws.
        return when (owner) {
            is ComponentActivity -> this.owner
            is Fragment -> this.owner.requireContext()
            else -> throw IllegalArgumentException("owner must include the context")
        }
    }
}
