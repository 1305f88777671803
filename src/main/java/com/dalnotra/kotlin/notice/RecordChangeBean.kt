/*
 * Pairs a list of Archive records with a source string; equality compares both fields.
 */
package com.dalnotra.kotlin.notice

data class RecordChangeBean(
    val archives: List<Archive>,
    val source: String
)
