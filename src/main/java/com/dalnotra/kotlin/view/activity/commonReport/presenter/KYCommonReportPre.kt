/*
 * Sends a report to one of three request types, taking the target id, reasons, message and images
 * from the attached view. Each report method builds its request only when pre?.get() returns a
 * view, and sends nothing otherwise. All three methods share one callback, which on success shows
 * a toast and closes the view's activity.
 */
package com.dalnotra.kotlin.view.activity.commonReport.presenter

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.view.activity.commonReport.api.KYCommonReportApi
import com.dalnotra.kotlin.view.activity.commonReport.iview.IKYCommonReportView
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

class KYCommonReportPre: BPresenter<IKYCommonReportView>() {
    //举报回调
    val submitReportCallback = object : HttpCallBack() {
        override fun onRequestSuccess(json: String?) {
            NetToast.showToast("举报成功")
            // Finishing the activity closes the report screen; if pre?.get() is null by this
            // point, nothing is closed.
            pre?.get()?.activity?.finish()
        }
    }

    /**
     * 用户举报
     * */
    fun reportUser() {
        pre?.get()?.let {
            KYCommonReportApi.ReportUser(it.reportId, it.reportReason, it.reportMessage, it.reportImages).requestBindActivity(submitReportCallback, it.activity)
        }
    }

    /**
     * 回复举报
     * */
    fun reportReply() {
        pre?.get()?.let {
            KYCommonReportApi.ReportReply(it.reportId, it.reportReason, it.reportMessage, it.reportImages).requestBindActivity(submitReportCallback, it.activity)
        }
    }

    /**
     * 讨论组/约我举报
     * */
    fun reportDiscuss() {
        pre?.get()?.let {
            KYCommonReportApi.ReportDiscuss(it.reportId, it.reportReason, it.reportMessage, it.reportImages).requestBindActivity(submitReportCallback, it.activity)
        }
    }
}
