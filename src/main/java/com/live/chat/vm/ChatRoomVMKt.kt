/*
 * Holds the title that ChatRoomVM gives the recommended section.
 */
package com.live.chat.vm

const val CHAT_RECOMMEND = "推荐聊聊"
