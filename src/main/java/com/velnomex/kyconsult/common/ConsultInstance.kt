package com.velnomex.kyconsult.common

import com.velnomex.kyconsult.common.data.ConsultOfflineMessageItem

/**
 * 咨询的一些缓存
 */
object ConsultInstance {

    /**
     * 离线信息Map
     */
    var currentOfflineMessageMap: Map<String, ConsultOfflineMessageItem> = mutableMapOf()

}
