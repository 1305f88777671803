package com.dalnotra.kotlin.commom

import androidx.viewbinding.ViewBinding
import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding

/**
 * A fragment of a paged list whose next page its holder asks for; mNoMoreData is set once a page
 * comes back empty.
 */
abstract class LoadMoreFragment<T : ViewBinding> : BaseFragmentWithViewBinding<T>() {

    var mNoMoreData: Boolean = false

    abstract fun canLoadMore(): Boolean

    abstract fun loadMore()
}
