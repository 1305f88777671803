/*
 * Shows a password login sheet at the bottom of the screen, prefilled from the mobile and country
 * code extras of the launching intent. Edits to the mobile and password fields keep the login
 * button enabled only while both are non-empty. A login click checks both fields and then the
 * agreement box; if the box is unticked, a rule dialog opens whose confirm ticks the box and
 * retries. A request that passes forwards the returned login data to the module's login listener.
 * The page registers itself with LoginModule for country codes before opening the code picker, and
 * drops that registration and the reset-password one on every resume and on destroy.
 */
package com.kotlin.login.activity

import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.bridge.router.Router
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.constant.ParamsKey
import com.kotlin.login.data.Codes
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.dialog.LoginRuleDialog
import com.kotlin.login.listener.CountryCodeListener
import com.kotlin.login.listener.ResetPasswordListener
import com.kotlin.login.newapi.NewDomainPasswordLoginImpl
import com.kotlin.login.widget.LoginRuleView
import com.kotlin.login.widget.MobileEditView
import com.kotlin.login.widget.PasswordInputView
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.FitTextView

/**
 * 登陆页面
 */
@Router(path = "password/login")
class PasswordLoginActivity : BaseLoginModuleActivity(),
    ResetPasswordListener, CountryCodeListener {
    /**
     * Created on first need and then reused, so its confirm listener keeps the dragCode of the
     * first call; every call shown here passes null.
     */
    var loginRuleDialog: LoginRuleDialog? = null
    /**
     * Read from the intent on each access. An absent extra throws NullPointerException, while an
     * empty string is allowed and handled in initView.
     */
    val mobile: String
        get() = intent.getStringExtra(ParamsKey.mobile)!!

    val countryCode: String
        get() = intent.getStringExtra(ParamsKey.countryCode)!!

    override fun obtainLayoutId(): Int {
        return R.layout.layout_password_login
    }

    override fun initData() {}
    override fun initView() {
        // Full width, content height and bottom gravity make the window sit as a sheet along the
        // bottom of the screen.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.BOTTOM)
        findViewById<AppCompatImageView>(R.id.closeImg).setOnClickListener {
            finish()
        }
        findViewById<AppCompatImageView>(R.id.backImg).setOnClickListener {
            finish()
        }
        findViewById<FitTextView>(R.id.loginBtn).setOnClickListener {
            passwordLoginRequest(null)
            // The click event is recorded whether or not the request above passes its checks.
            UMUtils.event(RecordUtils.LoginButtonClick())
        }
        findViewById<MobileEditView>(R.id.mobileView)
            .addTextChangedListener(object : MobileEditView.TextChangeListener {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                }

                override fun afterTextChanged(s: Editable?) {
                    updateLoginBtnStatus()
                }
            })
        findViewById<MobileEditView>(R.id.mobileView)
            .addOnClickCountryCodeListener(object : MobileEditView.OnClickCountryCodeListener {
                override fun onClick(view: View) {
                    // Registering before opening the picker lets onObtainCountryCode receive the
                    // chosen code; onResume removes the registration once this page is back in
                    // front.
                    LoginModule.addCountryCodeListeners(this@PasswordLoginActivity)
                    // The first character is cut off before the code is passed on, so "+86"
                    // becomes "86".
                    LoginModule.toMobileCodePage(
                        findViewById<MobileEditView>(R.id.mobileView)
                            .countryCodeText().substring(1,
                                findViewById<MobileEditView>(R.id.mobileView)
                                    .countryCodeText().length))
                }
            })
        findViewById<PasswordInputView>(R.id.passwordView)
            .addPasswordEditTextWatch(object : PasswordInputView.PasswordEditTextWatch {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                }

                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    updateLoginBtnStatus()
                }
            })
        findViewById<PasswordInputView>(R.id.passwordView).addPasswordHintText("输入密码")
        // With a prefilled mobile the cursor goes straight to the password field; otherwise it
        // goes to the mobile field.
        if (!TextUtils.isEmpty(mobile)) {
            findViewById<MobileEditView>(R.id.mobileView).addMobileText(mobile)
            findViewById<PasswordInputView>(R.id.passwordView).requestEditFouce()
        } else {
            findViewById<MobileEditView>(R.id.mobileView).requestEditFocus()
        }
        // Only a non-empty extra is written into the country code text.
        if (!TextUtils.isEmpty(countryCode)) {
            findViewById<MobileEditView>(R.id.mobileView).addCountryCodeText(countryCode)
        }

        UMUtils.event(RecordUtils.V3ViewAccpass())
    }

    /**
     * 更新登陆按钮状态
     */
    private fun updateLoginBtnStatus() {
        // Enabled only while both fields are non-empty; both views are read again on every change
        // to either one.
        findViewById<FitTextView>(R.id.loginBtn).setEnabled(
            !TextUtils.isEmpty(findViewById<PasswordInputView>(R.id.passwordView).passwordText())
                && !TextUtils.isEmpty(
                findViewById<MobileEditView>(R.id.mobileView).mobileText()))
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, so a listener registration lasts only while
        // another page covers this one.
        LoginModule.removeResetPasswordListener(this)

        //去掉地区码监听
        LoginModule.removeCountryCodeListeners(this)
    }

    /**
     * 展示用户协议明细弹框
     */
    private fun showReadRuleDiaog(dragCode: String?) {
        if (null == loginRuleDialog) {
            loginRuleDialog = LoginRuleDialog(this).apply {
                confirmListener = object : LoginRuleDialog.ConfirmListener {
                    override fun onConfirm() {
                        // The page's box (not the dialog's) is checked first so the retried
                        // request passes the agreement check instead of reopening this dialog.
                        this@PasswordLoginActivity.findViewById<LoginRuleView>(R.id.loginRuleView).isChecked = true
                        passwordLoginRequest(dragCode)
                    }
                }
            }
        }
        loginRuleDialog?.show()
    }

    /**
     * 密码登陆
     */
    private fun passwordLoginRequest(dragCode: String?) {
        // Checks run in the order mobile, password, agreement, and the first failure stops the
        // attempt; only the agreement failure leads to a retry, through the dialog.
        val mobile = findViewById<MobileEditView>(R.id.mobileView).mobileText()
        val password = findViewById<PasswordInputView>(R.id.passwordView).passwordText()
        if (TextUtils.isEmpty(mobile)) {
            NetToast.showToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            NetToast.showToast("请输入密码")
            return
        }

        if (!findViewById<LoginRuleView>(R.id.loginRuleView).isChecked) {
            showReadRuleDiaog(dragCode)
            return
        }

        // The country code goes out as displayed, first character included, unlike the value given
        // to the picker.
        NewDomainPasswordLoginImpl(
            password,
            mobile,
            findViewById<MobileEditView>(R.id.mobileView)
                .countryCodeText()).requestBindActivityNewDomain(
            object :
                NewDomainHttpCallBack<NewDomainLoginData>(NewDomainLoginData::class.java){
                override fun onRequestSuccess(data: NewDomainLoginData) {
                    // Success only passes the data on: nothing here closes the page, and the data
                    // is dropped if no listener is set.
                    LoginModule.loginModuleListener?.onGetLoginData(data)
                }
            }, this)
    }

    override fun onPasswordReset(passwordReset: Boolean) {
        // A false result leaves the page open.
        if (passwordReset) {
            onBackPressed()
        }
    }

    override fun onObtainCountryCode(code: Codes?) {
        if (null != code) {
            // The received code is shown with a "+" prefix, so code 86 gives "+86", the same form
            // the picker call strips.
            findViewById<MobileEditView>(R.id.mobileView).addCountryCodeText("+" + code.code)
        }
    }

    override fun onDestroy() {
        // Both registrations are removed here as well, since onResume only covers returns to the
        // foreground, and an open dialog is dismissed before super.onDestroy.
        LoginModule.removeResetPasswordListener(this)
        LoginModule.removeCountryCodeListeners(this)
        if (null != loginRuleDialog) {
            loginRuleDialog?.dismiss()
        }
        super.onDestroy()
    }
}
