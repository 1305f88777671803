/*
 * Singleton that holds the login module's process-wide state and entry points. initLoginModule
 * must run first: it stores the Application that every page-opening method uses, and it builds the
 * PhoneNumberAuthHelper and the fastLogin wrapper that login() drives. Pages report back through
 * five listener lists, which the handle* methods fire in insertion order. Session data (userAlias,
 * loginData, mIsConsult) is set by callers and wiped by releaseLoginData together with the
 * SharedPreferences cache. Network calls go through NewDomain*Impl requests with
 * NewDomainHttpCallBack callbacks.
 */
package com.kotlin.login

import android.app.Application
import android.content.Intent
import com.app.component.constant.LoginModuleStringConstant
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.api.HttpSendMsgApiImpl
import com.kotlin.login.constant.ParamsKey
import com.kotlin.login.data.Codes
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.data.UserAlias
import com.kotlin.login.fastlogin.ALiYunFastLoginImpl
import com.kotlin.login.fastlogin.ALiYunFastLoginListener
import com.kotlin.login.filter.Filter
import com.kotlin.login.listener.BindMobileListener
import com.kotlin.login.listener.CountryCodeListener
import com.kotlin.login.listener.LoginOutListener
import com.kotlin.login.listener.MessageCodeListener
import com.kotlin.login.listener.PasswordLoginListener
import com.kotlin.login.listener.ResetPasswordListener
import com.kotlin.login.listener.UserAliasListener
import com.kotlin.login.newapi.NewDomainGetUserAliasInfoImpl
import com.kotlin.login.newapi.NewDomainLoginOutImpl
import com.kotlin.login.otherlogin.WeChatLogin
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.ToolsManager
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.greenrobot.eventbus.EventBus

object LoginModule {

    /**
     * Calling toMobileCodePage, toBindMobilePage, toRestPasswordPage, quitPage, toWebPage or
     * toQiYuKeFu before initLoginModule throws UninitializedPropertyAccessException, because each
     * of them reads this field.
     */
    lateinit var app: Application //初始化Module可使用
    /**
     * Assigned last in initLoginModule, which is why login and quitPage check isInitialized before
     * using it.
     */
    lateinit var fastLogin: ALiYunFastLoginImpl
    private lateinit var authHelper: PhoneNumberAuthHelper

    var loginModuleListener: LoginModuleListener? = null

    //是否是已经咨询过的用户
    var mIsConsult = false
    private var userAlias: UserAlias? = null
    var loginData: NewDomainLoginData? = null

    /**
     * One shared instance receives both token callbacks forwarded by every ALTokenResultListener.
     */
    private val aLiYunFastLoginListener = ALiYunFastLoginListener()
    //防抖处理
    private var preLoginTime: Long = 0

    //免密登录页面销毁
    var quitPage = true

    /**
     * Read once, when the object is first accessed; later changes in AppCache are not reflected
     * unless the field is reassigned.
     */
    var mUserAliasId: String? = AppCache.getInstance().userId

    /**
     * Plain ArrayLists walked with for loops, so a listener must not add or remove listeners while
     * a handle* call is dispatching, or iteration throws ConcurrentModificationException.
     */
    private var countryCodeListeners: MutableList<CountryCodeListener> = ArrayList()
    private val messageCodeListeners: MutableList<MessageCodeListener> = ArrayList()
    private val passwordLoginListeners: MutableList<PasswordLoginListener> = ArrayList()
    private val resetPasswordListeners: MutableList<ResetPasswordListener> = ArrayList()
    private val bindMobileListeners: MutableList<BindMobileListener> = ArrayList()

    fun setUserAlias(userAlias: UserAlias?) {
        this.userAlias = userAlias
    }

    fun currentAccount(): UserAlias? {
        return userAlias
    }

    /**
     * ToolsManager is initialised first, then app and the listener are stored, and only then are
     * the auth helper and fastLogin built.
     */
    fun initLoginModule(app: Application, loginModuleListener: LoginModuleListener) {
        ToolsManager.initApp(app)
        initApp(app, loginModuleListener)
        authHelper =
            PhoneNumberAuthHelper.getInstance(app, ALTokenResultListener())
        fastLogin = ALiYunFastLoginImpl(authHelper)
    }

    private fun initApp(app: Application, loginModuleListener: LoginModuleListener) {
        this.app = app;
        this.loginModuleListener = loginModuleListener
    }

    /**
     * Debounce: a call within 2000 ms of the last accepted one is dropped. Example: last accepted
     * at 10000, a call at 11500 gives 1500 ≤ 2000 and returns, while a call at 12001 proceeds. The
     * first call always passes, since the stored time starts at 0.
     */
    fun login(quitPage: Boolean = true) {
        // Returns before the timestamp is updated, so calls made before initialisation do not
        // start the debounce window.
        if (!this::fastLogin.isInitialized) return
        val preLoginTime = System.currentTimeMillis()
        if (preLoginTime - this.preLoginTime <= 2000) {
            return
        }
        this.preLoginTime = preLoginTime
        // Updated only on accepted calls, just before the fast-login flow starts.
        LoginModule.quitPage = quitPage
        fastLogin.startALiLogin()
    }

    fun removeAllListener() {
        countryCodeListeners.clear()
        messageCodeListeners.clear()
        passwordLoginListeners.clear()
        resetPasswordListeners.clear()
        bindMobileListeners.clear()
    }

    fun handleCountryCodeListener(code: Codes?) {
        for (listener in countryCodeListeners) {
            listener.onObtainCountryCode(code)
        }
    }

    /**
     * The country-code, message-code and bind-mobile lists ignore duplicates; the password and
     * reset lists do not, so adding the same listener twice there fires it twice.
     */
    fun addCountryCodeListeners(listener: CountryCodeListener) {
        if (countryCodeListeners.contains(listener)) return
        countryCodeListeners.add(listener)
    }

    fun removeCountryCodeListeners(listener: CountryCodeListener) {
        countryCodeListeners.remove(listener)
    }

    fun handleMessageCodeListener(param: Map<String, *>?) {
        for (listener in messageCodeListeners) {
            listener.onMessageCodePageBack(param)
        }
    }

    fun addMessageCodeListener(listener: MessageCodeListener) {
        if (messageCodeListeners.contains(listener)) return
        messageCodeListeners.add(listener)
    }

    fun removeMessageCodeListener(listener: MessageCodeListener) {
        messageCodeListeners.remove(listener)
    }

    /**
     * param is ignored; each listener gets onPasswordLoginSucess with no arguments.
     */
    fun handlePasswordLoginListener(param: Map<String, *>?) {
        for (listener in passwordLoginListeners) {
            listener.onPasswordLoginSucess()
        }
    }

    fun addPasswordLoginListener(listener: PasswordLoginListener) {
        passwordLoginListeners.add(listener)
    }

    fun removePasswordLoginListener(listener: PasswordLoginListener) {
        passwordLoginListeners.remove(listener)
    }

    fun handleResetPasswordListener(passwordReset: Boolean) {
        for (listener in resetPasswordListeners) {
            listener.onPasswordReset(passwordReset)
        }
    }

    fun addResetPasswordListener(listener: ResetPasswordListener) {
        resetPasswordListeners.add(listener)
    }

    fun removeResetPasswordListener(listener: ResetPasswordListener) {
        resetPasswordListeners.remove(listener)
    }

    fun handleBindMobileListener(bind: Boolean) {
        for (listener in bindMobileListeners) {
            listener.onMobileBind(bind)
        }
    }

    fun addBindMobileListener(listener: BindMobileListener) {
        if (bindMobileListeners.contains(listener)) return
        bindMobileListeners.add(listener)
    }

    fun removeBindMobileListener(listener: BindMobileListener) {
        bindMobileListeners.remove(listener)
    }

    /**
     * A nested, not inner, class: it reaches the shared aLiYunFastLoginListener through the
     * enclosing object rather than through an instance.
     */
    class ALTokenResultListener : TokenResultListener {
        override fun onTokenSuccess(s: String?) {
            aLiYunFastLoginListener.onTokenSuccess(s)
        }

        override fun onTokenFailed(s: String?) {
            aLiYunFastLoginListener.onTokenFailed(s)
        }
    }

    fun onWechatAuth(code: String) {
        WeChatLogin.onWechatAuth(code)
    }

    fun toMobileLoginPage() {
        RouterUtils.route("mobile/login")
    }

    /**
     * The defaults give "+86" and an empty mobile; both values are interpolated into the route's
     * query string.
     */
    fun toPasswordLoginPage(countryCode: String = "+86", mobile: String = "") {
        RouterUtils
            .route("password/login?${ParamsKey.mobile}={$mobile}&${ParamsKey.countryCode}={$countryCode}");
    }

    fun toMobileCodePage(countryCode: String = "+86") {
        // Resolved by the Filter.MOBILE_CODE action. FLAG_ACTIVITY_NEW_TASK is required because
        // startActivity is called on the Application, not on an Activity.
        val intent = Intent()
        intent.putExtra(ParamsKey.countryCode, countryCode);
        intent.action = Filter.MOBILE_CODE
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }

    /**
     * 短信页面跳转
     */
    fun toMessageInfoPage(countryCode: String, mobile: String, sendType: HttpSendMsgApiImpl.Type) {
        RouterUtils
            .route("message/code/check?${ParamsKey.countryCode}={$countryCode}&${ParamsKey.mobile}={$mobile}&${ParamsKey.messageType}={${sendType.value}}");
    }

    fun toBindMobilePage() {
        val intent = Intent()
        intent.action = Filter.BIND_MOBILE
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }

    fun toRestPasswordPage() {
        val intent = Intent()
        intent.action = Filter.RESET_PASSWORD
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }

    /**
     * First broadcasts Filter.QUIT_PAGE to any registered receivers, then closes the fast-login
     * page only if fastLogin was set up.
     */
    fun quitPage() {
        val intent = Intent()
        intent.action = Filter.QUIT_PAGE
        app.sendBroadcast(intent)
        if (this::fastLogin.isInitialized) fastLogin.quitLoginPage()
    }

    fun toWebPage(url: String) {
        val intent = Intent()
        intent.action = Filter.WEB_AGREE
        intent.putExtra(ParamsKey.url, url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }

    fun isLogin(): Boolean {
        return AppCache.getInstance().isLogin
    }

    /**
     * 登出接口
     */
    fun loginOut(loginOutListener: LoginOutListener) {
        // Only success is overridden, so on failure the listener is never called and
        // NewDomainHttpCallBack's default error handling runs.
        NewDomainLoginOutImpl().requestNewDomain(object :
            NewDomainHttpCallBack<Any?>(
                Any::class.java as Class<Any?>, null
            ) {
            override fun onRequestSuccess(data: Any?) {
                loginOutListener.onLoginOut()
            }

        })
    }

    /**
     * handleError 为 true 时错误交由 userAliasListener 处理
     */
    fun getUserInfo(
        userAliasId: String,
        userAliasListener: UserAliasListener,
        handleError: Boolean = false
    ) {
        NewDomainGetUserAliasInfoImpl(
            userAliasId
        )
            .requestNewDomain(
                object :
                    NewDomainHttpCallBack<UserAlias?>(
                        UserAlias::class.java as Class<UserAlias?>, null
                    ) {
                    override fun onRequestSuccess(data: UserAlias?) {
                        // Assumes a successful response carries a non-null UserAlias; a null body
                        // throws NullPointerException here.
                        userAliasListener.onGetUserAlias(data!!)
                    }

                    // With handleError true, errors arriving through this two-argument overload
                    // are dropped; only the domain overload below passes errors to
                    // userAliasListener.onError.
                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        if (!handleError) super.onRequestError(errorCode, errorMsg)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                        if (!handleError) {
                            super.onRequestError(errorCode, errorMsg, domain)
                        } else {
                            userAliasListener.onError(errorCode, errorMsg, domain)
                        }
                    }
                })
    }

    /**
     * Clears both SharedPreferences caches and the in-memory session; mUserAliasId, quitPage and
     * the listener lists are left unchanged.
     */
    fun releaseLoginData() {
        LoginCacheUtils.clearAll()
        UserUtils.clearAll()
        mIsConsult = false;
        loginData = null
        setUserAlias(null)
    }

    fun toQiYuKeFu() {
        // Opens LoginModuleStringConstant.WORKER_URL through JumpUtil in the activity whose class
        // name is given as a string.
        JumpUtil.jumpWeb(app,"cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",LoginModuleStringConstant.WORKER_URL)
    }

    fun getProfileUpdated() {
        // Re-fetches the current alias, or uses an empty id when no alias is set.
        NewDomainGetUserAliasInfoImpl(
            LoginModule.userAlias?.id ?: ""
        )
            .requestNewDomain(
                object :
                    NewDomainHttpCallBack<UserAlias?>(
                        UserAlias::class.java as Class<UserAlias?>, null
                    ) {
                    override fun onRequestSuccess(data: UserAlias?) {
                        // Replaces userAlias even if data is null, then posts ProfileUpdatedEvent
                        // so subscribers can read the new value through currentAccount().
                        userAlias = data
                        EventBus.getDefault().post(ProfileUpdatedEvent())
                    }
                })
    }
}
