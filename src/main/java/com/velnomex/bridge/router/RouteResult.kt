/*
 * Value handed to a route callback; its request is filled in by RouteCallBack.addResult.
 */
package com.velnomex.bridge.router

/**
 * 跳转回调的返回值
 */
class RouteResult(val resultCode: Int, val data: Any) {
    var request: RouteRequest? = null
}
