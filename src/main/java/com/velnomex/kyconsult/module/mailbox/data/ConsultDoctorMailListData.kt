/*
 * Pairs a status string with a ConsultDoctorMailList result.
 */
package com.velnomex.kyconsult.module.mailbox.data

data class ConsultDoctorMailListData(val status: String, val result: ConsultDoctorMailList)
