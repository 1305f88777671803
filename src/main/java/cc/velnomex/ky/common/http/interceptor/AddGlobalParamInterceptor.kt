/*
 * Adds the global headers and query parameters from HttpConfig to each request passing through
 * this OkHttp interceptor, then sends the rebuilt request down the chain. A private helper can
 * also sign a request: it writes an X-Date header and an HMAC-SHA256 Authorization header, plus
 * any entries in mHeaderMap.
 */
package cc.velnomex.ky.common.http.interceptor

import cc.velnomex.ky.common.http.utils.HttpConfig
import cc.velnomex.ky.common.utils.CUtils
import com.blankj.utilcode.util.LogUtils
import com.dalnotra.kotlin.utils.ServerUtil
import com.dalnotra.kotlin.utils.SignUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class AddGlobalParamInterceptor : Interceptor {

	private val mHeaderMap: MutableMap<String, String> = HashMap()

	override fun intercept(chain: Interceptor.Chain): Response {
		// Either value may be null or empty, and then that step is skipped, so the request keeps
		// its original headers or URL.
		val globalParam = HttpConfig.getParam()
		val globalHeader = HttpConfig.getHeader()
		val original = chain.request()
		val requestBuilder = original.newBuilder()
		if (globalHeader?.isNotEmpty() == true) {
			// Headers.Builder.add keeps existing headers with the same name, so a global key
			// already on the request is sent twice.
			val headerBuilder = original.headers.newBuilder()
			for ((key, value) in globalHeader) {
				headerBuilder.add(key, value)
			}
			requestBuilder.headers(headerBuilder.build())
		}
		if (globalParam?.isNotEmpty() == true) {
			// Starts from the original URL, so existing query parameters stay and each global pair
			// is appended after them, even when the key is already present.
			val httpUrlBuilder = original.url.newBuilder()
			httpUrlBuilder.scheme(original.url.scheme)
			httpUrlBuilder.host(original.url.host)
			for ((key, value) in globalParam) {
				httpUrlBuilder.addQueryParameter(key, value)
			}
			requestBuilder.url(httpUrlBuilder.build())
		}
		// Method and body are copied from the original, so the rebuilt request keeps them.
		val finalRequest = requestBuilder.method(original.method, original.body).build()
		return try {
			chain.proceed(finalRequest)
		} catch (e: Exception) {
			throw e
		}

	}

	/**
	 * Formats CUtils.getTimeStamp() as a UTC date with a " GMT" suffix, signs that date together
	 * with the request line, and replaces requestBuilder's headers with the original ones plus
	 * X-Date and Authorization.
	 */
	private fun addPublicHeaderParams(request: Request, requestBuilder: Request.Builder) {
		val headerKeyValues: MutableMap<String, String> = HashMap()
		val url = request.url
		LogUtils.i("before url >> $url")
		LogUtils.e("before encodedPath >> " + url.encodedPath)

		// add header params
		// X-Date
		val timeZone = TimeZone.getTimeZone("UTC")
		val format: SimpleDateFormat = SimpleDateFormat(
				"EEE, dd MMM yyyy HH:mm:ss"
				, Locale.ENGLISH)
		format.timeZone = timeZone
		val dateStr = format.format(Date(CUtils.getTimeStamp())) + " GMT"
		headerKeyValues["X-Date"] = dateStr
		var secretKey: ByteArray? = null
		// The signed text is the lowercase date line and the request line, such as "x-date: <date>
		// GMT\nGET /v1/user HTTP/1.1". The path is the encoded form, without the query string.
		val originData = "x-date: " + dateStr + "\n" + request.method + " " +
				url.encodedPath + " HTTP/1.1"
		secretKey = ("YOUR_RELEASE_HMAC_SECRET".toByteArray())
		if (ServerUtil.isDebug()) secretKey = "YOUR_DEBUG_HMAC_SECRET".toByteArray()  //test environment
		val hmcsha256 = SignUtils.HMACSHA256(originData.toByteArray(), secretKey)
		val sb = StringBuilder()
		// The escaped dollar keeps $android literal. The result is hmac
		// username="$android",algorithm="hmac-sha256",headers="x-date
		// request-line",signature="<hmac>".
		sb.append("hmac username=\"\$android\"")
				.append(",")
				.append("algorithm=\"hmac-sha256\"")
				.append(",")
				.append("headers=\"x-date request-line\"")
				.append(",")
				.append("signature=")
				.append("\"$hmcsha256\"")
		val authorize = sb.toString()
		headerKeyValues["Authorization"] = authorize
		val headerBuilder = request.headers.newBuilder()

		// add the X-Date and Authorization headers
		for ((key, value) in headerKeyValues) {
			headerBuilder.add(key, value)
			LogUtils.i("""
    header >> 
    key : $key
    value : $value
    """.trimIndent())
		}

		// extra headers kept in mHeaderMap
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
		requestBuilder.headers(headerBuilder.build())
	}
}
