/*
 * Serializable named group of sounds whose id defaults to -10086 when omitted and whose sounds
 * list must be given.
 */
package com.dalnotra.kotlin.entity.bean.community

import java.io.Serializable

data class SoundGroupBean(
        val name: String? = null,
        val nickname: String? = null,
        val id: Int? = -10086,
        val sounds: MutableList<SoundsBean>) : Serializable
