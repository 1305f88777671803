/*
 * Static helpers for a server-adjusted clock, random strings, JSON request bodies,
 * storage-permission checks before PhotoUtils saves pictures, router strings with query
 * parameters, system bar heights, compact count formatting and an Rx scheduler transformer. toAct
 * builds a router string and posts it on the default EventBus as a RouterEvent. getRouter and
 * parseRouterParamToMap split such strings back into a route and its parameters. The save helpers
 * either request permission and return, or hand off to PhotoUtils.
 */
package cc.velnomex.ky.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cc.velnomex.share.PhotoUtils

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.util.Random

import kotlin.math.abs

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

object CUtils {


    /**
     * @return 当前时间戳(包含时间差TimeDiff)
     */
    @JvmStatic
    fun getTimeStamp(): Long {
        // The offset stored under "TimeDiff" is added to the device clock, so an offset of -2000
        // gives a stamp two seconds earlier; a zero offset returns the device time as is.
        val timeDiff = SPUtils.getLong("TimeDiff")
        return if (abs(timeDiff) > 0) {
            System.currentTimeMillis() + timeDiff
        } else {
            System.currentTimeMillis()
        }
    }


    fun getRandomString(length: Int): String {
        val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        val sb = StringBuffer()
        for (i in 0 until length) {
            // nextInt(62) yields 0..61, one index for each character of str. A length of 0 or less
            // returns an empty string.
            val number = random.nextInt(62)
            sb.append(str[number])
        }
        return sb.toString()
    }

    /**
     * 拼接网络请求参数
     */
    fun getBody(obj: JsonObject): RequestBody {
        // Gson serializes the whole JsonObject as the body text, which is sent with a JSON content
        // type.
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(obj))
    }

    //储存权限请求码
    private const val STORAGE_PERMISSIONS_REQUEST_CODE = 4


    /**
     * 保存图片到缓存位置
     */
    fun saveCachePic(isLogo:Boolean,act: Activity, photoUtils:PhotoUtils, view: ViewGroup?, taskListener: PhotoUtils.SaveCallBack?){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When read access is missing, only the request is made and nothing is saved on this
            // call. The outcome arrives in act's permission callback with code 4, and saving takes
            // another call once access is granted.
            if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                act.requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_PERMISSIONS_REQUEST_CODE
                )
            } else {
                photoUtils.onClickSaveCache(isLogo,act, view, taskListener)
            }
        } else {
            photoUtils.onClickSaveCache(isLogo,act, view, taskListener)
        }
    }



    /**
     * 保存图片到本地相册
     */
    fun savePic(isLogo:Boolean, act: Activity,photoUtils:PhotoUtils, view: ViewGroup?, taskListener: PhotoUtils.SaveCallBack?){
        // This is the permission flow of saveCachePic, ending in onClickSave instead. Up to API 28,
        // writing to the album also needs write storage access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True for API 23 to 28, where read and write access are checked and requested
            // together; from API 29 only read access is.
            val needWrite = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
            if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || (needWrite && ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                act.requestPermissions(
                    if (needWrite) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_PERMISSIONS_REQUEST_CODE
                )
            } else {
                photoUtils.onClickSave(isLogo,act, view, taskListener)
            }
        } else {
            photoUtils.onClickSave(isLogo,act, view, taskListener)
        }
    }

    /**
     * Appends the map's pairs to name as query parameters and posts the result as a router event.
     * Pair order follows the HashMap's iteration, and an empty map posts name unchanged.
     */
    fun toAct(name: String, hashMap: HashMap<String, String>) {
        val builder = StringBuilder()
        val keys: Set<String> = hashMap.keys
        val iterator = keys.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // When name already has "?", the pairs follow it after a "&".
            if (name.contains("?")) {
                if (builder.isEmpty()) builder.append("&")
                if (iterator.hasNext()) {
                    builder.append(java.lang.String.format("%s=%s&", next, hashMap[next]))
                } else {
                    builder.append(java.lang.String.format("%s=%s", next, hashMap[next]))
                }
            } else {
                if (builder.toString().contains("?")) {
                    if (iterator.hasNext()) {
                        builder.append(java.lang.String.format("%s=%s&", next, hashMap[next]))
                    } else {
                        builder.append(java.lang.String.format("%s=%s", next, hashMap[next]))
                    }
                } else {
                    if (iterator.hasNext()) {
                        builder.append(java.lang.String.format("?%s=%s&", next, hashMap[next]))
                    } else {
                        builder.append(java.lang.String.format("?%s=%s", next, hashMap[next]))
                    }
                }
            }
        }
        EventBus.getDefault().post(Event.RouterEvent(name+builder))
    }
    /**
     * 根据uri获取path路径
     */
    fun getPathFromUri(uri: Uri?): String? {
        return if (uri != null) {
            // A null uri gives an empty string rather than null; otherwise the result is Uri.path,
            // which can itself be null.
            uri.path
        } else {
            ""
        }
    }

    fun getPath(urlStr: String?): String? {
        try {
            val url = URL(urlStr)
            return url.path
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return urlStr
        }
    }



    fun getRouter(urlStr: String?): String? {
        if (urlStr == null) return null
        return urlStr.split("?")[0]
    }

    /**
     * Splits a raw query, without its leading "?", on "&" and then "=", lowercasing keys and
     * keeping values as written; an empty query gives an empty map.
     */
    fun getURiParams(query: String): HashMap<String, Any> {
        val urlParamsMap = hashMapOf<String, Any>()
        if (!TextUtils.isEmpty(query)) {
            val urls = query.split("&".toRegex()).toTypedArray() //二次分割
            if (urls.isNotEmpty()) {
                for (url in urls) {
                    val ups = url.split("=".toRegex()).toTypedArray() //等号分割
                    if (ups[0] == null) {
                        continue
                    }
                    // Only a pair with exactly one "=" keeps its value: "A=1" maps a to "1", while
                    // "b" or "c=2=3" map b or c to "". A later duplicate key overwrites an earlier
                    // one.
                    if (ups.size == 2) {
                        urlParamsMap[ups[0].lowercase()] = ups[1] ?: ""
                    } else {
                        urlParamsMap[ups[0].lowercase()] = ""
                    }
                }
            }
        }
        return urlParamsMap
    }

    /**
     * 比如：app://page/a?b=c&d=e&f=g 会被转为 <"b","c"><"d","e"><"f","g">put到一个map
     * 无参数时返回空map
     */
    fun parseRouterParamToMap(routerWithParams: String): MutableMap<String, Any?> {
        // Only the text between the first and second "?" is read.
        val params = routerWithParams.split("?")
        val map: MutableMap<String, Any?> = LinkedHashMap()
        if (params.size <= 1) return map
        for (s in params[1].split("&")) {
            val paramUnit = s.split("=")
            if (paramUnit.size > 1) {
                // A value becomes a Long when it parses as one, else a Double, else stays text.
                // For example, "n=12&d=1.5&s=x&f" gives n=12L, d=1.5, s="x" and f=null, in that
                // order. In "k=a=b" only "a" is kept.
                map[paramUnit[0]] =
                    if (isNum(paramUnit[1])) (if (isLongNum(paramUnit[1]) == null) isDoubleNum(
                        paramUnit[1]
                    ) else isLongNum(paramUnit[1])) else paramUnit[1]
            } else {
                map[paramUnit[0]] = null
            }
        }
        return map
    }


    /**
     * 是否是整数，是则返回对应的Long，否则返回null
     */
    fun isLongNum(str: String): Long? {
        // Kotlin's toLongOrNull takes an optional sign and decimal digits within Long range, so
        // "12" gives 12, while "1.5" or "99999999999999999999" give null.
        return str.toLongOrNull()
    }

    /**
     * 是否是Double数，是则返回对应的Double，否则返回null
     */
    fun isDoubleNum(str: String): Double? {
        // Accepts the forms that Double parsing takes, such as "1.5" or "1e3", while "abc" gives
        // null.
        return str.toDoubleOrNull()
    }

    /**
     * 是否是数字
     */
    fun isNum(str: String): Boolean {
        // Success of either parse counts, so "1e3" is a number and parseRouterParamToMap stores it
        // as the Double 1000.0.
        return isLongNum(str) != null || isDoubleNum(str) != null
    }



    fun getNavigationHeight(activity: Context?): Int {
        if (activity == null) {
            return 0
        }
        var mNavigationHeight = 0
        val resources = activity.resources
        // Reads the platform's navigation_bar_height dimension in pixels. A null context or an
        // identifier of 0, meaning not found, gives 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        mNavigationHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
        return mNavigationHeight
    }



    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Same lookup as getNavigationHeight, for the platform's status_bar_height dimension in
        // pixels.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }



    fun getSubjectScanNum(userCount: Long): String {
        var num = ""
        // Counts from 10000 up are shown in ten-thousands with one truncated decimal: 12345 gives
        // 1 and 2345/1000 = 2, so "1.2w", and 19999 gives "1.9w". Smaller counts print as they
        // are.
        if (userCount >= 10000) {
            num =
                (userCount / 10000).toString() + "." + userCount % 10000 / 1000 + "w"
        } else {
            num = "" + userCount
        }
        return num
    }


    fun formatNum(num: Int): String {
        var result = ""
        // Above 10000 the number is shown in ten-thousands and above 1000 in thousands, with at
        // most one decimal from "#.#". For example, 12345 gives "1.2w", 1500 gives "1.5k", exactly
        // 10000 gives "10k", 1000 gives "1000" and 0 gives an empty string.
        if (num > 10000) {
            result = DecimalFormat("#.#").format(num.toDouble() / 10000) + "w"
        } else if (num > 1000) {
            result = DecimalFormat("#.#").format(num.toDouble() / 1000) + "k"
        } else {
            if (num != 0) result = "" + num
        }
        return result
    }



    /**
     * 网络请求线程切换
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // Subscribing and disposing happen on the IO scheduler and results are delivered on
        // Android's main thread, so downstream code may touch views.
        return ObservableTransformer { upstream ->
            upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

}
