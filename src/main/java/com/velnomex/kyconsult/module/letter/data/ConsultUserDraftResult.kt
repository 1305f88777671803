/*
 * Draft index payload: a count alongside the list of drafts.
 */
package com.velnomex.kyconsult.module.letter.data

data class ConsultUserDraftResult(
    val count: Int,
    val list: List<ConsultUserDraft>
)
