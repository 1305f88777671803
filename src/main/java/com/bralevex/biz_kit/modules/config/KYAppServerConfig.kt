/*
 * Keeps the server configuration in memory. It is first filled from a cached file in internal
 * storage or, when that file is absent, from a bundled asset with the same name, and is then
 * fetched from the server. A fetched config replaces the cache and the in-memory copy only when
 * its version is not lower than the loaded one, and the callback runs only then. The pay-method
 * getters read whatever is loaded at the time they are called and fall back to fixed defaults.
 */
package com.bralevex.biz_kit.modules.config

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.bralevex.biz_kit.common.extentions.toData
import com.dalnotra.kotlin.utils.ServerUtil
import com.bralevex.biz_kit.define.KYApiDefine
import com.bralevex.biz_kit.request.KYRequestCallback
import com.bralevex.biz_kit.request.KYRequestUtil
import com.bralevex.biz_kit.request.ResponseData
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

object KYAppServerConfig {

    /**
     * This name is chosen once, when the object is initialised, and is used for both the
     * internal-storage cache and the asset.
     */
    var fileName = if (ServerUtil.isDebug()) {
        "config_debug.txt"
    } else {
        "config_release.txt"
    }

    /**
     * It stays null until a local load or a fetch succeeds, and loadConfig overwrites it from the
     * request callback.
     */
    var appConfig: KYConfigBean? = null
    fun loadConfig(context: Context,callback: () -> Unit) {
        loadLocalFile(context)
        KYRequestUtil.get(KYApiDefine.KYConfig.config, object : KYRequestCallback{
            override fun onFinish(code: Int, errorMsg: String?, responseData: ResponseData?) {
                if (responseData != null) {
                    val config = responseData.result.toData<KYConfigBean>()
                    if (config.agreeContent != null) {
                        SPUtils.getInstance().put("title",config.agreeContent.title)
                        SPUtils.getInstance().put("content",config.agreeContent.content)
                    }
                    //写入到本地文件
                    val f = File(context.filesDir.toString() + File.separator + fileName)
                    val version = config.version.toLong()
                    // With nothing loaded, the old version counts as 0, so any non-negative server
                    // version is accepted. An equal version still rewrites the file.
                    val oldVersion = appConfig?.version?.toLong() ?: 0L
                    if (version >= oldVersion) {
                        // 写入文件，覆盖本地配置
                        if (!f.exists()) {
                            f.createNewFile()
                        }
                        val content = responseData.result
                        f.writeText(content)
                        appConfig = config
                        // The callback is skipped when the response is null or the fetched version
                        // is older.
                        callback.invoke()
                    }
                }
            }
        })
    }

    fun getConsultMethodConfig(): List<Int> {
        if (appConfig != null && appConfig?.consult_pay_method != null) {
            return appConfig!!.consult_pay_method!!
        }
        // This default is used when no config is loaded or the loaded config lacks this list.
        return listOf<Int>(0,12,20)
    }
    fun getPsychoMethodConfig(): List<Int> {
        if (appConfig != null && appConfig?.psycho_pay_method != null) {
            return appConfig!!.psycho_pay_method!!
        }
        return listOf<Int>(0,12,20)
    }

    // 优先读内部存储
    private fun loadLocalFile(context: Context) {
        val f = File(context.filesDir.toString() + File.separator + fileName)
        if (f.exists()) {
            //读内部存储
            try {
                val content = f.readText()
                appConfig = content.toData<KYConfigBean>()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // 读asset，逐行拼接（不保留换行）
            try {
                val stream = context.assets.open(fileName)
                val sb = StringBuffer()
                BufferedReader(InputStreamReader(stream)).use {
                    while (true) {
                        val line = it.readLine() ?: break
                        sb.append(line)
                    }
                }
                appConfig = sb.toString().toData<KYConfigBean>()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
