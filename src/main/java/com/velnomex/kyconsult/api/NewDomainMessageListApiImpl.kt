/*
 * Builds a POST to "message/list" on the notification API for one page of messages. It can filter
 * by type, and the paging values are wrapped in a nested Pagination object.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpNotificationApi

/**
 *消息通知消息列表接口
 * @param type 消息类型数组，为空时不传
 * @param limit 每页条数，默认10
 * @param offset 分页偏移量
 */
class NewDomainMessageListApiImpl(
    private val type: Array<String>?,
    private val limit: Int = 10, private val offset: Int
) : HttpNotificationApi {
    override fun obtainHttpParam(): Map<String, Any> {
        val map = linkedMapOf<String, Any>()
        // A null type array leaves the filter key out of the map.
        type?.let {
            map["type"] = it
        }
        // Offset has no default but comes after limit, so a caller who wants the default limit of
        // 10 must pass offset by name, e.g. offset = 20.
        map["pagination"] = Pagination(limit, offset)
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "message/list"
    }

    inner class Pagination(
        private val limit: Int = 10, private val offset: Int
    )
}
