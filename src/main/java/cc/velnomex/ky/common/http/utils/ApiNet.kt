/*
 * Picks the API and H5 base URLs once, from ServerUtil.isDebug(), when these top-level values
 * first load. H5 page links are built from the chosen host.
 */
package cc.velnomex.ky.common.http.utils

import com.dalnotra.kotlin.utils.ServerUtil

const val URL_DEBUG = "https://api-test.service.example/"
const val URL_RELEASE = "https://api.service.example/"
const val TEST_H5_HOST = "https://h5-test.service.example/"
const val ONLINE_H5_HOST = "https://h5.service.example/"
val BASE_URL = if (ServerUtil.isDebug()) URL_DEBUG else URL_RELEASE
val H5_HOST = if (ServerUtil.isDebug()) TEST_H5_HOST else ONLINE_H5_HOST
val USERPACT = "${H5_HOST}userpact"
/**
 * Callers append a post id, for example HELP_QUESTION + 42.
 */
val HELP_QUESTION = "${H5_HOST}fl/post?id="//提问
val HELP_ANSWER = "${H5_HOST}fl/post/reply?id="//回答
