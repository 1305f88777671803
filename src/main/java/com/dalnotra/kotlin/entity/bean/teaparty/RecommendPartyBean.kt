/*
 * Carries a count and a list of recommended party items.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

data class RecommendPartyBean(
    val count: Int,
    val list: List<RecommendPartyItem>
) : BaseBean()
