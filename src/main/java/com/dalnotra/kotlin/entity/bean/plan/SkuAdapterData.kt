package com.dalnotra.kotlin.entity.bean.plan

/**
 * One row keyed by skutype, with a nullable title and four nullable lists, so every row kind fits
 * one type.
 */
data class SkuAdapterData (val skutype: Int,
                      val title: String?,
                      val cbt: List<Cbt>?,
                      val exam: List<Exam>?,
                      val meditation: List<Meditation>?,
                      val plan: List<Plan>?
) {
}
