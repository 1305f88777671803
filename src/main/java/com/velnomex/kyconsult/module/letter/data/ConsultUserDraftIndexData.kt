/*
 * Response envelope for the draft index: status plus draft result.
 */
package com.velnomex.kyconsult.module.letter.data

data class ConsultUserDraftIndexData(
    val status: String,
    val result: ConsultUserDraftResult
)
