/*
 * Pairs the gift details in GiftData with a room id kept as a string.
 */
package com.live.chat.bean

data class GiftAnimBean(
    val data: GiftData,
    val roomId: String
)
