/*
 * Fixes the module prefix, so paths read order/ plus apiName.
 */
package com.dalnotra.kotlin.api

interface HttpOrderApi : HttpAbstractApi {

    override fun obtainAPiModule() = "order/"

    override fun apiName(): String
}
