package com.dalnotra.kotlin.entity.bean.plan

/**
 * The sentence of a plan card and who said it.
 */
data class Sentence(
        val title: String?,
        val author: String?
)
