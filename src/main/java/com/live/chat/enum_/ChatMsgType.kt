/*
 * Pairs each chat message kind with its integer code: 0 and 1, then 1001 upward.
 */
package com.live.chat.enum_

enum class ChatMsgType(val value: Int) {
    TEXT(0),
    IMAGE(1),
    JOIN(1001),
    LEAVE(1002),
    KICK(1003),
    BUY(1004),
    PRIVATE_CHAT(1005),
    WELCOME_TEXT(1006),//欢迎语
    GIFT(1007)//礼物
}
