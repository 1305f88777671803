/*
 * Removes every space, turning 344-grouped phone input into plain digits.
 */
package com.kotlin.login.phoneutils

/**
 * 手机号格式化
 */

object PhoneFormat {
    /**
     * 切换344手机格式
     */
    fun format(phoneStyle344: String): String {

        return phoneStyle344.replace(" ", "")

    }

}
