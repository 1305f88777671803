/*
 * View contract for the loading, empty, error, tip and success states, plus navigation. If no
 * bundle is passed, startActivity defaults to an empty Bundle.
 */
package com.garrilor.mvp.kotlin.base

import android.os.Bundle
import androidx.core.os.bundleOf

interface IBaseView<T> {

    fun showLoading()

    fun dismissLoading()

    fun startActivity(claz: Class<*>, bundle: Bundle? = bundleOf())

    fun finishActivity()

    fun showEmptyView()

    fun showErrorView(errorMsg: String)

    fun showTip(tipMsg: String)

    fun showSuccessView(data: T)

}
