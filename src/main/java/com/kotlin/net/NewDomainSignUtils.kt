/*
 * Builds the request signature from appid, app version, sigKey, timestamp and any extra
 * parameters. Each becomes a key=value string; the strings are sorted, joined with & and
 * MD5-hashed.
 */
package com.kotlin.net

import com.kotlin.tools.MD5Utils

/**
 *
 * Description:
 * 新域名的加密
 * 生成签名字符串规则：
 * 1、将所有参数放入到一个map或list中
 * 2、按ascii升序进行排序（即 把字典序最小的放在第一位）
 * 3、把这些参数字符串用&拼接起来
 * 4、将以上参数字符串MD5加密
 *
 */

object NewDomainSignUtils {

    private const val appid = "YOUR_APP_ID"

    fun createSignStr(timestamp: Long, getParams: Map<String, *>?): String {
        val list = mutableListOf<String>()
        list.add(createStr("appid", appid))
        list.add(createStr("version", HttpConfig.getAppVersionName(HttpConfig.app)))
        list.add(createStr("sigKey", "YOUR_SIG_KEY"))
        list.add(createStr("timeStamp", timestamp))
        if (null != getParams) {
            for (en in getParams) {
                list.add(createStr(en.key, en.value))
            }
        }
        // Sorting compares whole key=value strings by character code, so appid=… comes before
        // sigKey=…, timeStamp=… and version=… (a < s < t < v). Uppercase keys sort before
        // lowercase ones.
        list.sort()
        return MD5Utils.md5(toParamStr(list))
    }

    /**
     * A null value is written as the text null, e.g. page=null.
     */
    private fun createStr(key: String, value: Any?): String {
        return key + "=" + value
    }

    private fun toParamStr(params: MutableList<String>): String {
        val buffer = StringBuffer()
        for (field in params) {
            buffer.append(field)
            if (params.indexOf(field) != params.size - 1) {
                buffer.append("&")
            }
        }
        return buffer.toString()
    }


}
