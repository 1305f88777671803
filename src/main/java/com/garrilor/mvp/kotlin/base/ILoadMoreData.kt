/*
 * Contract for paged data, exposing the loaded items as a mutable list of unspecified element
 * type.
 */
package com.garrilor.mvp.kotlin.base

/**
 * Description:分页数据接口
 */
interface ILoadMoreData {
    fun getList(): MutableList<*>
}
