/*
 * Sets up the shared OkGo client and signs requests with HMAC-SHA256. initData installs fixed
 * client headers and 60-second timeouts, then fetches a server timestamp in the background and
 * stores its offset from local time in timeDiff. Before a request, addAuthorizationHeader stamps
 * an X-Date from the corrected clock and an Authorization value that signs that date plus the
 * request line. Both values go into OkGo's global common headers, so they apply to whichever
 * request is sent next and must be refreshed for each request.
 */
package com.bralevex.biz_kit.request

import android.app.Application
import android.util.Base64

import com.dalnotra.kotlin.utils.ServerUtil
import com.kotlin.net.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.math.abs
import kotlin.text.Charsets

import okhttp3.OkHttpClient

object KYRequestConfig {

    /**
     * 系统 platform + type
     */
    private const val KY_SYSTEM = "KY-SYSTEM"

    /**
     * 平台
     */
    private const val KY_PLATFORM = "KY-PLATFORM"

    /**
     * 来源客户端
     */
    private const val KY_SOURCE = "KY-SOURCE"

    /**
     * 包名
     */
    private const val KY_BUNDLE_ID = "KY-BUNDLE-ID"

    /**
     * 是否透传
     */
    private const val KY_TRANSFORM = "KY-TRANSFORM"

    /**
     * 是否透传
     */
    private const val KY_TRANSFORM_LOWER = "ky-transform"

    /**
     * 授权 header 名称
     */
    private const val AUTHORIZATION = "Authorization"

    /**
     *  用户token  header 的key
     */
    private const val KY_AUTH_TOKEN = "KY-AUTH-TOKEN"

    /**
     * 小程序版本
     */
    private const val APP_VERSION = "KY-WXAPP-VERSION"

    /**
     * 本地唯一标志id
     */
    private const val DEVICE_ID = "KY-WXAPP-UUID"

    /**
     * Each setter also writes the value into OkGo's common headers, so a change made after
     * initData reaches later requests without calling initData again.
     */
    var token: String? = null
        set(value) {
            field = value
            OkGo.getInstance().commonHeaders.put(KY_AUTH_TOKEN, value)
        }

    var appVersion: String? = null
        set(value) {
            field = value
            OkGo.getInstance().commonHeaders.put(APP_VERSION, value)
        }

    var deviceId: String? = null
        set(value) {
            field = value
            OkGo.getInstance().commonHeaders.put(DEVICE_ID, value)
        }

    private const val X_DATE = "X-Date"

    /**
     * 初始化数据
     */
    fun initData(app: Application) {
        //初始化通用的header
        val headers = HttpHeaders()
        headers.put(KY_SYSTEM, "2")
        headers.put(KY_PLATFORM, "1")
        headers.put(KY_SOURCE, "3")
        headers.put(KY_BUNDLE_ID, app.packageName)
        headers.put(KY_TRANSFORM, "1")
        headers.put(KY_TRANSFORM_LOWER, "1")
        // Copies the current token, version and device id, so values set before initData are
        // carried into the new header set.
        headers.put(KY_AUTH_TOKEN, token)
        headers.put(APP_VERSION, appVersion)
        headers.put(DEVICE_ID, deviceId)

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
        val client: OkHttpClient = builder.build()

        // Installs the client and headers first; the timestamp check runs afterwards, so requests
        // signed before its response arrives use the uncorrected local clock.
        OkGo.getInstance().init(app)
            .setOkHttpClient(client)
            //全局公共头
            .addCommonHeaders(headers)
        checkServiceTimeStamp()
    }

    private const val TIME_STAMP_URL = "https://time-check.example/"

    //获取服务器时间戳，记录与本地时间的差值
    private fun checkServiceTimeStamp() {
        OkGo.get<String>(TIME_STAMP_URL)
            .tag(TIME_STAMP_URL)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    try {
                        // A body that is not a plain number throws NumberFormatException, which is
                        // caught below and leaves timeDiff unchanged.
                        val value = response?.body()?.toLong()
                        if (value != null) {
                            LogUtils.w("TIME_STAMP: => ", value.toString())
                            // Positive when the server is ahead: server 1000 against local 900
                            // gives 100. Until a response is parsed, timeDiff stays 0 and local
                            // time is used as is.
                            timeDiff = value - System.currentTimeMillis()
                        }
                    } catch (e: Exception) {
                        //忽略无效的时间戳
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                }
            })
    }

    /**
     * 第一步：请求本地时间戳地址
     * 第二步：本地时间戳比对时间戳
     * 第三步：根据获取的服务器时间戳与本地时间戳的差值计算实际请求时间
     */
    var timeDiff: Long = 0


    /**
     * Changes global headers, so it must be called right before the request it signs; api is the
     * path without a leading slash, and method is the verb text for the request line.
     */
    fun addAuthorizationHeader(api: String, method: String) {
        OkGo.getInstance().commonHeaders.put(KYRequestUtil.AUTHORIZATION, obtainAuthorization(method, api))
    }

    /**
     * 获取密钥
     */
    val secret: String
        get() =
            if (ServerUtil.isDebug()) {
                "DEBUG_HMAC_SECRET" //开发环境
            } else {         //生产环境
                "RELEASE_HMAC_SECRET"
            }

    /**
     * 授权
     * 年-月-日 时:分:秒 GMT
     */
    private fun obtainAuthorization(method: String, api: String): String {
        val dateNow: String = obtainXDate()
        // X-Date carries the exact date string that is signed, so the server can rebuild the same
        // signing text.
        OkGo.getInstance().commonHeaders.put(X_DATE, dateNow)
        // For GET and "sku/order/calculate" this is "x-date: <date> GMT", a newline, then "GET
        // /sku/order/calculate HTTP/1.1"; a slash is added before api here.
        val signingString = "x-date: $dateNow\n${method} /${api} HTTP/1.1"
        // If signing throws, signature is null and the string template below writes the text null
        // into the header.
        val signature: String? = hMACSHA256(signingString.toByteArray(), secret.toByteArray())
        val authorizationBuffer: StringBuilder = StringBuilder()
        authorizationBuffer.append(
            "hmac username=\"android\""
        ).append(
            ","
        ).append(
            "algorithm=\"hmac-sha256\""
        ).append(
            ","
        ).append(
            "headers=\"x-date request-line\""
        ).append(
            ","
        ).append(
            "signature="
        ).append(
            "\"${signature}\""
        )
        // The result looks like hmac username="android",algorithm="hmac-sha256",headers="x-date
        // request-line",signature="<base64>", with no spaces after the commas.
        return authorizationBuffer.toString()
    }

    private fun obtainXDate(): String {
        //格式化日期
        val timeZoneUTC: TimeZone = TimeZone.getTimeZone("UTC")
        // The English locale keeps day and month names fixed whatever the device language is, and
        // UTC plus the appended GMT gives the standard HTTP date form.
        val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH)
        simpleDateFormat.timeZone = timeZoneUTC
        val date: String = simpleDateFormat.format(Date(obtainTimeStamp()))
        return "$date GMT"
    }

    private fun obtainTimeStamp(): Long {
        // Shifts local time by the server offset: local 900 with timeDiff 100 gives 1000.
        return if (abs(timeDiff) > 0) {
            System.currentTimeMillis() + timeDiff
        } else {
            System.currentTimeMillis()
        }
    }

    //使用HmacSHA256算法生成签名
    private fun hMACSHA256(data: ByteArray, key: ByteArray): String? {
        try {
            val secretKey: SecretKeySpec = SecretKeySpec(key, "HmacSHA256")
            val mac: Mac = Mac.getInstance("HmacSHA256")
            mac.init(secretKey)
            // HMAC-SHA256 yields 32 bytes, which Base64 turns into 44 characters.
            val bytes: ByteArray = mac.doFinal(data)
            val base64EncodeBytes: ByteArray = base64Encode(bytes)
            return String(base64EncodeBytes, Charsets.UTF_8)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        // Reached only when the algorithm is unavailable or the key is rejected.
        return null
    }

    private fun base64Encode(data: ByteArray): ByteArray {
        // NO_WRAP leaves out line breaks, which would otherwise split the header value.
        return Base64.encode(data, Base64.NO_WRAP)
    }

}
