/*
 * Describes a POST request to the endpoint "topic/famous/publish" whose parameters are built only
 * from the constructor arguments that were actually given. Every property defaults to null. Each
 * non-null property becomes a map entry keyed by its own snake_case name, and null properties are
 * left out. The HttpCommunityApi overrides supply the method, the parameter map and the endpoint
 * name.
 */
package cc.velnomex.ky.mvp.model.mbti.api

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dalnotra.kotlin.api.HttpCommunityApi
import com.kotlin.net.HttpMethod
import com.kotlin.net.callback.HttpCallBack

class HttpPublishFamousImpl(
    val title: String? = null,
    val images: List<String>? = null,
    val subject_id: Int? = null,
    val topic_type: Int? = null,
    val topic_id: Int? = null,
    val show_type: String? = null,
    val biz_content: List<BizContent>? = null,
    val is_anonymous: Int? = null,
    val reply_topic_id: Int? = null,
    val mood_id: Int? = null,
    val link_topic_id: Int? = null,
    val type: String? = null,
) : HttpCommunityApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * Builds a fresh map on each call. Lists such as images and biz_content go in whole rather
     * than spread into separate keys. For example, title "a" with everything else null gives
     * {"title": "a"}, and all-null arguments give an empty map.
     */
    override fun obtainHttpParam(): Map<String, *> {
        val paramMap = mutableMapOf<String, Any>()
        title?.let {
            paramMap["title"] = it
        }
        images?.let {
            paramMap["images"] = it
        }
        subject_id?.let {
            paramMap["subject_id"] = it
        }
        topic_type?.let {
            paramMap["topic_type"] = it
        }
        topic_id?.let {
            paramMap["topic_id"] = it
        }
        show_type?.let {
            paramMap["show_type"] = it
        }
        biz_content?.let {
            paramMap["biz_content"] = it
        }
        is_anonymous?.let {
            paramMap["is_anonymous"] = it
        }
        reply_topic_id?.let {
            paramMap["reply_topic_id"] = it
        }
        mood_id?.let {
            paramMap["mood_id"] = it
        }
        link_topic_id?.let {
            paramMap["link_topic_id"] = it
        }
        type?.let {
            paramMap["type"] = it
        }
        return paramMap
    }

    override fun apiName(): String {
        return "topic/famous/publish"
    }

    /**
     * One element of biz_content, pairing an Int type with a String data payload; it is stored in
     * the map as the object itself.
     */
    data class BizContent(val type: Int, val data: String)

}
