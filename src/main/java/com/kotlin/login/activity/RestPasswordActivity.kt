/*
 * Lets the user set a new password, typed twice, and send it to the server. The confirm button is
 * enabled while the first field is non-empty. A click checks that both fields are filled, that the
 * first is 6 to 16 letters or digits, and that the two match. On success, LoginModule's
 * reset-password listeners hear true when the parsed result shows a change, and the page goes
 * back. On an error or failure the HTTP token is cleared, the listeners get false and the outcome
 * is recorded.
 */
package com.kotlin.login.activity

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.login.LoginModule
import com.kotlin.login.LoginType
import com.kotlin.login.R
import com.kotlin.login.api.HttpRestPasswordImpl
import com.kotlin.login.data.ResetPasswordData
import com.kotlin.login.widget.PasswordInputView
import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.toolbar.CommonToolBar

class RestPasswordActivity : BaseLoginModuleActivity() {
    override fun obtainLayoutId(): Int {
        return R.layout.layout_reset_password
    }

    override fun initData() {}

    /**
     * Only this value of result.changed counts as a change. Any other value sends no notice at
     * all, though the page still goes back.
     */
    val CHANGE_SUCESS = 1
    override fun initView() {
        findViewById<CommonToolBar>(R.id.commonToolbar).initLeftIcon(CommonToolBar.Type.BLACK_BACK)
        findViewById<CommonToolBar>(R.id.commonToolbar).setOnParentViewClickListener(object :
            CommonToolBar.OnParentViewClickListener {
            override fun onLeftParentClick(view: View?) {
                onBackPressed()
                // The close event is recorded after the back navigation is requested.
                UMUtils.event(RecordUtils.V3ClkClosebutton(8))
            }
        })
        findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            resetPasswordRequest()
        }
        findViewById<PasswordInputView>(R.id.passwordView).addPasswordEditTextWatch(object :
                PasswordInputView.PasswordEditTextWatch {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                }

                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    updateBtnStatus()
                }
            })

        findViewById<PasswordInputView>(R.id.passwordViewConfrim).addPasswordHintText("再次输入密码")
    }

    /**
     * Only the first field gates the button; an empty confirm field is caught on click.
     */
    private fun updateBtnStatus() {
        findViewById<TextView>(R.id.confirmBtn).setEnabled(
            !TextUtils.isEmpty(findViewById<PasswordInputView>(R.id.passwordView).passwordText()))
    }

    private fun cancelHttpToken() {
        HttpConfig.emptyToken()
    }

    /**
     * 重置密码
     */
    private fun resetPasswordRequest() {
        val newPassword = findViewById<PasswordInputView>(R.id.passwordView).passwordText()
        val confrimPassword = findViewById<PasswordInputView>(R.id.passwordViewConfrim).passwordText()
        if (TextUtils.isEmpty(newPassword)) {
            NetToast.showToast("输入新的密码")
            return
        }
        if (TextUtils.isEmpty(confrimPassword)) {
            NetToast.showToast("输入确认的密码")
            return
        }
        // The regex alone enforces the rule: "abc12" fails on length, "abc_123" fails on the
        // underscore, and "abc123" passes.
        if (TextUtils.isEmpty(newPassword) || newPassword.length < 6 ||
            !newPassword.matches(Regex("^[0-9a-zA-Z]{6,16}$"))) {
            NetToast.showToast("请输入6～16位数字或字母")
            return
        }
        // Reached only when the first password is valid, so a bad format is reported before a
        // mismatch.
        if (confrimPassword != newPassword) {
            NetToast.showToast("两次密码输入不一致")
            return
        }
        HttpRestPasswordImpl(newPassword).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                // The response text is parsed with the callback's gson into ResetPasswordData
                // before its changed value is compared.
                val resetPasswordData = gson.fromJson(json, ResetPasswordData::class.java)
                if (resetPasswordData.result.changed == CHANGE_SUCESS) {
                    LoginModule.handleResetPasswordListener(true)
                }
                onBackPressed()
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                // Both failure paths clear the stored token and report false, so listeners hear of
                // a failed reset either way. The event carries the code and message, or the
                // throwable's message, which may be null.
                cancelHttpToken()
                LoginModule.handleResetPasswordListener(false)
                UMUtils.event(RecordUtils.LoginResult(LoginType.RESET_PASSWORD.desc,
                        null, false, "$errorCode : $errorMsg"))
            }

            override fun onRequestFail(t: Throwable?) {
                super.onRequestFail(t)
                cancelHttpToken()
                LoginModule.handleResetPasswordListener(false)
                UMUtils.event(RecordUtils.LoginResult(LoginType.RESET_PASSWORD.desc,
                        null, false, t?.message))
            }
        }, this)
    }
}
