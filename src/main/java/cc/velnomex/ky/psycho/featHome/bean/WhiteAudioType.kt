/*
 * Maps integer type codes to the two noise item kinds, each tied to its item view layout resource.
 */
package cc.velnomex.ky.psycho.featHome.bean

import cc.velnomex.ky.R

enum class WhiteAudioType(val type: Int, val itemViewLayoutId: Int) {
    Sound(1, R.layout.item_noise_home_sound),
    Group(2, R.layout.item_noise_home_group);

    companion object {
        /**
         * Scans values() in order and returns the first match, or null for an unknown code such as
         * 3.
         */
        fun getTypeByType(type: Int): WhiteAudioType? {
            WhiteAudioType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
