/*
 * Fixes the module prefix, so paths read community/ plus apiName.
 */
package com.dalnotra.kotlin.api

interface HttpCommunityApi : HttpAbstractApi {

    override fun obtainAPiModule() = "community/"
    override fun apiName(): String

}
