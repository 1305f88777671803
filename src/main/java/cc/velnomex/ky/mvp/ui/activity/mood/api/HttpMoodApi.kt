/*
 * Shared base for mood endpoints: each implementer supplies only apiName, and obtainApi appends it
 * to the community/ prefix.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.api

import com.kotlin.net.HttpApi

interface HttpMoodApi : HttpApi {
    fun apiName(): String

    override fun obtainAPiModule(): String {
        return "community/"
    }

    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }

}
