/*
 * Wraps a status string together with a ConsultDoctorLookUser result payload.
 */
package com.velnomex.kyconsult.module.setting.data

data class ConsultDoctorLookUserData(
    val status: String,
    val result: ConsultDoctorLookUser
)
