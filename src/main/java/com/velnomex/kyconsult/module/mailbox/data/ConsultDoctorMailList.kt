/*
 * Pairs a list of doctor letters with a count value.
 */
package com.velnomex.kyconsult.module.mailbox.data

data class ConsultDoctorMailList(val count: Int, val list: List<ConsultDoctorMail>)
