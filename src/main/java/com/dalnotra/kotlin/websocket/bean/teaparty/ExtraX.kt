/*
 * Same nullable nickname and user id as Extra, but data-class equality never matches them.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class ExtraX(
    val nickname: String?,
    val user_id: Long?
)
