/*
 * Maps doctor availability states to integer codes and display text.
 */
package com.velnomex.kyconsult

enum class DoctorStatusEnums(val value: Int, val desc: String) {
    UNKNOWN(0, ""),
    REST(1, "休息中"),
    SERVICE(2, "服务中"),
    IDLE(3, "可服务");
}
