/*
 * Pairs a nickname with an avatar string; EventData holds one as its user.
 */
package com.dalnotra.kotlin.commom.bean

data class EventUser(
        var nickname: String,
        var avatar: String
)
