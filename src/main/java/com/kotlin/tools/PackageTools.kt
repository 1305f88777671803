/*
 * Reports whether an app with a fixed package name is installed. It scans every installed package
 * through the Application stored in ToolsManager.
 */
package com.kotlin.tools

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageTools {
    //isWechatInstall
    fun isWechatInstall(): Boolean {
        // ToolsManager.initApp must have run first, or reading the lateinit app throws.
        val packageManager: PackageManager = ToolsManager.app.packageManager
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            val pn: String = pinfo[i].packageName

            if (pn == "com.tencent.mm") {
                return true
            }
        }
        return false
    }
}
