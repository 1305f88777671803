/*
 * Serializable holder with the same fields as Cbt, but nesting an ExamData payload serialized with
 * it.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class Exam(
    val `data`: ExamData,
    val id: Int,
    val image: String,
    val product_type: Int,
    val status: Int,
    val summary: String,
    val target_id: Int,
    val title: String,
    val type: Int
) : Serializable
