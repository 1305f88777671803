/*
 * Holds a single non-null string field, jssfServiceNotice.
 */
package com.live.chat.bean

data class ChatRoomConfigBean(val jssfServiceNotice: String)
