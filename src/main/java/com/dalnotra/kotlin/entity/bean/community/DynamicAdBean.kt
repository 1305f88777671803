/*
 * Describes one ad entry: its position, tab and topic ids, copy text, status and Int timestamps,
 * with the displayed part nested in DynamicAdContent.
 */
package com.dalnotra.kotlin.entity.bean.community

data class DynamicAdBean(
    val ads_position: Int,
    val content: DynamicAdContent,
    val copy_writing: String,
    val create_time: Int,
    val id: Int,
    val number: Int,
    val status: Int,
    val summary: String,
    val tab_id: Int,
    val topic_id: Int,
    val type: Int,
    val update_time: Int
)
