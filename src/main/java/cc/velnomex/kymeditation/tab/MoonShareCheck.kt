/*
 * Request definition for "poster/share/check" through HttpMoonApi, overriding only the API name.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpMoonApi

class MoonShareCheck : HttpMoonApi {
    override fun apiName(): String {
        return "poster/share/check"
    }
}
