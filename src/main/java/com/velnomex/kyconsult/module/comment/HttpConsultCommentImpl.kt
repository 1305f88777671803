/*
 * Describes a POST request to "order/comment" whose parameter map is built from the constructor
 * values; order_id, score, product_score and is_public are always sent.
 */
package com.velnomex.kyconsult.module.comment

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

class HttpConsultCommentImpl(
    val order_id: Long,
    val score: Int,
    val product_score: Int,
    val content: String?,
    val tags: IntArray?,
    val is_public: Int
) : HttpConsultApi {

    override fun obtainHttpParam() = mutableMapOf<String, Any>().apply {
        put("order_id", order_id)
        // Content is left out when null or empty, but tags only when null, so an empty array is
        // still sent.
        content?.let {
            if (it.isNotEmpty()) {
                put("content", it)
            }
        }
        tags?.let {
            put("tags", it)
        }
        put("product_score", product_score)
        put("score", score)
        put("is_public", is_public)
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "order/comment"
    }

}
