/*
 * Three read-only strings plus a mutable count, which can be updated after construction.
 */
package com.dalnotra.kotlin.commom.bean

/**
 * Because count is a var in the primary constructor, changing it also changes equals and hashCode
 * results for this instance.
 */
data class OptionsBean(
        val id: String, val index: String, val title: String, var count: Int
)
