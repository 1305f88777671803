/*
 * Holds two optional auto-reply message texts, either of which may be null.
 */
package com.velnomex.kyconsult.module.home.data

data class AutoReply(
    val restMessage: String?,
    val firstMessage: String?
)
