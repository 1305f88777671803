/*
 * Describes the consult module's requests as nested subclasses of CoroutineHttpApi, each giving an
 * apiName, an HTTP method and its parameters. The base class builds the endpoint path by joining
 * the "consult_api/" prefix with apiName and defaults to GET. The paged requests turn a page
 * number that starts at 1 into an offset with a fixed page size of 10. A caller creates one
 * instance per request with its arguments and passes it to the CoroutineHttpApi machinery.
 */
package com.bralevex.biz_kit.request

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

abstract class HttpConsultApi : CoroutineHttpApi() {
    override fun obtainAPiModule() = "consult_api/"

    /**
     * apiName is read each time this runs, so CategoryMapping yields consult_api/category-mapping.
     */
    override fun obtainApi() = obtainAPiModule() + apiName

    override fun obtainMethod() = HttpMethod.GET

    abstract var apiName: String

    //查询聊天分组
    class CategoryMapping : HttpConsultApi() {
        override var apiName: String = "category-mapping"

        override fun obtainMethod() = HttpMethod.GET

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }

    //分页获取医生聊天列表
    class DoctorSearchChatList(
        var currentPage: Int,//页码，从1开始
        var type: Int,
    ) : HttpConsultApi() {
        companion object {
            const val limit = 10
        }

        override var apiName: String = "doctor/chat-search-list"

        override fun obtainMethod() = HttpMethod.GET

        /**
         * Offset is (currentPage - 1) * 10, so page 1 gives offset 0 and page 3 gives offset 20;
         * page 0 would give -10.
         */
        override fun obtainHttpParam() =
            mutableMapOf("offset" to ((currentPage - 1) * limit), "limit" to limit, "type" to type)
    }

    //查询用户的聊天室id
    class GetUserChatRoomId(
        var user_id: Long,
    ) : HttpConsultApi() {

        override var apiName: String = "order/doctor-user-order-info"

        override fun obtainMethod() = HttpMethod.GET

        /**
         * Sends the user id as the only parameter.
         */
        override fun obtainHttpParam() =
            mutableMapOf("user_id" to user_id)
    }

    //获取用户的通知列表
    class UserNoticeList(
        var currentPage: Int,
        var doctorId: Long,
    ) : HttpConsultApi() {
        companion object {
            const val limit = 10
        }

        override var apiName: String = "user/notice"

        override fun obtainMethod() = HttpMethod.GET

        /**
         * Uses the same paging as DoctorSearchChatList, so page 2 gives offset 10 with limit 10;
         * only offset and limit go into the map.
         */
        override fun obtainHttpParam() =
            mutableMapOf("offset" to ((currentPage - 1) * limit), "limit" to limit)
    }

    //获取用户的第一条通知
    class UserNoticeFirst : HttpConsultApi() {

        override var apiName: String = "user/notice/first"

        override fun obtainMethod() = HttpMethod.GET

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }

    //保存用户查看过的医生id
    class UserViewDoctor(
        var type: Int,
        var doctorId: Int,
    ) : HttpConsultApi() {

        override var apiName: String = "user/notice/save"

        /**
         * A new map is built on each call, so changing type or doctorId before sending changes
         * what is sent.
         */
        override fun obtainHttpParam() =
            mutableMapOf(
                "doctor_id" to doctorId,
                "type" to type
            )

        /**
         * Overrides the GET default because this request stores the doctor id.
         */
        override fun obtainMethod() = HttpMethod.POST
    }

    //获取用户的隐私服务协议
    class GetPrivacyAgreement : HttpConsultApi() {

        override var apiName: String = "user/agreement"

        override fun obtainMethod() = HttpMethod.GET

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }

    //用户同意隐私服务
    class AgreePrivacy : HttpConsultApi() {

        override var apiName: String = "consult/agree"

        /**
         * Sent as POST with no parameters of its own.
         */
        override fun obtainMethod() = HttpMethod.POST

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }
}
