/*
 * Wraps one doctor record with a status string, as a single response body.
 */
package com.velnomex.kyconsult.module.order.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData

data class ConsultDoctorInfoData(
    val status: String,
    val result: ConsultDoctorData
)
