/*
 * Maps topic kinds to sparse keys 0, 3, 4, 5 and 7; getValueByKey returns the label, or null for
 * gaps such as 1, 2 or 6.
 */
package com.dalnotra.kotlin.commom.enums

enum class ETopicType(var value: String, var key: Int) {
    DISCUSS("讨论", 0),
    DIARY("日记", 3),
    QUESTIONS("提问", 4),
    ANSWER("回答", 5),
    FEELING("心情", 7);

    companion object {
        fun getValueByKey(key: Int): String? {
            for (obj in ETopicType.values()) {
                if (obj.key.equals(key)) {
                    return obj.value
                }
            }
            return null
        }
    }
}
