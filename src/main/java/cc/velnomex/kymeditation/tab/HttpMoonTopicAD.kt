/*
 * Declares only the endpoint name for the ad request.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpPlatformApi

class HttpMoonTopicAD : HttpPlatformApi {
    override fun apiName(): String {
        return "user/getAd"
    }
}
