/*
 * Supplies a report screen's data to the presenter: the target id, chosen reasons, image list,
 * message text and the hosting activity.
 */
package com.dalnotra.kotlin.view.activity.commonReport.iview

import android.app.Activity
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportReason

interface IKYCommonReportView {
    val activity: Activity
    val reportId: String
    val reportReason: MutableList<KYCommonReportReason>
    val reportImages: MutableList<String>
    val reportMessage: String
}
