/*
 * Carries optional message text plus an optional Extra holding nickname and user id.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class Content(
    val extra: Extra?,
    val message: String?
)
