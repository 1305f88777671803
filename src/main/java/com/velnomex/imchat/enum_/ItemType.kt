/*
 * Enumerates chat message kinds; getTypeInt returns each constant's integer code, and the codes
 * run from 1 to 7 in declaration order.
 */
package com.velnomex.imchat.enum_

enum class ItemType(private val typeInt: Int, private val typeDesc: String) {
    TEXT(1, "文本"),
    IMAGE (2, "图片"),
    QUESTION_AND_ANSWER (3, "提问问答，包含星盘，合盘，TAROT"),
    RECORD(4, "包含星盘，合盘，mbti的档案"),
    SYSTEM_NOTICE(5, "系统提示"),
    SOUND(6, "语音"),
    TOPIC(7, "动态类型");

    fun getTypeInt() = typeInt
}
