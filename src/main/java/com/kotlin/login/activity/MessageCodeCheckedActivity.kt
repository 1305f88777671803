/*
 * Bottom-anchored screen where the user types an SMS code sent to the mobile number and country
 * code passed in the intent extras. Once the code view reports a complete entry, the message type
 * extra decides whether the code goes to a mobile-plus-WeChat login or a plain mobile login.
 * Either way, the result is handed to LoginModule's listener. A resend button sends a new code and
 * shares a per-number timestamp in SPUtils with startTimeDown, which locks the button while the
 * countdown runs. The countdown timer is a field that is cleared when the count finishes and
 * cancelled in onDestroy.
 */
package com.kotlin.login.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.app.component.constant.LoginModuleStringConstant
import com.app.component.constant.SpKeyConstant
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.ThrottleClickListener
import com.velnomex.bridge.router.Router
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.api.HttpSendMsgApiImpl
import com.kotlin.login.constant.ParamsKey
import com.kotlin.login.data.MessageCodeData
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.listener.ResetPasswordListener
import com.kotlin.login.newapi.NewDomainMobileLoginImpl
import com.kotlin.login.newapi.NewDomainMobileWechatLoginImpl
import com.kotlin.login.newapi.NewDomainSendMobileBindWechatMessageImpl
import com.kotlin.login.newapi.NewDomainSendMobileLoginMessageImpl
import com.kotlin.login.widget.VerifyCodeView
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.EasyCountDownTimer
import com.kotlin.ui.widget.FitTextView
import kotlinx.android.synthetic.main.layout_message_code.*

@Router(path = "message/code/check")
class MessageCodeCheckedActivity : BaseLoginModuleActivity(), ResetPasswordListener {
    override fun obtainLayoutId() = R.layout.layout_message_code

    override fun initData() {
    }

    // These three getters use !!, so the activity must be started with the messageType, mobile and
    // countryCode extras. If any is missing, the first call throws.
    fun getMessageType() = intent.getStringExtra(ParamsKey.messageType)!!

    fun getMobile() = intent.getStringExtra(ParamsKey.mobile)!!
    fun getCountryCode() = intent.getStringExtra(ParamsKey.countryCode)!!

    override fun initView() {
        //修改Activity的Width与Height，以及 Gravity
        val window = window
        // Stretches the window to full width and content height and pins it to the bottom, so the
        // activity sits like a sheet over whatever lies beneath it.
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        window.setGravity(Gravity.BOTTOM)
        // Shows the number as the country code and mobile separated by a space.
        findViewById<FitTextView>(R.id.mobilePhoneText).text = "${getCountryCode()} ${getMobile()}"
        callWorker.setOnClickListener {
            JumpUtil.jumpWeb(applicationContext, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", LoginModuleStringConstant.WORKER_URL)
        }

        // Tapping anywhere in the code area's parent opens the keyboard on the code view's inner
        // EditText.
        vertifyCodeViewParent.setOnClickListener {
            SoftKeyboardUtils.showInput(vertifyCodeView.editText, this@MessageCodeCheckedActivity)
        }
        backImg.setOnClickListener {
            onBackPressed()
        }

        vertifyCodeView.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
            override fun inputComplete() {
                val msgCode = vertifyCodeView.getEditContent()

                // The bind-mobile type sends the code through updateAuthInfo and skips the plain
                // mobile login below.
                if (getMessageType() == HttpSendMsgApiImpl.Type.bindMobile.value) {
                    updateAuthInfo(msgCode)
                    return
                }
                val api = NewDomainMobileLoginImpl(msgCode, getMobile(), getCountryCode())
                api.requestBindActivityNewDomain(object : NewDomainHttpCallBack<NewDomainLoginData?>(NewDomainLoginData::class.java as Class<NewDomainLoginData?>) {
                    override fun onRequestSuccess(data: NewDomainLoginData?) {
                        LoginModule.loginModuleListener?.onGetLoginData(data)
                        // The number is cached only after a successful plain mobile login. The
                        // bind path in updateAuthInfo does not cache it.
                        SPUtils.putString(ParamsKey.cacheLoginMobile, getMobile())
                        SPUtils.putString(ParamsKey.cacheMobileCountryCode, getCountryCode())
                    }
                }, this@MessageCodeCheckedActivity)
            }

            override fun invalidContent() {
            }
        })

        countDownText.setOnClickListener(object : ThrottleClickListener() {
            override fun onSingleClick(v: View) {
                // The timestamp is written before startTimeDown reads it. The remaining time then
                // comes out at just under 60000 ms, which falls inside the locking range. The key
                // joins the country code and mobile, so each number keeps its own lockout.
                SPUtils.putLong(SpKeyConstant.SP_KEY_LAST_MESSAGE + getCountryCode() + getMobile(), System.currentTimeMillis())
                sendMessage()
                startTimeDown()
            }
        })

        // This activity writes the timestamp only on a resend tap. On first display, the lock
        // depends on a timestamp already stored for this number. With none stored, the default 0
        // leaves the button enabled.
        startTimeDown()

    }

    private fun sendMessage() {
        // Only the login type sends a login code. Every other type, including bindMobile, gets the
        // bind-WeChat code.
        if (getMessageType() == HttpSendMsgApiImpl.Type.login.value) {
            NewDomainSendMobileLoginMessageImpl(getMobile(), getCountryCode()).requestBindActivityNewDomain(object : NewDomainHttpCallBack<MessageCodeData?>(MessageCodeData::class.java as Class<MessageCodeData?>) {
                override fun onRequestSuccess(data: MessageCodeData?) {
                    if (data != null && data.isNewUser) {

                        NetToast.showToast(LoginModuleStringConstant.NEW_USER_MSG)
                    }
                }
            }, this)
        } else {
            NewDomainSendMobileBindWechatMessageImpl(getMobile(), getCountryCode()).requestBindActivityNewDomain(object : NewDomainHttpCallBack<MessageCodeData?>(MessageCodeData::class.java as Class<MessageCodeData?>) {
                override fun onRequestSuccess(data: MessageCodeData?) {
                    if (data != null && data.isNewUser) {
                        NetToast.showToast(LoginModuleStringConstant.NEW_USER_MSG)
                    }
                }
            }, this)
        }
    }

    private fun updateAuthInfo(msgCode: String) {
        val api = NewDomainMobileWechatLoginImpl(getMobile(), msgCode, getCountryCode())
        api.requestBindActivityNewDomain(object : NewDomainHttpCallBack<NewDomainLoginData?>(NewDomainLoginData::class.java as Class<NewDomainLoginData?>) {
            override fun onRequestSuccess(data: NewDomainLoginData?) {
                LoginModule.loginModuleListener?.onGetLoginData(data)
            }
        }, this)
    }


    // This stays null unless a countdown is running. onFinish and the unlocked branch reset it, so
    // the next lock builds a fresh timer with a newly computed duration.
    var countDownTimer: EasyCountDownTimer? = null


    // Resend is locked for 60 s after the last code sent to this number
    private fun startTimeDown() {

        val ts = SPUtils.getLong(
            SpKeyConstant.SP_KEY_LAST_MESSAGE + getCountryCode() + getMobile(),
            0
        )
        // For example, a code sent 15000 ms ago gives 60000 - 15000 = 45000, so the timer runs for
        // 45 s. With no stored time (0), the result is far below zero and the button unlocks. A
        // remainder under 1000 ms also unlocks it.
        val time = 60000 + ts - System.currentTimeMillis()
        if (time in 1000..60000) {

            countDownText.isEnabled = false
            countDownText.setTextColor(Color.parseColor("#FFC5C5C5"))
            if (countDownTimer == null) {
                countDownTimer = object : EasyCountDownTimer(time, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The seconds are truncated, so 44999 ms left shows as 44.
                        countDownText.text =
                            StringBuilder().append("重新获取")
                                .append("（").append((millisUntilFinished / 1000).toInt())
                                .append("s").append("）").toString()
                    }

                    override fun onFinish() {

                        countDownText.text = "重新获取"
                        countDownText.setTextColor(Color.parseColor("#FF0175AC"))
                        countDownText.isEnabled = true
                        countDownTimer = null

                    }
                }

                countDownTimer?.start()

            } else {
                // An existing timer is cancelled and started again rather than rebuilt.
                countDownTimer?.cancel()
                countDownText.setTextColor(Color.parseColor("#FFC5C5C5"))
                countDownTimer?.start()
            }
        } else {
            countDownText.text = "重新获取"
            countDownText.setTextColor(Color.parseColor("#FF0175AC"))
            countDownText.isEnabled = true
            // Dropping the reference here means a later startTimeDown builds a new timer.
            countDownTimer = null
        }
    }

    override fun onPasswordReset(passwordReset: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // Each resume unregisters this activity from LoginModule's reset-password listeners.
        // onPasswordReset does nothing here.
        LoginModule.removeResetPasswordListener(this)
    }

    override fun onDestroy() {
        // The countdown is cancelled before the activity and its views are destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
