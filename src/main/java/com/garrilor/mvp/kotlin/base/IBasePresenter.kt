/*
 * Presenter contract whose single entry point loads data from string key-value parameters.
 */
package com.garrilor.mvp.kotlin.base

interface IBasePresenter {
    fun initData(dataMap: Map<String, String>)
}
