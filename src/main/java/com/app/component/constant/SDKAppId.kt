package com.app.component.constant

/**
 *   desc   : 存放 app 用到的三方平台ID
 */
object SDKAppId {

    /**
     * 微信ID
     */
    const val YUE_SHI_WECHAT_APP_ID = "YOUR_WECHAT_APP_ID_2"

    /**
     * 微信ID
     */
    const val ZHI_WO_WECHAT_APP_ID = "YOUR_WECHAT_APP_ID_3"


    /**
     * 微信ID
     */
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
}
