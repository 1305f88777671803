/*
 * Holds a user_id and nick as mutable strings, compared by value.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class KickoutMessage(
        var user_id: String,
        var nick: String
)
