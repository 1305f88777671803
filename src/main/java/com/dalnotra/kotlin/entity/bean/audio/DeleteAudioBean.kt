/*
 * Carries a single flag telling whether a delete took effect.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class DeleteAudioBean (
    val deleted: Boolean
)
