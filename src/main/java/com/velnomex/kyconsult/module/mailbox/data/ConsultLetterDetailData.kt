/*
 * Pairs a status string with the detail of one letter.
 */
package com.velnomex.kyconsult.module.mailbox.data

data class ConsultLetterDetailData(val status: String, val result: ConsultMailDetail)
