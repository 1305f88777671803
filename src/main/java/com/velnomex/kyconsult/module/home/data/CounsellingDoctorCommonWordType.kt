/*
 * Pairs a user alias id with its optional AutoReply settings, which may be null.
 */
package com.velnomex.kyconsult.module.home.data

data class CounsellingDoctorCommonWordType(
    val userAliasId: String,
    val autoReply: AutoReply?
)
