/*
 * Builds a POST request to community/system/text-check whose only parameter is the images list,
 * sent under the key images and empty when none is given.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.api

import com.kotlin.net.HttpMethod

/**
 ** describe ：文本校验
 */

class HttpMoodTextCheckImpl(val images: List<String> = mutableListOf()) : HttpMoodApi {
    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf(
                "images" to images
        )
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "system/text-check"
    }
}
