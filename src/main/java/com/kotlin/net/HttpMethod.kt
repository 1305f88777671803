/*
 * Selects the HTTP verb an HttpApi sends; GET is the default.
 */
package com.kotlin.net

enum class HttpMethod {

    GET,

    POST;
}
