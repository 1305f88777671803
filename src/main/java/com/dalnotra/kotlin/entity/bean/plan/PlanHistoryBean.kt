/*
 * A top-level wrapper that pairs a status string with a PlanHistoryBeanResultResult.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class PlanHistoryBean (
    val result: PlanHistoryBeanResultResult,
    val status: String
)
