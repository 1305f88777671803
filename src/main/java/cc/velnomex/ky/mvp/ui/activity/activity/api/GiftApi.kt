/*
 * Describes HTTP endpoints as objects: each implementation names its path, its parameters and,
 * where needed, its method, while the two interfaces supply the module prefix. obtainApi joins
 * prefix and name, so "gift/" + "activity/index" gives "gift/activity/index".
 */
package cc.velnomex.ky.mvp.ui.activity.activity.api

import com.kotlin.net.HttpApi
import com.kotlin.net.HttpMethod

class GiftApi {

    interface HttpGiftApi : HttpApi {
        fun apiName(): String

        override fun obtainAPiModule(): String {
            return "gift/"
        }

        override fun obtainApi(): String {
            return obtainAPiModule() + apiName()
        }

        class HttpGiftListImpl(val offset: Int) : HttpGiftApi {

            override fun apiName(): String {
                return "activity/index"
            }

            override fun obtainHttpParam(): Map<String, *>? {
                val params = mutableMapOf<String, Int>()
                params["offset"] = offset
                // Only the offset varies between calls; the page size is fixed at 10.
                params["limit"] = 10
                return params
            }

        }

        class HttpGiftSubmitImpl(val number: String) : HttpGiftApi {

            override fun apiName(): String {
                return "activity/submit"
            }

            override fun obtainHttpParam(): Map<String, *>? {
                val params = mutableMapOf<String, String>()
                params["number"] = number
                return params
            }


            /**
             * Only this endpoint overrides the method, setting it to POST; the others keep
             * whatever HttpApi provides by default.
             */
            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }
    }

    interface HttpTogetherApi : HttpApi {
        fun apiName(): String

        override fun obtainAPiModule(): String {
            return "together/"
        }

        override fun obtainApi(): String {
            return obtainAPiModule() + apiName()
        }

        class HttpGiftStatusImpl(val id: String) : HttpTogetherApi {

            override fun apiName(): String {
                // The id goes into the path rather than the parameters, so id "42" gives
                // "together/document/42/status". obtainHttpParam returns null because there is
                // nothing else to send.
                return "document/$id/status"
            }

            override fun obtainHttpParam(): Map<String, *>? {
                return null
            }

        }

    }
}
