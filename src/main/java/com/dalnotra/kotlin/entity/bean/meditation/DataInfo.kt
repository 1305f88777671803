/*
 * Groups a titled list of Course entries with its own id, sort value and status.
 */
package com.dalnotra.kotlin.entity.bean.meditation

import com.dalnotra.kotlin.entity.bean.meditation.type.Body

/**
 * Implementing Body lets it be passed wherever a Body is expected.
 */
data class DataInfo(
    val course: List<Course>,
    val courses_ids: List<Any>,
    val created_at: String,
    val id: Long,
    val sort: Long,
    val status: Int,
    val title: String,
    val to_category_id: Long
): Body
