/*
 * Likes or unlikes one reply by POST, and isPraise chooses the last path segment.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import com.kotlin.net.HttpMethod

class DynamicLikeCommentImpl(val reply_id: Int, val isPraise: Boolean) : KYCommunityApi.HttpHomeApi {
    override fun apiName(): String {
        // For example, reply_id 7 with isPraise false gives reply/7/unpraise.
        return "reply/$reply_id/${if (isPraise) "praise" else "unpraise"}"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
