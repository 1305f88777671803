/*
 * Response envelope carrying a status string and a single draft.
 */
package com.velnomex.kyconsult.module.letter.data

data class ConsultUserDraftData(
    val status: String,
    val result: ConsultUserDraft
)
