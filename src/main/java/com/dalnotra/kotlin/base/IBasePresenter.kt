/*
 * Presenter contract: load data from string key-value request parameters.
 */
package com.dalnotra.kotlin.base

interface IBasePresenter {
    fun initData(dataMap: Map<String, String>)
}
