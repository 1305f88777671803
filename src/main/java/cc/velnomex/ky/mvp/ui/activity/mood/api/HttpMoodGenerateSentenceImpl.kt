/*
 * Requests a sentence for one category, sending categoryId as category_id to
 * community/mood/sentence.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.api

class HttpMoodGenerateSentenceImpl(val categoryId: Int) : HttpMoodApi {
    override fun apiName(): String {
        return "mood/sentence"
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf("category_id" to categoryId)
    }

}
