/*
 * A bottom-anchored login screen where the user enters a phone number and country code, then
 * requests an SMS code, logs in with WeChat, or switches to password login. Each route first
 * registers this activity as a listener on LoginModule and then opens the next page. onResume
 * drops most of those listeners again, so every navigation registers afresh. The agreement
 * checkbox gates both SMS and WeChat login; when it is unchecked, LoginRuleDialog resumes the
 * chosen route on confirm. SMS sends are spaced per country code plus number through a stored
 * timestamp, and a WeChat login error 13 leads to the bind-mobile page.
 */
package com.kotlin.login.activity

import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.app.component.constant.LoginModuleStringConstant
import com.app.component.constant.SpKeyConstant
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.ThrottleClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.bridge.router.Router
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.api.HttpSendMsgApiImpl
import com.kotlin.login.constant.ParamsKey
import com.kotlin.login.data.Codes
import com.kotlin.login.data.MessageCodeData
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.data.WechatUserInfoData
import com.kotlin.login.dialog.LoginRuleDialog
import com.kotlin.login.listener.BindMobileListener
import com.kotlin.login.listener.CountryCodeListener
import com.kotlin.login.listener.MessageCodeListener
import com.kotlin.login.listener.PasswordLoginListener
import com.kotlin.login.listener.ResetPasswordListener
import com.kotlin.login.newapi.NewDomainSendMobileLoginMessageImpl
import com.kotlin.login.newapi.NewDomainWeChatLoginImpl
import com.kotlin.login.otherlogin.WeChatLogin
import com.kotlin.login.otherlogin.WeChatLogin.WechatLoginListener
import com.kotlin.login.widget.MobileEditView
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlinx.android.synthetic.main.layout_mobile_login.*

@Router(path = "mobile/login")
class MobileLoginActivity : BaseLoginModuleActivity(), CountryCodeListener, WechatLoginListener,
    MessageCodeListener,
    PasswordLoginListener,
    ResetPasswordListener,
    BindMobileListener {

    // Created lazily on the first unchecked-agreement attempt and reused; it is dismissed in
    // onDestroy.
    private var loginRuleDialog: LoginRuleDialog? = null

    // Read by the dialog's confirm listener at confirm time, so a reused dialog follows the route
    // of the latest showReadRuleDiaog call.
    private var ruleDialogWechat = false

    override fun initData() {
        //注册微信登录监听事件
        WeChatLogin.addWechatLoginListener(this)
    }

    override fun initView() {
        // Full width with wrapped height; assigning the attributes back applies them, and with
        // bottom gravity the screen sits at the bottom edge.
        window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = this
        }
        window.setGravity(Gravity.BOTTOM)

        mobileView.addTextChangedListener(object : MobileEditView.TextChangeListener {
            override fun afterTextChanged(s: Editable?) {
                updateLoginBtnStatus()
            }
        })
        closeImg.setOnClickListener {
            finish()
        }
        backImg.setOnClickListener {
            finish()
        }
        mobileView.addOnClickCountryCodeListener(object : MobileEditView.OnClickCountryCodeListener {
            override fun onClick(v: View) {
                //打开国家code界面前注册选择监听事件
                LoginModule.addCountryCodeListeners(this@MobileLoginActivity)
                // Drops the first character of the shown code, which onObtainCountryCode prefixes
                // with "+", so "+44" is passed as "44".
                LoginModule.toMobileCodePage(
                    mobileView.countryCodeText()
                        .substring(1, mobileView.countryCodeText().length)
                )
            }
        })
        //从缓存获取最后一次输入的手机号码
        val phone = SPUtils.getString(ParamsKey.cacheLoginMobile)

        // The cached phone number and country code are restored into the input before any listener
        // fires.
        val countryCode = SPUtils.getString(ParamsKey.cacheMobileCountryCode)

        mobileView.addMobileText(phone)
        mobileView.addCountryCodeText(countryCode)

        // checkAndLogin runs from onSingleClick, and two analytics events are recorded after it.
        checkAndLoginBtn.setOnClickListener(object : ThrottleClickListener() {
            override fun onSingleClick(v: View) {
                checkAndLogin()
                UMUtils.event(RecordUtils.V3ClkCodelogVerify())
                UMUtils.event(RecordUtils.InputCheckLoginClick())
            }
        })

        weChatLogin.setOnClickListener {
            UMUtils.event(RecordUtils.V3ClkCodelogWechat())
            UMUtils.event(RecordUtils.ThirdPartyLoginClick("微信"))
            // The agreement is checked before the install check, so an unchecked box shows the
            // dialog even when WeChat is absent.
            if (!loginRuleView.isChecked) {
                showReadRuleDiaog(true)
                return@setOnClickListener
            }
            if (!WeChatLogin.isWXAppInstalled()) {
                NetToast.showToast("微信暂未安装")
                return@setOnClickListener
            }
            WeChatLogin.login()
        }

        // Reset and password listeners are registered before leaving, and the page gets the
        // current code and number.
        passwordLogin.setOnClickListener {
            LoginModule.addResetPasswordListener(this)
            LoginModule.addPasswordLoginListener(this)
            LoginModule.toPasswordLoginPage(
                mobileView.countryCodeText(),
                mobileView.mobileText()
            )
            UMUtils.event(RecordUtils.ThirdPartyLoginClick("密码登录"))
            UMUtils.event(RecordUtils.V3ClkCodelogPassword())
        }

    }

    /**
     * 校验并登录
     */
    private fun checkAndLogin() {
        val mobile = mobileView.mobileText()
        if (TextUtils.isEmpty(mobile)) {
            NetToast.showToast(LoginModuleStringConstant.ERROR_MOBILE)
            return
        }
        if (!loginRuleView.isChecked) {
            showReadRuleDiaog()
            return
        }

        //检测发送消息时间问题，距离最后一次发送短信暂停60秒之内就直接跳转到填写短信验证码页面
        val lastMessageKey =
            SpKeyConstant.SP_KEY_LAST_MESSAGE + mobileView.countryCodeText() + mobile
        // The key joins the prefix, the country code and the number, so each code and number pair
        // has its own timer. A missing entry reads as 0 and always falls through to sending.
        val lastMessageTime = SPUtils.getLong(lastMessageKey, 0)
        // For example, a send at time T checked at T+30 s gives 30000 < 60000, so no new SMS is
        // requested and the code page opens directly.
        if (System.currentTimeMillis() - lastMessageTime < 60 * 1000) {
            toMessageCodePage(mobile)
            return
        }
        //请求并进入message界面
        NewDomainSendMobileLoginMessageImpl(
            mobile,mobileView.countryCodeText()
        )
            .requestBindActivityNewDomain(object :
                NewDomainHttpCallBack<MessageCodeData?>(MessageCodeData::class.java as Class<MessageCodeData?>) {
                // The timestamp is stored only on success, so a failed request does not start the
                // 60-second window.
                override fun onRequestSuccess(data: MessageCodeData?) {
                    if (data != null && data.isNewUser) {
                        NetToast.showToast(LoginModuleStringConstant.NEW_USER_MSG)
                    }
                    SPUtils.putLong(
                        SpKeyConstant.SP_KEY_LAST_MESSAGE + mobileView.countryCodeText() + mobile,
                        System.currentTimeMillis()
                    )
                    toMessageCodePage(mobile)
                }
            }, this)
    }

    /**
     * 显示阅读协议对话框
     */
    private fun showReadRuleDiaog(wechatlogin: Boolean = false) {
        ruleDialogWechat = wechatlogin
        // The listener is attached once; later calls only update ruleDialogWechat and show the
        // dialog again.
        if (loginRuleDialog == null) {
            loginRuleDialog = LoginRuleDialog(this)
            loginRuleDialog!!.confirmListener = object : LoginRuleDialog.ConfirmListener {
                override fun onConfirm() {
                    // Confirming ticks the box, so the repeated checkAndLogin passes the agreement
                    // check.
                    loginRuleView.isChecked = true
                    if (ruleDialogWechat) {
                        WeChatLogin.login()
                        return
                    }
                    checkAndLogin()
                }
            }
        }
        loginRuleDialog?.show()
    }

    /**
     * 跳转到验证码界面
     */
    private fun toMessageCodePage(mobile: String) {
        LoginModule.addMessageCodeListener(this)
        LoginModule.toMessageInfoPage(
            mobileView.countryCodeText(), mobile, HttpSendMsgApiImpl.Type.login
        )
    }

    private fun updateLoginBtnStatus() {
        // Reads the raw edit field and trims it, so a number of only spaces leaves the button
        // disabled.
        val mobile = mobileEdit.text.toString().trim()
        checkAndLoginBtn.isEnabled = !TextUtils.isEmpty(mobile)
    }

    override fun onObtainCountryCode(code: Codes?) {
        if (code != null) {
            mobileView.addCountryCodeText("+" + code.code)
        }
    }

    override fun onGetWechatUserInfoData(userInfo: WechatUserInfoData) {
        // Logs in with the openid and unionid from WeChat; on success the result goes to
        // loginModuleListener, and nothing happens if that listener is null.
        NewDomainWeChatLoginImpl(
            userInfo.openid,userInfo.unionid
        ).requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<NewDomainLoginData?>(NewDomainLoginData::class.java as Class<NewDomainLoginData?>) {
            override fun onRequestSuccess(data: NewDomainLoginData?) {
                //通知使用者登录成功
                LoginModule.loginModuleListener?.onGetLoginData(data)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                super.onRequestError(errorCode, errorMsg, domain)
                //错误码13时走绑定手机
                if (errorCode == 13) {
                    bindMobileWithWechat()
                }
            }
        }, this)
    }

    /**
     * 跳转手机绑定界面
     */
    private fun bindMobileWithWechat() {
        LoginModule.addBindMobileListener(this)
        LoginModule.toBindMobilePage()
    }

    override fun obtainLayoutId(): Int {
        return R.layout.layout_mobile_login
    }

    override fun onResume() {
        // Listeners registered before leaving for another page are removed when this screen
        // returns to the front.
        super.onResume()
        //释放区号选择监听对象
        LoginModule.removeCountryCodeListeners(this)
        //释放验证码监听对象
        LoginModule.removeMessageCodeListener(this)
        //释放密码登录监听对象
        LoginModule.removePasswordLoginListener(this)
        LoginModule.removePasswordLoginListener(this)
    }

    override fun onMessageCodePageBack(param: Map<String, *>?) {
        //验证码界面返回
        if (param != null) {
            // Login completes only when the returned map holds true under the finish key.
            if (param[ParamsKey.finish] as Boolean)
                onLoginComplete()
        }
    }

    override fun onPasswordLoginSucess() {
        onLoginComplete()
    }

    /**
     * 登录完成，通知用户退出界面
     */
    private fun onLoginComplete() {
        // Closes this screen first, then asks fastLogin to quit the login page.
        onBackPressed()
        LoginModule.fastLogin.quitLoginPage()
    }

    /**
     * 密码重置成功
     */
    override fun onPasswordReset(passwordReset: Boolean) {
        // Only a successful reset closes this screen.
        if (passwordReset) {
            onBackPressed()
        }
    }

    /**
     * 绑定手机成功回调
     */
    override fun onMobileBind(bind: Boolean) {
        // Only a successful bind closes this screen.
        if (bind) {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // Removes the WeChat listener added in initData and the reset listener, which onResume
        // keeps, before the base teardown.
        WeChatLogin.removeWechatLoginListener(this)
        LoginModule.removeResetPasswordListener(this)
        loginRuleDialog?.dismiss()
        super.onDestroy()
    }
}
