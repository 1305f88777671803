/*
 * Nested result of a report response, holding only a status string.
 */
package com.dalnotra.kotlin.view.activity.commonReport.bean

data class KYCommonReportResultBean(
        val status: String
)
