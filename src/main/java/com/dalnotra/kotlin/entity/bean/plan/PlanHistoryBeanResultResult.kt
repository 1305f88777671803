/*
 * Holds count and list separately, and nothing here keeps count equal to list.size.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class PlanHistoryBeanResultResult (
    val count: Int,
    val list: List<PlanHistoryBeanResultItem>
)
