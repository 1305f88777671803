/*
 * Lists the business types of feed items, each with a display label and a numeric key.
 */
package com.dalnotra.kotlin.commom.enums;

/**
 * Description: 动态业务类型
 */

public enum EDynamicBizType {
    DYNAMIC(
            "动态内容",
            0),
    EXERCISE(
            "每日练习",
            1),
    ARTICLE(
            "文章",
            2),
    MEDITATION(
            "冥想课节",
            3),
    EXAM(
            "心理测试",
            4),
    VOTE(
            "投票",
            5),
    MEDITATION_COURSE(
            "冥想课程",
            6),
    AUDIO_UTILS(
            "声音工具",
            8),
    TEA_PARTY(
            "茶会",
            9),

    /**
     * Declared last but keyed 7, so keys are out of declaration order: TOOL_ENTRANCE has ordinal
     * 9, and AUDIO_UTILS has ordinal 7 but key 8, so lookups must use getKey(), not ordinal().
     */
    TOOL_ENTRANCE(
            "工具入口",
            7);
    private String value;
    private int key;

    EDynamicBizType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * A linear scan that returns the matching label, or null for a key outside the set, such as
     * 10.
     */
    public static String getValueByKey(int key) {

        for (EDynamicBizType code : values()) {
            if (code.getKey() == key) {
                return code.value;
            }
        }
        return null;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
