/*
 * A list entry in which data, extra, id and sub_plan may be null, while type, created_at and
 * showTime may not.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class PlanHistoryBeanResultItem (
    val data: Data?,
    val extra: PlanHistoryBeanExtra?,
    val id: Int?,
    val type: Int,
    val sub_plan: SubPlanInfo?,
    val created_at: String,
    val showTime: String
)
