/*
 * Builds a POST request to community/image/check whose only parameter is the images list, sent
 * under the key images; with no argument, an empty list is sent.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.api

import com.kotlin.net.HttpMethod

/**
 ** describe ：图片校验
 */

class HttpMoodImgCheckImpl(val images: List<String> = mutableListOf()) : HttpMoodApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }


    override fun apiName(): String {
        return "image/check"
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        return mutableMapOf("images" to images)
    }
}
