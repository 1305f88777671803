/*
 * Immutable record of a titled list carrying its sounds, groups, sort position and timestamps.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class AudioDataListBean(
    val created_at: String,
    val id: Int,
    val is_delete: Int,
    val sort_id: Int,
    val sound_count: Long,
    val sounds: List<Sound>,
    val title: String,
    val updated_at: String,
    val groups: List<Group>
)
