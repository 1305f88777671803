/*
 * Names the getAliasList endpoint; every other request setting is inherited from HttpLoginApi.
 */
package com.kotlin.login.api

class HttpManageApiImpl : HttpLoginApi {

    override fun apiName(): String {
        return "getAliasList"
    }
}
