/*
 * Pairs a non-null message string with a User; both fields are reassignable.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class Card(
    var message: String,
    var user: User
)
