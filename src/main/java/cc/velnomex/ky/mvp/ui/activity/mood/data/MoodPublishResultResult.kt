/*
 * Carries one topic ID, which Gson reads from the JSON key topic_id.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.data

import com.google.gson.annotations.SerializedName

data class MoodPublishResultResult(@SerializedName("topic_id") val topicId: String)
