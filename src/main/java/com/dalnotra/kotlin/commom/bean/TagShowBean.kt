package com.dalnotra.kotlin.commom.bean

/**
 * A label shown beside a topic: its text (value) and colour.
 */
data class TagShowBean(
        val value: String?,
        val color: String?
)
