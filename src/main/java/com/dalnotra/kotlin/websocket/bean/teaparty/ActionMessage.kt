/*
 * Nullable holder pairing an action name and uuid with Content and ExtraX payloads.
 */
package com.dalnotra.kotlin.websocket.bean.teaparty

data class ActionMessage(
    val action: String?,
    val content: Content?,
    val extra: ExtraX?,
    val uuid: String?
)
