/*
 * Publishes a reply to a topic by POST and sends only the optional fields that are set.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import com.kotlin.net.HttpMethod
import java.util.LinkedHashMap

class DynamicReplyPublishImpl(val topic_id: Int, val reply_id: Int?, val desc: String? = null, val image: String? = null, val is_forward: Boolean = false, val at_user_id: Long? = null, val id: Int? = null)
    : KYCommunityApi.HttpHomeApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * topic_id and is_forward are always sent, and each nullable field is added only when
     * non-null; with topic_id 5 and every other field left at its default or null, only topic_id=5
     * and is_forward=false are sent.
     */
    override fun obtainHttpParam(): Map<String, *> {
        return LinkedHashMap<String, Any>().apply {
            put("topic_id", topic_id)
            put("is_forward", is_forward)
            image?.run {
                put("image", this)
            }
            reply_id?.run {
                put("reply_id", this)
            }
            desc?.run {
                put("desc", this)
            }
            at_user_id?.run {
                put("at_user_id", this)
            }
            id?.run {
                put("id", this)
            }
        }
    }


    override fun apiName(): String {
        return "reply/publish"
    }
}
