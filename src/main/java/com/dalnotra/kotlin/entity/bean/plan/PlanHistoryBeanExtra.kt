/*
 * Holds four values, each stored as a String, including index and childIndex.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class PlanHistoryBeanExtra (
    val id: String,
    val index: String,
    val source: String,
    val childIndex: String
)
