/*
 * Stores count and unread_count independently of the list's own size.
 */
package com.velnomex.kyconsult.history.bean

data class HistoryConsultResult(
    val count: Int,
    val list: List<HistoryConsultResultItem>,
    val unread_count: Int
)
