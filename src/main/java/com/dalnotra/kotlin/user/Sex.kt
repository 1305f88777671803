/*
 * Maps each sex option between its display label (value) and its numeric key, with lookups that
 * fall back to NONE when nothing matches.
 */
package com.dalnotra.kotlin.user

enum class Sex constructor(val value: String, val key: Int) {
    NONE("未知性别", 0),
    BOY("男性", 1),
    GIRL("女性", 2),
    SECRET("性别保密", 3),
    OTHER("其他性别", 4),
    OTHER_BOY("跨性别男性", 5),
    OTHER_GIRL("跨性别女性", 6);

    companion object {
        /**
         * Leaves out NONE and uses its own order: BOY, GIRL, OTHER_BOY, OTHER_GIRL, SECRET, OTHER.
         * A new list is built on each read.
         */
        val sexValues: List<String>
            get() = listOf(BOY.value, GIRL.value, OTHER_BOY.value, OTHER_GIRL.value, SECRET.value, OTHER.value)

        fun getValueByKey(key: Int): String {
            for (s in values()) {
                if (s.key == key) {
                    return s.value
                }
            }
            // An unknown key, such as 9, gives NONE's label.
            return NONE.value
        }

        fun getKeyByValue(value: String): Int {
            for (s in values()) {
                if (s.value == value) {
                    return s.key
                }
            }
            // The label must match exactly. Any other string gives 0.
            return NONE.key//默认
        }

        fun getSexByKey(key: Int): Sex {
            for (s in values()) {
                if (s.key == key)
                    return s
            }
            return NONE
        }
    }
}
