/*
 * Sets the API name to getCustomConfigByconfigId and sends a single configId parameter, which
 * defaults to AppConfig.iconTag.
 */
package com.kotlin.net.module

/**
 * @describe 自定义配置获取接口
 */
class HttpCustomConfigImpl(private val configId: String = AppConfig.iconTag) : HttpPlatformApi {

    override fun apiName(): String {
        return "getCustomConfigByconfigId"
    }

    override fun obtainHttpParam(): Map<String, Any> {
        val map = mutableMapOf<String, String>()
        map["configId"] = configId
        return map
    }

}
