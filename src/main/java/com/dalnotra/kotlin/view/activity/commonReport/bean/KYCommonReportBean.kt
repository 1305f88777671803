/*
 * Response wrapper that pairs a top-level status with a nested result that has its own status.
 */
package com.dalnotra.kotlin.view.activity.commonReport.bean

import com.dalnotra.kotlin.base.BaseBean

data class KYCommonReportBean(
        val result: KYCommonReportResultBean,
        val status: String
) : BaseBean()
