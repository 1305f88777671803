/*
 * Requests a picture for one category, sending categoryId as category_id to community/mood/image.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.api

class HttpMoodGeneratePictureImpl(val categoryId: Int) : HttpMoodApi {
    override fun apiName(): String {
        return "mood/image"
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf("category_id" to categoryId)
    }
}
