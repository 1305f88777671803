/*
 * Maps consult close reasons to integer codes and display text.
 */
package com.velnomex.kyconsult

enum class ClosedTypeEnums(val value: Int, val desc: String) {
    UNKNOWN(0, ""),
    USER_CLOSED(1, "服务中用户主动关闭"),
    HAS_RISK(2, "订单存在风险自动关闭"),
    TIME_EXPIRES(3, "聊愈师回信超时自动关闭");
}
