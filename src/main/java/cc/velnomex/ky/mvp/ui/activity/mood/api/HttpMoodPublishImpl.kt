/*
 * Builds the POST request to community/topic/publish that posts a mood with its images and a
 * chosen visibility.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.api

import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodPublishVisibility

import com.kotlin.net.HttpMethod

class HttpMoodPublishImpl(val moodId: Int, val showType: MoodPublishVisibility, val images: List<String> = mutableListOf()) : HttpMoodApi {
    override fun obtainHttpParam(): Map<String, Any?> {
        // topic_type is fixed at 7 for every request built here; show_type carries the
        // visibility's typeId, not the enum itself.
        return mutableMapOf("topic_type" to 7, "mood_id" to moodId, "images" to images, "show_type" to showType.typeId)
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }


    override fun apiName(): String {
        return "topic/publish"
    }
}
