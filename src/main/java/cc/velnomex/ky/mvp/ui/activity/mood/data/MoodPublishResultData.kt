package cc.velnomex.ky.mvp.ui.activity.mood.data

/**
 * The response envelope; Gson fills result from the JSON key of that name.
 */
data class MoodPublishResultData(val result: MoodPublishResultResult)
