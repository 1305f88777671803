/*
 * Holds SDK app key strings as companion-object values, readable without creating an instance.
 */
package com.app.component.sdk

class SDKAppKey {

    companion object{

        val APPKEY_ALIYUN_LOGIN = "YOUR_ALIYUN_LOGIN_APPKEY"
    }
}
