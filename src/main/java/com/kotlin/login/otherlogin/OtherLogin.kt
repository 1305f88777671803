package com.kotlin.login.otherlogin

/**
 * 第三方登陆的基类，提供login方法接口
 */
interface OtherLogin {
    /**
     * 第三方登陆的函数
     */
    fun login()

}
