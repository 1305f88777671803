/*
 * Describes a POST request that deletes one reply, with the reply id placed in the endpoint path.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import com.kotlin.net.HttpMethod

class DynamicCommentDeleteImpl(val reply_id: Int) : KYCommunityApi.HttpHomeApi {


    override fun apiName(): String {
        return "reply/$reply_id/delete"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
