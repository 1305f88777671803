/*
 * Enumerates sellable item kinds, each pairing a display label with an integer key; the keys run
 * from 1 to 21 without gaps, in declaration order.
 */
package com.dalnotra.kotlin.utils

/**
 * For every constant, key equals its ordinal plus one: TEA has ordinal 0 and key 1.
 */
enum class SKU_IDS(
    val desc: String,
    val key: Int
){
    TEA("茶话会", 1),

    EXAM("测试", 2),

    CBT_TRAINING("系列CBT练习", 3),

    CBT_TRAINING_SINGLE("单节CBT练习", 4),

    CHAT("聊愈", 5),

    WALLET("我的钱包", 6),

    MEDITATION_SCENES("场景冥想", 7),

    MEDITATIONS("系列冥想", 8),

    MEDITATION_SINGLE("单音频冥想", 9),

    TOPIC("话题", 10),

    PLAN("计划", 11),

    WHITE_NOISE("白噪音组合", 12),

    EASY_EXAM("轻松一测", 13),

    SLEEP_MEDITATION("助眠冥想", 14),

    CHAT_CASE("聊愈虚拟案例", 15),

    ALL_USE("大家都在用", 16),

    DAY_SIGN("治愈日签", 17),

    GAME_BOX("翻翻乐", 18),
    GAME_BREATHE("呼吸减压", 19),
    GAME_PAOPAO("戳泡泡", 20),
    ALL_MEDITATION("所有冥想", 21)
}
