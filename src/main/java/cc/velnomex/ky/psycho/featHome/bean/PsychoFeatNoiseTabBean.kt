/*
 * Pairs a status string with a white audio type result for the noise tabs.
 */
package cc.velnomex.ky.psycho.featHome.bean

import com.dalnotra.kotlin.entity.bean.audio.WhiteAudioTypeBean

data class PsychoFeatNoiseTabBean(
    val status: String,
    val result: WhiteAudioTypeBean
)
