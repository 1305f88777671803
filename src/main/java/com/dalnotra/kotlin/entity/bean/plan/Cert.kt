/*
 * Serializable data class bundling a plan title, date, summary and sub-plan count.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class Cert(
        val date: Long,
        val plan_title: String,
        val sub_plan_count: Int,
        val summary: String
): Serializable
