/*
 * Nested result of a draft response, holding only its own status.
 */
package com.velnomex.kyconsult.module.draft.bean

data class KYDraftResultBean(val status: String)
