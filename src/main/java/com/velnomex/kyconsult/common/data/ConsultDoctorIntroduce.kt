/*
 * Holds nullable doctor introduction fields. The getters return "" or an empty list in place of
 * null for summary, good_at and service; major stays nullable.
 */
package com.velnomex.kyconsult.common.data

data class ConsultDoctorIntroduce(
    private val summary: String?,
    private val good_at: String?,
    val major: ConsultDoctorMajor?,
    private val service: List<ConsultDoctorQA>?
) {

    fun getSummary(): String = summary ?: ""

    fun getGoodAt(): String = good_at ?: ""

    fun getService(): List<ConsultDoctorQA> = service ?: ArrayList()
}
