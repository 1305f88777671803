/*
 * Adds global headers and query parameters from HttpConfig to each outgoing OkHttp request before
 * it continues down the chain. intercept reads both maps on every call, appends headers onto the
 * request's own headers and parameters onto its URL, then rebuilds the request with the same
 * method and body. A private helper builds a signed Authorization header: it stamps an X-Date in
 * GMT, signs that date plus the request line with HMAC-SHA256, and appends the result, followed by
 * any entries in mHeaderMap.
 */
package cc.velnomex.ky.common.http.net.interceptor

import cc.velnomex.ky.common.http.net.HttpConfig
import cc.velnomex.ky.common.util.CUtils
import com.blankj.utilcode.util.LogUtils
import com.garrilor.mvp.kotlin.utils.SignUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 功能模块:  自定义全局参数拦截器
 */
class AddGlobalParamInterceptor() : Interceptor {
    /**
     * Extra headers the signing helper appends after X-Date and Authorization, only when the map
     * is non-empty.
     */
    private val mHeaderMap = HashMap<String, String>()
    override fun intercept(chain: Interceptor.Chain): Response {
        val params: Map<String, String>? = HttpConfig.param
        val headers: Map<String, String>? = HttpConfig.header
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        if (headers != null && !headers.isEmpty()) {
            // add() appends rather than replaces, so a header name already on the request is sent
            // twice.
            val headerBuilder: Headers.Builder = request.headers.newBuilder()
            headers.entries.map { e ->
                headerBuilder.add(e.key, e.value)

            }.toList()
            builder.headers(headerBuilder.build())
        }

        // Parameters are appended to any existing query, so ?page=1 plus a configured page=2 gives
        // ?page=1&page=2.
        if (params != null && !params.isEmpty()) {
            val httpUrlBuilder = request.url.newBuilder()
            httpUrlBuilder.scheme(request.url.scheme)
            httpUrlBuilder.host(request.url.host)

            params.entries.map { e ->

                httpUrlBuilder.addQueryParameter(e.key, e.value)
            }.toList()
            builder.url(httpUrlBuilder.build())
        }
        // Method and body are carried over unchanged, and headers and URL change only if they were
        // set above.
        val newRequest: Request = builder
                .method(request.method, request.body)
                .build()

        return chain.proceed(newRequest)
    }

    private fun addPublicHeaderParams(request: Request, builder: Request.Builder) {
            //统一请求头模式
            val headerMap = HashMap<String, String>()
            val url=request.url
            LogUtils.i("before url >> "+url)
            LogUtils.e("before encodedPath >> "+url.encodedPath)


            val timeZoneUTC = TimeZone.getTimeZone("UTC")

            // UTC and English names keep the date independent of the device's time zone and
            // locale.
            val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH)
            simpleDateFormat.timeZone = timeZoneUTC
            val date = simpleDateFormat.format(Date(CUtils.getTimeStamp()))+ " GMT"

            headerMap["X-Date"] = date
            // Only encodedPath is signed, so the query string is left out: POST /v1/login?x=1
            // signs the line "POST /v1/login HTTP/1.1".
            val str = "x-date: $date\n${request.method} ${url.encodedPath} HTTP/1.1"


            //签名
            val strByte=str.toByteArray()
            val keyBob="YOUR_HMAC_KEY".toByteArray()
            val s=SignUtils.HMACSHA256(strByte,keyBob)


            val signature="\"$s\""
            // The headers field lists the signed parts in the same order they appear in str.
            val Authorization="hmac username=\"android\",algorithm=\"hmac-sha256\",headers=\"x-date request-line\",signature=$signature"

            headerMap["Authorization"] = Authorization

            val headerBuilder = request.headers.newBuilder()

            // 添加公共参数
            for ((key, value) in headerMap) {
                headerBuilder.add(key, value)
                LogUtils.i("""
                    header >> 
                    key : $key
                    value : $value
                    """.trimIndent())
            }
            // 添加自定义全局参数
            if (mHeaderMap.size > 0) {

                for ((key, value) in mHeaderMap) {
                    headerBuilder.add(key, value)
                    LogUtils.i("""
                    header >> 
                    key : $key
                    value : $value
                    """.trimIndent())
                }
            }
            builder.headers(headerBuilder.build())

    }
}
