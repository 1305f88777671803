/*
 * Adds an initData overload that also takes the page number to load.
 */
package com.dalnotra.kotlin.base

interface IBaseRefreshAndLoadMorePresenter : IBasePresenter {
    fun initData(dataMap: Map<String, String>, pageNo: Int)
}
