/*
 * Immutable record of a named group with its owner, status, weight and GroupSoundItem entries.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class AudioGroupInfoBean(
    val created_at: String,
    val desc: String,
    val id: Int,
    val name: String,
    val nickname: String,
    val sounds: List<GroupSoundItem>,
    val status: Int,
    val updated_at: String,
    val user_id: Long,
    val weight: Int
)
