/*
 * Builds POST requests under the "community/" module to report a user, a topic or a reply. Each
 * subclass supplies the path through apiName, and obtainApi adds it after the module. All three
 * share a body of reason ids, message and images, and the user report also adds the user's id.
 */
package com.dalnotra.kotlin.view.activity.commonReport.api

import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportReason
import com.kotlin.net.HttpApi
import com.kotlin.net.HttpMethod

abstract class KYCommonReportApi(
    private val reason: List<KYCommonReportReason>,
    private val message: String,
    private val images: List<String>
) : HttpApi {
    override fun obtainAPiModule(): String {
        return "community/"
    }

    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }

    abstract fun apiName(): String
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }


    override fun obtainHttpParam(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // Only the numeric ids are sent, so choosing Other and HarmSelf sends [8, 10], and an
            // empty reason list sends an empty list.
            put("types", reason.map { it.id })
            put("message", message)
            put("images", images)
        }
    }


    class ReportUser(
        private val id: String,
        reason: List<KYCommonReportReason>,
        message: String,
        images: List<String>
    ) :
        KYCommonReportApi(reason, message, images) {
        override fun apiName(): String {
            return "user/report"
        }

        override fun obtainHttpParam(): MutableMap<String, Any> {
            // Starts from the base map, so types, message and images stay in the body next to
            // user_id.
            return super.obtainHttpParam().apply {
                put("user_id", id)
            }
        }


    }

    class ReportDiscuss(
        private val id: String,
        reason: List<KYCommonReportReason>,
        message: String,
        images: List<String>
    ) : KYCommonReportApi(reason, message, images) {
        override fun apiName(): String {
            // The id goes into the path, so ReportDiscuss("42", ...) posts to
            // community/topic/42/report and adds nothing to the body.
            return "topic/$id/report"
        }
    }

    class ReportReply(
        private val id: String,
        reason: List<KYCommonReportReason>,
        message: String,
        images: List<String>
    ) : KYCommonReportApi(reason, message, images) {
        override fun apiName(): String {
            return "reply/$id/report"
        }
    }

}
