/*
 * Conversation mark flags; each value is a single bit, 2 raised to the number in its name.
 */
package com.message.im.enums

/**
 * 消息标记
 */
enum class IMMark(val value: Long, val desc: String){
    MARK_36( 68719476736, "聊愈师和咨询师的会话"),
    MARK_37( 137438953472, "达人的会话聊天"),
    MARK_34( 17179869184, "聊愈下单用户的会话"),
    MARK_33( 8589934592, "聊愈未单用户的会话"),
}
