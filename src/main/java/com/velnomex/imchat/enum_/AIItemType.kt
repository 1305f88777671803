/*
 * Enumerates the kinds of AI chat items; each constant carries an integer code, and getTypeInt is
 * the only public accessor.
 */
package com.velnomex.imchat.enum_

enum class AIItemType(private val typeInt: Int, private val typeDesc: String) {

    PULL_DOWN(-1,"下拉"),
    WELCOME(0, "ai开场"),
    APPLY_CARD(1, "ai要求抽卡"),
    QUESTION(2, "请求问题"),
    CARD_LAYOUT(3, "卡牌布局"),
    ANSWER(4, "卡牌解析回答"),
    ANSWER_LOADING(5, "卡牌解析等待");

    /**
     * Returns the constant's code, which runs from -1 for PULL_DOWN to 5 for ANSWER_LOADING.
     */
    fun getTypeInt() = typeInt
}
