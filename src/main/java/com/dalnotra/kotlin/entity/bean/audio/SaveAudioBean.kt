/*
 * Pairs a saved flag with an integer id, as a BaseBean subtype.
 */
package com.dalnotra.kotlin.entity.bean.audio

import com.dalnotra.kotlin.base.BaseBean

data class SaveAudioBean(
    val saved: Boolean,
    val id: Int
) : BaseBean()
