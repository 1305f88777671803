/*
 * Requests content for one or more resource spots in a single call, sending all their IDs as one
 * parameter.
 */
package com.kotlin.net.module

/**
 * description：资源位内容批量获取
 */
class HttpResourceSpotContent(private val resourceIds: Array<String>) : HttpPlatformApi {
    /**
     * Wraps a single ID so that one resource goes through the same batch request.
     */
    constructor(resourceId: String) : this(arrayOf(resourceId))

    override fun apiName(): String = "getResourceSpotContent"

    override fun obtainHttpParam(): MutableMap<String, *> {
        return linkedMapOf<String, String>().apply {
            // IDs are comma-joined in array order, so ["a", "b"] is sent as "a,b".
            put("resourceIds", resourceIds.joinToString(","))
        }
    }
}
