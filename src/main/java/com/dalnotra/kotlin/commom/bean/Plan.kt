/*
 * Three required Ints, count, days and seconds, the same fields as Meditation without star_count.
 */
package com.dalnotra.kotlin.commom.bean

data class Plan(
        val count: Int,
        val days: Int,
        val seconds: Int
)
