package com.kotlin.login.fastlogin

import android.content.Context
import com.kotlin.login.LoginModule

/**
 * api接口，可以第三方集成接入
 */
interface FastLogin {
    //取密钥
    fun getSecert():String
    //取手机token
    fun getLoginToken(context: Context = LoginModule.app, timeout: Long)
    //停止授权页 授权结束
    fun quitLoginPage()
}
