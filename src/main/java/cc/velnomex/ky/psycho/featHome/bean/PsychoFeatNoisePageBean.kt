/*
 * Pairs a status string with an audio data list for the noise page.
 */
package cc.velnomex.ky.psycho.featHome.bean

import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean

data class PsychoFeatNoisePageBean(
    val status: String,
    val result: AudioDataListBean
)
