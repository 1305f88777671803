/*
 * Topic label types with their shown text, keyed hot 1, new 2, check-in 3.
 */
package com.dalnotra.kotlin.commom.enums

/**
 * 话题标签
 */
enum class ETopicLabelMode(var value: String, var key: Int) {
    TAG_HOT("热", 1),
    TAG_NEW("新", 2),
    TAG_CARD("打卡", 3),
}
