/*
 * Reads the configuration JSON held in WenAnStrJson, which Gson parses afresh on every access. It
 * resolves that JSON against AppManager.versionName using AppUtils.compareVersions. At or above
 * the configured threshold version, the review-side values apply.
 */
package com.app.component.app

import com.google.gson.Gson

object AppConfigManager {

    /**
     * 后端配置文案
     */
    var WenAnStrJson: String = ""

    var reviewVersion: String = ""

    /**
     * 是否是评审版本
     */
    val isReviewVersion: Boolean
        get() {
            // An empty reviewVersion means not a review build. Otherwise any app version at or
            // above it counts, and a non-numeric segment lets the exception from compareVersions
            // propagate.
            if (reviewVersion.isEmpty()) {
                return false
            }
            return AppUtils.compareVersions(AppManager.versionName, reviewVersion) >= 0
        }

    /**
     * 文案配置
     */
    val wenAnBean: WenAnDetailBean?
        get() {
            // Returns the shenhe detail at or above the bean's versionName and zhengshi below it.
            // A null parse or any exception gives null.
            return try {
                val bean = Gson().fromJson(WenAnStrJson, WenAnBean::class.java)
                bean?.let {
                    if (AppUtils.compareVersions(AppManager.versionName, it.versionName) >= 0) {
                        it.shenhe
                    } else {
                        it.zhengshi
                    }
                }
            } catch (e: Exception) {
                null
            }
        }


    /**
     * The configured flag is returned only at or above the threshold. A null parse, an older app
     * version or any exception all default to true.
     */
    fun getHuaweiListShow(): Boolean {
        return try {
            val gson = Gson().fromJson(WenAnStrJson, WenAnBean::class.java)
            gson?.let {
                if (AppUtils.compareVersions(AppManager.versionName, it.versionName) >= 0) {
                    it.huaweiListShow
                } else {
                    true
                }
            } ?: run {
                true
            }
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Follows the same rule as getHuaweiListShow, but reads oppoListShow.
     */
    fun getOppoListShow(): Boolean {
        return try {
            val gson =  Gson().fromJson(WenAnStrJson, WenAnBean::class.java)
            gson?.let {
                if (AppUtils.compareVersions(AppManager.versionName, it.versionName) >= 0) {
                    it.oppoListShow
                } else {
                    true
                }
            } ?: run {
                true
            }
        } catch (e: Exception) {
            true
        }
    }
}
