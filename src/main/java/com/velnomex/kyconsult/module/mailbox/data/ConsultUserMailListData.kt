/*
 * Pairs a status string with a ConsultUserMailList result.
 */
package com.velnomex.kyconsult.module.mailbox.data

data class ConsultUserMailListData(val status: String, val result: ConsultUserMailList)
