/*
 * Four required Int fields, count, days, seconds and star_count, with no defaults or range checks.
 */
package com.dalnotra.kotlin.commom.bean

data class Meditation(
        val count: Int,
        val days: Int,
        val seconds: Int,
        val star_count: Int
)
