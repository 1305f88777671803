/*
 * Maps each report target to the KYCommonReportPre method that submits it. onSubmit has the
 * presenter as its receiver, so a caller runs type.onSubmit(presenter) to send the matching
 * report.
 */
package com.dalnotra.kotlin.view.activity.commonReport.bean

import com.dalnotra.kotlin.view.activity.commonReport.presenter.KYCommonReportPre

enum class KYCommonReportType(val onSubmit: KYCommonReportPre.() -> Unit) {

    ReportUser({
        reportUser()
    }),
    ReportDiscuss({
        reportDiscuss()
    }),
    ReportReply({
        reportReply()
    })
}
