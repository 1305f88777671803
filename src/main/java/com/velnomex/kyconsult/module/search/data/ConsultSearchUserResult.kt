/*
 * Carries the user-search result body: an optional count and user list.
 */
package com.velnomex.kyconsult.module.search.data

internal data class ConsultSearchUserResult(
    val count: Int?,
    val list: List<ConsultSearchUser>?,
)
