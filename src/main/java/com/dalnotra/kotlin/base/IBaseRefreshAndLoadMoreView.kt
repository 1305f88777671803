/*
 * Extends IBaseView with hooks run before a load and after load-more succeeds or fails.
 */
package com.dalnotra.kotlin.base

/**
 * @description : 下拉刷新和上拉加载都需要，实现此接口
 */
interface IBaseRefreshAndLoadMoreView<T> : IBaseView<T> {
    fun beforeInitData()
    fun afterLoadMore(data: T)
    fun afterLoadMoreError(e: Throwable)
}
