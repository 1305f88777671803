/*
 * Pairs a sub-plan id with its title; data-class equality compares both.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class SubPlanInfo(
        val id: Int,
        val title: String
)
