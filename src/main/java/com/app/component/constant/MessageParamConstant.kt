package com.app.component.constant

object MessageParamConstant {
    /***
     * 发送msg 的Key 值
     */
    val SYS = "sys"
    /**
     * Key strings are lower-case, unlike the constant names.
     */
    val VIEW = "view"
}
