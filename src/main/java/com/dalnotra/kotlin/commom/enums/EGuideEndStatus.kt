/*
 * Defines a single guide end point keyed by 1; getValueByKey returns its label for key 1 and null
 * for every other key.
 */
package com.dalnotra.kotlin.commom.enums

enum class EGuideEndStatus(var value: String, var key: Int) {
    HOME_COMMUNITY("首页社区", 1);

    companion object {
        fun getValueByKey(key: Int): String? {
            for (obj in EGuideEndStatus.values()) {
                if (obj.key.equals(key)) {
                    return obj.value
                }
            }
            return null
        }

    }
}
