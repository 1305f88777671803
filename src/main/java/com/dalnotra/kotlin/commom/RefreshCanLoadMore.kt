package com.dalnotra.kotlin.commom

/**
 * A page that reloads, loads its next page, and tells whether it is scrolled to its end.
 */
interface RefreshCanLoadMore : Refresh {
    fun canLoadMore(): Boolean

    fun loadMore()
}
