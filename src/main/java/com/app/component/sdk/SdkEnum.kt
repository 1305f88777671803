/*
 * Enumerates eight SDK identifiers, whose ordinals follow declaration order.
 */
package com.app.component.sdk

enum class SdkEnum {

    SENSORS_DATA,
    ALIYUN_LOGIN_SDK,
    UMENG_PUSH_SDK,
    BUGLY_SDK,
    WECHAT_OPEN_SDK,
    ALIPAY_OPEN_SDK,
    AGORA_SDK,
    IM
}
