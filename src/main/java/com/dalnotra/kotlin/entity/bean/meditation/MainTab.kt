/*
 * Describes a tab with its title, parent id and Children entries.
 */
package com.dalnotra.kotlin.entity.bean.meditation

data class MainTab(
    val children: List<Children>,
    val id: Long,
    val is_show_index: Int,
    val parent_id: Int,
    val title: String
)
