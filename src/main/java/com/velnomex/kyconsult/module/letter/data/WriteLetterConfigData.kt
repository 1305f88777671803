/*
 * Letter-writing settings: target doctor id and an optional draft id, null by default.
 */
package com.velnomex.kyconsult.module.letter.data

data class WriteLetterConfigData(
    val doctorId: String,
    val draftId: String? = null
)
