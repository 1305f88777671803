/*
 * Identifies the home tabs by key 0 to 3 and by label; both lookups scan the constants in order
 * and fall back to CONSULT instead of returning null.
 */
package com.dalnotra.kotlin.commom.enums

enum class EHomeTabStatus(var value: String, var key: Int) {
    MOON("月面", 0),
    CONSULT("咨询", 1),
    MESSAGE("消息", 2),
    MOONBACK("月背", 3),

    ;

    companion object {
        fun getValueByKey(key: Int): EHomeTabStatus {
            for (obj in EHomeTabStatus.values()) {
                if (obj.key.equals(key)) {
                    return obj
                }
            }
            return EHomeTabStatus.CONSULT
        }

        /**
         * Matches on the label rather than the key and returns the whole constant, so an unknown
         * label also yields CONSULT.
         */
        fun getKeyByValue(value: String): EHomeTabStatus {
            for (obj in EHomeTabStatus.values()) {
                if (obj.value.equals(value)) {
                    return obj
                }
            }
            return EHomeTabStatus.CONSULT
        }
    }
}
