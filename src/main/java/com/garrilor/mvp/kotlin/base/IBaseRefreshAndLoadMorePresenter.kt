/*
 * Adds an initData overload that also takes a page number for paged loading.
 */
package com.garrilor.mvp.kotlin.base

interface IBaseRefreshAndLoadMorePresenter : IBasePresenter {

    fun initData(dataMap: Map<String, String>, pageNo: Int)
}
