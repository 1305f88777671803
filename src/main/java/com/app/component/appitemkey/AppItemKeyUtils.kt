/*
 * Classifies a nullable key string by comparing it with AppItemKey keys. isLiaoYu and returnDesc
 * are built on isjswz and isjsth, so changing either of those changes both.
 */
package com.app.component.appitemkey

object AppItemKeyUtils {
    fun isjswz(appItemKey: String?):Boolean{
        return AppItemKey.jswzjs.appItemKey==appItemKey || AppItemKey.jswzcs.appItemKey==appItemKey
    }

    fun isjswzcs(appItemKey: String?):Boolean{
        return AppItemKey.jswzcs.appItemKey==appItemKey
    }

    fun isjsth(appItemKey: String?):Boolean{
        return AppItemKey.jsth.appItemKey==appItemKey
    }
    fun isLiaoYu(appItemKey: String?):Boolean{
        return isjswz(appItemKey)||isjsth(appItemKey)
    }

    fun returnDesc(appItemKey: String?):String{
        // A null or unmatched key yields an empty string, and jswzcs and jswzjs share one label.
        return if (isjswz(appItemKey)) "即时文字" else if(isjsth(appItemKey)) "通话" else "";
    }
}
