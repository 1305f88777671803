/*
 * Groups four non-null lists by kind; as a plain class, its equals compares references.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class SKUS (
    val cbt: List<Cbt>,
    val exam: List<Exam>,
    val meditation: List<Meditation>,
    val plan: List<Plan>
) : Serializable {

}
