package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.login.otherlogin.WeChatLogin
import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod

/**
 * 移动端用户-使用微信登陆，填写手机号
 * @Param: mobile 手机号
 * @Param: code 验证码
 * @Param: countryCode 地区国际电话区号
 * @Param: unionid 唯一Id
 * @Param: openid 唯一Id
 * @Param: nickname 昵称
 * @Param: avatar 头像
 */
class NewDomainMobileWechatLoginImpl(val mobile:String,val code:String,val countryCode:String,val unionid: String?= WeChatLogin.userInfo?.unionid,val openid:String?= WeChatLogin.userInfo?.openid,val nickname:String?= WeChatLogin.userInfo?.nickname,val avatar:String?= WeChatLogin.userInfo?.headimgurl):
    HttpLoginApi {

    override fun obtainHttpParam(): Map<String, String?>? = linkedMapOf("mobile" to PhoneFormat.format(mobile) ,"unionid" to unionid,"openid" to openid, "code" to code, "countryCode" to countryCode, "nickname" to nickname, "avatar" to avatar)

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String = "loginMobileWeChat"

}
