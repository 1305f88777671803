/*
 * Response envelope pairing a status string with the letter history payload.
 */
package com.velnomex.kyconsult.module.letter.data

data class ConsultLetterHistoryWithUserData(
    val status: String,
    val result: ConsultLetterHistoryWithUser
)
