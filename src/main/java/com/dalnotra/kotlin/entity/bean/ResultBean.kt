/*
 * Carries a dot count and its display string, on top of BaseBean.
 */
package com.dalnotra.kotlin.entity.bean

import com.dalnotra.kotlin.base.BaseBean

data class ResultBean(
    val dot:Int,
    val dot_show:String
) : BaseBean()
