package com.velnomex.kyconsult.module.search.data

/**
 * 搜索历史：一次搜索的关键词
 */
data class HistorySearch(
    val name: String
)
