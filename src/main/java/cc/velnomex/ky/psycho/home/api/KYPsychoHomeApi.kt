/*
 * Builds request paths by joining a module prefix with an endpoint name, so the home index
 * endpoint resolves to together/home/new-union-recommends.
 */
package cc.velnomex.ky.psycho.home.api

import com.kotlin.net.HttpApi

interface KYPsychoHomeApi : HttpApi {

    fun apiName(): String
    override fun obtainAPiModule(): String {
        return "together/"
    }

    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }

    class HttpPsychoHomeIndexImpl : KYPsychoHomeApi {
        override fun apiName(): String {
            return "home/new-union-recommends"
        }

        /**
         * Calling only super keeps the shared together/ prefix.
         */
        override fun obtainAPiModule(): String {
            return super.obtainAPiModule()
        }
    }


}
