/*
 * Pairs a count with a list of ConfigItemData and extends BaseBean.
 */
package com.dalnotra.kotlin.entity.bean.meditation

import com.dalnotra.kotlin.base.BaseBean

data class ConfigPageListBean(
    val count: Int,
    val list: List<ConfigItemData>
) : BaseBean()
