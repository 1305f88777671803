/*
 * Builds the space-category request: two integer flags become request parameters for that
 * endpoint.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class HttpSpaceCategoryImpl(val only_category: Int,
                            val must_recommend: Int) : HttpCommunityApi {

    /**
     * A linked map keeps insertion order, so only_category comes before must_recommend.
     */
    override fun obtainHttpParam(): MutableMap<String, *> =
        linkedMapOf<String, Any>().apply {
            put("only_category", only_category)
            put("must_recommend", must_recommend)
        }

    override fun apiName(): String = "space-category"
}
