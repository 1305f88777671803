package com.dalnotra.kotlin.commom

import androidx.viewbinding.ViewBinding
import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding

/**
 * A fragment that reloads on request; flag is its class's simple name, by which a holder tells
 * which one it has.
 */
abstract class RefreshFragment<T : ViewBinding> : BaseFragmentWithViewBinding<T>(), Refresh {
    val flag: String = javaClass.simpleName
}
