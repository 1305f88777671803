/*
 * Lets a presenter show and hide a view's loading indicator.
 */
package com.dalnotra.kotlin.base

interface IBaseMVPView {
    fun showLoading()
    fun dismissLoading()
}
