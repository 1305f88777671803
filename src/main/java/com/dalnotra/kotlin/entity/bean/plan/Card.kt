/*
 * Immutable plan-card value; as a data class it gets structural equals, hashCode, copy and
 * componentN.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class Card(
        val card_count: Int,
        val date: Long,
        val image: String,
        val index: Int,
        val plan_title: String,
        val qr_code: String,
        val sentence: Sentence?,
        val study_seconds: Double,
        val sub_plan_title: String,
        val today_study_seconds: Double,
        val type: Int
) : Serializable
