/*
 * Keeps named callbacks per target in a shared instance. register stores a callback under the name
 * plus target.toString() and replays any sticky value saved under the bare name. call invokes
 * every callback whose key starts with the name.
 */
package com.bralevex.biz_kit.common.utils

// 模拟 NotificationCenter
class KYNotificationUtil {

    var methodList = hashMapOf<String, ((Any?) -> Unit)>()
    var stickyDataList = hashMapOf<String, Any?>()

    // 注册，内部 key = 通知名 + target
    fun register(name: String, target: Any, method: ((Any?) -> Unit)) {
        val key = name + target
        methodList[key] = method
        stickyDataList.keys.forEach { savedKey ->
            if (savedKey == name) {
                method.invoke(stickyDataList[savedKey])
            }
        }
    }

    // 发送通知
    fun call(name: String) {
        call(name, "")
    }

    fun call(name: String, param: Any?) {
        methodList.keys.forEach { methodKey ->
            if (methodKey.startsWith(name)) {
                methodList[methodKey]?.invoke(param)
            }
        }
    }

    fun unregister(name: String, target: Any) {
        val key = name + target
        methodList.remove(key)
        stickyDataList.remove(key)
    }

    @Synchronized
    fun unregister(target: Any) {
        // The keys are copied first so that removing entries does not disturb the iteration.
        methodList.keys.toMutableList().forEach { methodKey ->
            if (methodKey.contains(target.toString())) {
                methodList.remove(methodKey)
            }
        }
    }

    companion object {
        var instance = KYNotificationUtil()
    }
}
