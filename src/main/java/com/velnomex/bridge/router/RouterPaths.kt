/*
 * Pieces for building route URIs: the app scheme, a brace pair, the standard query, key-value and
 * parameter separators, and a key named path.
 */
package com.velnomex.bridge.router

object RouterPaths {
    const val APP_SCHEME = "kycc://app.example"
    const val LEFT_STR =  "{"
    const val RIGHT_STR =  "}"
    const val ROUTER_URI_PARAMS_SPLIT = "?"
    const val ROUTER_PARAMS_VALUE_SPLIT = "="
    const val ROUTER_PARAMS_SPLIT = "&"
    const val ROUTER_PATH = "path"
}
