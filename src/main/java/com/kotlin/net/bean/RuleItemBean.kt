/*
 * Holds one rule as a title paired with a description.
 */
package com.kotlin.net.bean

data class RuleItemBean(
    val desc: String,
    val title: String
)
