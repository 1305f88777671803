/*
 * Here key holds the label and value holds the integer code, the reverse of the sibling enums.
 */
package com.dalnotra.kotlin.commom.enums

enum class ESkuStatus(var key: String, var value: Int) {
    EVALUATION("测评", 3),
    EXERCISE("每日练习", 4),
    MEDITATION("冥想", 5),
    SOUND("声音", 8),
    SOUND_COMBINATION("声音组合", 9),
    MEDITATION_SINGLE("冥想课节", 11);

}
