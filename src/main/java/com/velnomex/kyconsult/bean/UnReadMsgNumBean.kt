/*
 * Carries seven unread counts plus the myAsk flag; UnreadData sums the counts to decide whether
 * anything is unread.
 */
package com.velnomex.kyconsult.bean

/**
 * 消息未读数：各类消息的未读数，以及“我的咨询”是否有新消息
 */
data class UnReadMsgNumBean(
    val unreadData: UnreadData,
    val myAsk: Boolean
) {
    /**
     * 各类消息的未读数
     */
    data class UnreadData(
        val sys: Int,
        val reply: Int,
        val follow: Int,
        val at: Int,
        val zan: Int,
        val forward: Int,
        val privateLetter: Int
    ) {
        /**
         * Any count above zero means there is something unread.
         */
        fun hasUnReadData(): Boolean {
            // For example, reply 2 with every other count 0 sums to 2, which gives true.
            return sys + reply + follow + at + zan + forward + privateLetter > 0
        }
    }
}
