/*
 * Pairs an Int count with a list of MainTab entries, extending BaseBean.
 */
package com.dalnotra.kotlin.entity.bean.meditation

import com.dalnotra.kotlin.base.BaseBean

data class MediationTabBean(
    val count: Int,
    val list: List<MainTab>
) : BaseBean()
