/*
 * View contract for screens showing data of type T, covering loading, empty, success, error and
 * tip states plus navigation; startActivity passes an empty Bundle by default.
 */
package com.dalnotra.kotlin.base

import android.os.Bundle
import androidx.core.os.bundleOf

interface IBaseView<T> {
    fun showLoading()

    fun dismissLoading()

    /** 显示空界面  */
    fun showEmptyView()

    /** 显示成功界面  */
    fun showSuccessView(data: T)

    /** 显示错误界面  */
    fun showErrorView(errorMsg: String)

    fun showTip(tipMsg: String)

    fun startActivity(claz: Class<*>, bundle: Bundle? = bundleOf())

    fun finishActivity()
}
