package com.velnomex.kyconsult.module.comment

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

/**
 * 订单评价请求
 */
class HttpChatHealingCommentImpl(
    val orderId: String,//订单ID
    val score: Int,//咨询质量
    val productScore: Int,//App使用体验
    val tags: IntArray,//评价标签：0:很专业 1:回应及时 2:被理解 3:情绪被疏解 4:很有启发 5:专业性一般 6:回应不及时 7:没有被完全理解 8:情绪未缓解 9:启发性一般 10:不专业 11:长时间无回应 12:没有被理解 13:感到被冒犯 14:没有启发
    val content: String,//内容
    val isPublic: Int,//是否公开：0:否 1:是
) : HttpCounsellingApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * The tags array is put into the map as the array itself, not joined into a string.
     */
    override fun obtainHttpParam(): MutableMap<String, Any> {
        return mutableMapOf(
            "orderId" to orderId,
            "score" to score,
            "productScore" to productScore,
            "tags" to tags,
            "content" to content,
            "isPublic" to isPublic
        )
    }

    override fun apiName() = "order/comment"
}
