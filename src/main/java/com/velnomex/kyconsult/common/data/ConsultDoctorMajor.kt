/*
 * Four nullable text fields about a doctor's background, with no defaults applied.
 */
package com.velnomex.kyconsult.common.data

data class ConsultDoctorMajor(
        val qualifications: String?,
        val education: String?,
        val receive_training: String?,
        val psychology: String?)
