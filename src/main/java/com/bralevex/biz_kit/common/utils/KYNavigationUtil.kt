/*
 * Opens a URL through JumpUtil.jumpWeb with the application context and a fixed web view activity
 * class name.
 */
package com.bralevex.biz_kit.common.utils

import com.dalnotra.kotlin.utils.JumpUtil
import com.bralevex.biz_kit.GlobalConfig

object KYNavigationUtil {
    fun goH5(url: String) {
        JumpUtil.jumpWeb(
            GlobalConfig.app,
            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
            url
        )
    }
}
