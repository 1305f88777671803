/*
 * Stores the result for one request. addResult stamps that request onto the result before keeping
 * it, and passing null clears any stored result.
 */
package com.velnomex.bridge.router

/**
 * 回调
 */
abstract class RouteCallBack(val request: RouteRequest) {

    fun addResult(result: RouteResult?) {
        result?.request = request
        this.result = result
    }

    var result: RouteResult? = null
        private set

    abstract fun onRouteBack(result: RouteResult?)

}
