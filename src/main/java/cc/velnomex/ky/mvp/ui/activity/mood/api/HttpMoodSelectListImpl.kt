/*
 * Requests community/mood with no parameters; obtainHttpParam returns null rather than an empty
 * map.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.api

class HttpMoodSelectListImpl : HttpMoodApi {
    override fun obtainHttpParam(): Map<String, Any?>? {
        return null
    }

    override fun apiName(): String {
        return "mood"
    }
}
