/*
 * Wraps the user-search response: a status string plus an optional result.
 */
package com.velnomex.kyconsult.module.search.data

internal data class ConsultSearchUserData(
    val status: String,
    val result: ConsultSearchUserResult?
)
