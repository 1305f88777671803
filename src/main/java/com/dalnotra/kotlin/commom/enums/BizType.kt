/*
 * Pairs each content kind with a display label and an integer code.
 */
package com.dalnotra.kotlin.commom.enums

enum class BizType(val desc: String, val value: Int) {
    DYNAMIC("动态内容", 0), //动态
    EXERCISE("每日练习", 1), //每日练习
    ARTICLE("文章", 2), //文章
    MEDITATION("冥想课节", 3), //冥想课节
    EXAM("心理测试", 4), //心理测试
    VOTE("投票", 5),
    MEDITATION_COURSE("冥想课程", 6),
    /**
     * Ordinal is 7 but value is 8, so ordinal is not the code.
     */
    AUDIO_UTILS("声音工具", 8),
    TOOL_ENTRANCE("工具入口", 7),
    TEAPARTY("茶话会", 9),
}
