/*
 * Models each consult endpoint as a request object whose apiName obtainApi appends to the
 * "consult_api/" prefix, with its own parameter map. Requests use GET unless they override
 * obtainMethod, and ChatDelete and RemindDoctorCanServer are the POST ones. Room ids are Long in
 * ChatInfo and ChatDelete but Int in ChatRooms and RemindDoctorCanServer, so callers must pass the
 * matching type.
 */
package com.velnomex.kyconsult.module.chat.api

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

sealed class HttpConsultApi : CoroutineHttpApi() {
    /**
     * The path is the module prefix plus apiName, so ChatInfo resolves to "consult_api/chat/info".
     */
    override fun obtainApi(): String = obtainAPiModule() + apiName

    override fun obtainAPiModule(): String {
        return "consult_api/"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    /**
     * Every subclass sets this at construction, and because it is a var, reassigning it redirects
     * that one request.
     */
    abstract var apiName: String

    /**
     * 用户的咨询记录（分页）
     */
    class ChatList(var page: Int) : HttpConsultApi() {
        override var apiName: String = "user/chat-list"

        override fun obtainHttpParam(): Map<String, Any>? {
            // Only the page number is sent; the user side and the doctor side differ only by path.
            return mapOf("page" to page)
        }
    }

    /**
     * 聊愈师的咨询记录（分页）
     */
    class DoctorChatList(var page: Int) : HttpConsultApi() {
        override var apiName: String = "doctor/chat-list"

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("page" to page)
        }
    }

    /**
     * 房间信息
     */
    class ChatInfo(var roomId: Long) : HttpConsultApi() {
        override var apiName: String = "chat/info"

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("room_id" to roomId)
        }
    }

    /**
     * 删除会话，isUser 标明是用户侧还是聊愈师侧
     */
    class ChatDelete(var roomId: Long, var isUser: Int) : HttpConsultApi() {
        override var apiName: String = "chat/delete"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            // isUser goes out as is_user unchanged, with no check on its value.
            return mapOf("room_id" to roomId, "is_user" to isUser)
        }
    }

    /**
     * 订单对应的房间列表
     */
    class ChatRooms(var roomId: Int, var orderId: Long) : HttpConsultApi() {
        override var apiName: String = "chat/rooms"

        override fun obtainHttpParam(): Map<String, Any>? {
            // Both room_id and order_id are always sent; neither key is optional, so a caller must
            // supply a value for each.
            return mapOf("room_id" to roomId, "order_id" to orderId)
        }
    }

    /**
     * 与该聊愈师的最新订单
     */
    class OrderLastest(var doctorId: String) : HttpConsultApi() {
        override var apiName: String = "order/lastest"

        override fun obtainHttpParam(): Map<String, Any>? {
            // doctor_id is a String here and in ConsultDoctorInfo, unlike the numeric room and
            // order ids.
            return mapOf("doctor_id" to doctorId)
        }
    }

    /**
     * 上一个订单
     */
    class PreOrder(var orderId: Long) : HttpConsultApi() {
        override var apiName: String = "order/pre"

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("order_id" to orderId)
        }
    }

    /**
     * 聊愈师信息
     */
    class ConsultDoctorInfo(var doctorId: String) : HttpConsultApi() {
        override var apiName: String = "doctor/info"

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("doctor_id" to doctorId)
        }
    }

    /**
     * 提醒聊愈师可以服务
     */
    class RemindDoctorCanServer(var roomId: Int) : HttpConsultApi() {
        override var apiName: String = "chat/remind-doctor"

        override fun obtainMethod(): HttpMethod {
            // This sends a POST, unlike ChatInfo and ChatRooms, which keep the GET default.
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("room_id" to roomId)
        }
    }
}
