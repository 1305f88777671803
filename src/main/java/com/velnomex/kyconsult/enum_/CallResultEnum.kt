/*
 * Call outcomes keyed by integer code, with separate user-side and doctor-side texts.
 */
package com.velnomex.kyconsult.enum_

enum class CallResultEnum(val value: Int, val descUser: String, val descDoctor: String) {
    NO_RESPONSE(1, "对方无应答", "无应答"),
    CALL_REFUSE(2, "已拒绝", "对方已拒绝"),
    CALL_END(3, "通话时长 ", "通话时长 "),
    CALL_CANCEL(4, "已取消", "已取消"),
}
