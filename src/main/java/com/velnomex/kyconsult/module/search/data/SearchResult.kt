package com.velnomex.kyconsult.module.search.data

/**
 * 搜索结果数据
 */
data class SearchResult(
    val userAliasCounsellingName: String?,
    val userAliasCounsellingAvatar: String?,
    val userAliasId: String?,
    val remark: String?,
    val serviceCount: String?
)
