/*
 * Wraps a single position value, kept as a mutable String.
 */
package com.velnomex.kyconsult.module.chat.data

data class SystemPositionBean(var position: String)
