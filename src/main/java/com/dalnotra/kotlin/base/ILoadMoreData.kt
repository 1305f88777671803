/*
 * Exposes a result's items as a list of unknown element type.
 */
package com.dalnotra.kotlin.base

interface ILoadMoreData {
    fun getList(): List<*>
}
