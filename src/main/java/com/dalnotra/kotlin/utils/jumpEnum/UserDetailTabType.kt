/*
 * Lists four user detail tabs; getByOrd returns the tab at that ordinal, such as 3 to Diary, and
 * null otherwise.
 */
package com.dalnotra.kotlin.utils.jumpEnum

enum class UserDetailTabType {

    Introduce,
    Dynamic,
    Mood,
    Diary;

    companion object {

        fun getByOrd(ord: Int): UserDetailTabType? {
            if (ord < 0 || ord >= values().size) {
                return null
            }
            return values()[ord]
        }
    }
}
