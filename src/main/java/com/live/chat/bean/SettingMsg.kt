/*
 * Groups a roomId with several status codes, all kept as raw Int values.
 */
package com.live.chat.bean

data class SettingMsg(
    val applyStatus: Int,
    val privateStatus: Int,
    val roomId: String,
    val serviceStatus: Int,
    val speakStatusGlobal: Int,
    val status: Int
)
