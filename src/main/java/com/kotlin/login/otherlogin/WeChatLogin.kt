/*
 * Runs WeChat OAuth login as a single shared object. login sends an authorization request through
 * the SDK. onWechatAuth then takes the returned code and chains three HTTP calls, each started
 * from the previous call's success callback: code to tokens, refresh, then user profile. The final
 * profile is stored in userInfo and passed to every registered listener. A failure at any step is
 * only logged, so listeners are not called.
 */
package com.kotlin.login.otherlogin

import com.kotlin.login.LoginModule
import com.kotlin.login.data.WeChatRefreshData
import com.kotlin.login.data.WechatAuthData
import com.kotlin.login.data.WechatUserInfoData
import com.kotlin.net.HttpRequest
import com.kotlin.net.LogUtils
import com.kotlin.net.callback.HttpCallBack
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登陆单例类
 */
object WeChatLogin : OtherLogin {
    // 授权的作用域
    private val scope = "snsapi_userinfo"
    private val appId = "YOUR_WECHAT_APP_ID" // 微信 AppId
    private val appSercert = "YOUR_WECHAT_APP_SECRET" // 授信 Secret

    // 微信OpenSDk 的接口
    private var api: IWXAPI
    // 微信用户信息
    var userInfo: WechatUserInfoData? = null
    // 微信登陆监听的集合
    internal val loginListeners: MutableList<WechatLoginListener> = mutableListOf()

    /**
     * Runs once, on first access to WeChatLogin, so LoginModule.app must already be set by then;
     * the app is registered with appId before any request is sent.
     */
    init {
        // 通过 WXAPIFactory 创建 API 对象，参数是 Application、appid 和是否校验签名
        api = WXAPIFactory.createWXAPI(LoginModule.app, appId, true)
        // 注册到微信
        api.registerApp(appId)
    }

    /**
     * 检查本机是否具有 微信
     */
    fun isWXAppInstalled(): Boolean {
        return api.isWXAppInstalled
    }

    /**
     * 添加微信登陆回调监听器
     */
    fun addWechatLoginListener(loginListener: WechatLoginListener) {
        // The list allows duplicates, so a listener added twice is called twice per login.
        loginListeners.add(loginListener)
    }

    /**
     * 移除微信登陆监听
     */
    fun removeWechatLoginListener(loginListener: WechatLoginListener) {
        // Removes only the first matching entry.
        loginListeners.remove(loginListener)
    }

    /**
     * 微信的登陆方法
     */
    override fun login() {
        val req = SendAuth.Req()
        req.scope = scope
        req.state = getAppStateName()
        // This only sends the request; the chain in this object resumes when onWechatAuth is given
        // an authorization code.
        api.sendReq(req)
    }

    /**
     * 获取 App 的包名作为标识
     */
    private fun getAppStateName(): String {
        // Keeps the last package segment together with its dot: "com.kotlin.demo" has its last dot
        // at index 10, so the state is ".demo"; a name without a dot is used whole.
        val packgeName = LoginModule.app.packageName
        val startIndex = if (packgeName.contains(".")) {
            packgeName.lastIndexOf(".")
        } else {
            0
        }
        return packgeName.substring(startIndex)
    }

    /**
     * 调用微信登陆，微信登陆成功后的处理方法
     */
    fun onWechatAuth(code: String) {
        val params: MutableMap<String, String?> = mutableMapOf()
        params["appid"] = appId
        params["secret"] = appSercert
        params["code"] = code
        params["grant_type"] = "authorization_code"

        // Exchanges the one-time code for a WechatAuthData holding the tokens used by the next
        // step.
        HttpRequest.get("", params, object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                try {
                    // A parse error is caught and logged, which stops the chain here.
                    val authData = gson.fromJson<WechatAuthData>(json, WechatAuthData::class.java)
                    refreshAccessToken(authData)
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        }, "https://api.weixin.qq.com/sns/oauth2/access_token")
    }

    /**
     * 刷新 access_token
     */
    internal fun refreshAccessToken(data: WechatAuthData) {
        // Uses the refresh_token from the first response to obtain a fresh access_token and
        // openid.
        val params: MutableMap<String, String?> = mutableMapOf()
        params["appid"] = appId
        params["refresh_token"] = data.refresh_token
        params["grant_type"] = "refresh_token"

        HttpRequest.get("", params, object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                try {
                    val refreshData = gson.fromJson<WeChatRefreshData>(json, WeChatRefreshData::class.java)
                    // Overwrites fields on the same WechatAuthData object and passes it on, so the
                    // profile request uses the refreshed values.
                    data.openid = refreshData.openid
                    data.access_token = refreshData.access_token
                    obtainWechatUserInfo(data)
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        }, "https://api.weixin.qq.com/sns/oauth2/refresh_token")
    }

    /**
     * 获取微信用户数据
     */
    internal fun obtainWechatUserInfo(data: WechatAuthData?) {
        val params: MutableMap<String, String?> = mutableMapOf()
        // If data is null, both parameters are sent as null.
        params["access_token"] = data?.access_token
        params["openid"] = data?.openid

        HttpRequest.get("", params, object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                try {
                    val data = gson.fromJson<WechatUserInfoData>(json, WechatUserInfoData::class.java)
                    // 数据解析请求完成回来之后，更新用户对象，然后回调
                    userInfo = data
                    // 回调微信用户登陆相关数据
                    for (loginListener in loginListeners) {
                        loginListener.onGetWechatUserInfoData(data)
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        }, "https://api.weixin.qq.com/sns/userinfo")
    }

    interface WechatLoginListener {
        /**
         * 回调微信用户登陆相关信息
         */
        fun onGetWechatUserInfoData(userInfo: WechatUserInfoData)
    }

}
