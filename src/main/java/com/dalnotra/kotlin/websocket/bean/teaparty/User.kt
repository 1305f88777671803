/*
 * Mutable record of a Long id with string nickname, avatar and number, nested in several room
 * messages.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class User(
        var id: Long,
        var nickname: String,
        var avatar: String,
        var number: String
)
