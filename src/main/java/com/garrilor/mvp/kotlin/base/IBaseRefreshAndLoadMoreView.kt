/*
 * Extends the view contract with a before-load hook and callbacks for load-more results or
 * failures.
 */
package com.garrilor.mvp.kotlin.base

interface IBaseRefreshAndLoadMoreView<T> : IBaseView<T> {
    fun beforeInitData()

    fun afterLoadMore(data: T)

    fun afterLoadMoreError(e: Throwable)

}
