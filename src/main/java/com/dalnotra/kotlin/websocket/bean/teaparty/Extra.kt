/*
 * Nullable nickname and user id; a separate type from the identically shaped ExtraX.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class Extra(
    val nickname: String?,
    val user_id: Long?
)
