/*
 * Five required fields with no defaults: four strings and a Long user_id.
 */
package com.dalnotra.kotlin.commom.bean

data class Introduce(
        val good_at: String,
        val major: String,
        val service: String,
        val summary: String,
        val user_id: Long
)
