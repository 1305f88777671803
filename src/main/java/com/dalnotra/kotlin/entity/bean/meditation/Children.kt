/*
 * Holds one titled entry that points to its parent through parent_id.
 */
package com.dalnotra.kotlin.entity.bean.meditation

data class Children(
    val id: Long,
    val is_show_index: Long,
    val parent_id: Int,
    val title: String
)
