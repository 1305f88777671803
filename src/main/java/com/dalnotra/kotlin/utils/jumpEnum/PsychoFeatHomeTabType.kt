/*
 * Names the three tabs with their display labels; getByOrd maps an ordinal to a tab, and null when
 * it is out of range.
 */
package com.dalnotra.kotlin.utils.jumpEnum

enum class PsychoFeatHomeTabType(val tabName: String) {
    Meditation("冥想"),
    WhiteNoise("白噪音"),
    Breath("呼吸减压");

    companion object {

        fun getByOrd(ord: Int): PsychoFeatHomeTabType? {
            if (ord < 0 || ord >= values().size) {
                return null
            }
            return values()[ord]
        }
    }
}
