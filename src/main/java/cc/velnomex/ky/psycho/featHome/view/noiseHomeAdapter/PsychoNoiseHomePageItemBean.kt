/*
 * One grid item: type picks the layout, categoryId helps form play keys, and data is cast on read
 * to Group or Sound.
 */
package cc.velnomex.ky.psycho.featHome.view.noiseHomeAdapter

import cc.velnomex.ky.psycho.featHome.bean.WhiteAudioType

import com.dalnotra.kotlin.entity.bean.audio.Group
import com.dalnotra.kotlin.entity.bean.audio.Sound

data class PsychoNoiseHomePageItemBean(
    val type: WhiteAudioType, val categoryId: String, val data: Any
) {
    val groupData: Group
        get() = (data as Group)

    val sound: Sound
        get() = (data as Sound)
}
