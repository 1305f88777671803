/*
 * Community API request naming the user/practice endpoint, with no parameters of its own.
 */
package cc.velnomex.ky.mvp.ui.activity.my.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class HttpPracticeApiImpl() : HttpCommunityApi {

    override fun apiName(): String {
        return "user/practice"
    }
}
