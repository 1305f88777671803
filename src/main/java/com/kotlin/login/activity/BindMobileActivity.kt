/*
 * Shows a bottom-anchored sheet where the user enters a phone number. It requests a verification
 * code for binding that number and then opens the code entry page. If the same country code and
 * number got a code within the last minute, no new request is sent and the code page opens at
 * once. Before each trip to the code page, the sheet registers itself with LoginModule as the bind
 * listener. It registers as the country code listener only while the country picker is open.
 * Leaving is blocked by a confirm dialog until onMobileBind reports success.
 */
package com.kotlin.login.activity

import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.app.component.constant.SpKeyConstant
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.bridge.router.Router
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.api.HttpSendMsgApiImpl
import com.kotlin.login.data.Codes
import com.kotlin.login.dialog.UnBindPhoneDialog
import com.kotlin.login.listener.BindMobileListener
import com.kotlin.login.listener.CountryCodeListener
import com.kotlin.login.newapi.NewDomainSendMobileBindWechatMessageImpl
import com.kotlin.login.widget.MobileEditView
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.layout_bind_mobile.*

/**
 * 绑定手机号码
 */
@Router(path = "bind/mobile")
class BindMobileActivity:BaseLoginModuleActivity(),CountryCodeListener, BindMobileListener {

    // Stays false until onMobileBind(true). While false, every back press, including those from
    // the close and back images, opens the dialog instead of closing.
    var bind:Boolean = false

    override fun initData() {

    }

    override fun initView() {
        // Full width, content height and bottom gravity make the window sit as a sheet at the
        // bottom of the screen.
        val window = window
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)

        closeImg.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        backImg.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //获取验证码操作
        obtainMobileCode.setOnClickListener {
            sendMsgAndBind()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mobileView.addTextChangedListener(object : MobileEditView.TextChangeListener{
            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than the comparison, so null text counts as length 0 and the
                // button stays disabled until a character is typed.
                obtainMobileCode.isEnabled = s?.length?:0>0
            }
        })
        //获取焦点弹出键盘
        mobileView.requestEditFocus()
        mobileView.addOnClickCountryCodeListener(object : MobileEditView.OnClickCountryCodeListener {
            override fun onClick(view: View) {
                LoginModule.addCountryCodeListeners(this@BindMobileActivity)
                val countryCode: String =
                        mobileView.countryCodeText().substring(1, mobileView.countryCodeText().length)
                LoginModule.toMobileCodePage(countryCode)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    private fun sendMsgAndBind(){
        val mobile = mobileView.mobileText()
        if (TextUtils.isEmpty(mobile)){
            NetToast.showToast("请输入正确的手机号")
        }else{
            // The key joins the prefix, the shown country code and the number, so "+86" with a
            // number is tracked apart from "+1" with the same number. With no stored entry the
            // time is 0 and the check below fails.
            val lastTime = SPUtils.getLong(SpKeyConstant.SP_KEY_LAST_MESSAGE+mobileView.countryCodeText()+mobile,0L)
            // Within 60,000 ms of the last successful send, for example 30 s later, no request is
            // made. At 61 s a new code is requested.
            if (System.currentTimeMillis() -lastTime<1000*60){
                //跳转到验证码输入页面
                LoginModule.addBindMobileListener(this)
                LoginModule.toMessageInfoPage(mobileView.countryCodeText(),mobileView.mobileText(),HttpSendMsgApiImpl.Type.bindMobile)
                return
            }

            //接口请求
            val sendMobileBindMessageApi = NewDomainSendMobileBindWechatMessageImpl(mobile,mobileView.countryCodeText())
            sendMobileBindMessageApi.requestBindActivityNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java as Class<Any?>){
                override fun onRequestSuccess(data: Any?) {
                    // The time is stored only on success, so a failed request does not start the
                    // one-minute wait.
                    SPUtils.putLong(SpKeyConstant.SP_KEY_LAST_MESSAGE+mobileView.countryCodeText()+mobile,System.currentTimeMillis())
                    LoginModule.addBindMobileListener(this@BindMobileActivity)

                    LoginModule.toMessageInfoPage(mobileView.countryCodeText(),mobileView.mobileText(),HttpSendMsgApiImpl.Type.bindMobile)
                    UMUtils.event(RecordUtils.GetCodeResult(true, null))
                }
            }, this)
        }
    }

    override fun obtainLayoutId(): Int  = R.layout.layout_bind_mobile

    override fun onObtainCountryCode(code: Codes?) {
        code?.let {
            mobileView.addCountryCodeText("+"+it.code)
        }
    }

    override fun onResume() {
        super.onResume()
        // The country code listener is added only when the picker opens, and the picker reports
        // its choice before it closes. Removing it on return keeps it registered only while the
        // picker is shown.
        LoginModule.removeCountryCodeListeners(this)
    }

    override fun onDestroy() {
        LoginModule.removeCountryCodeListeners(this)
        super.onDestroy()
    }

    override fun onMobileBind(bind: Boolean) {
        this.bind = bind
        if (bind){
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (!bind){
            showUnbindDialog()
        }else{
            super.onBackPressed()
        }
    }

    private fun showUnbindDialog(){
        val unBindPhoneDialog = UnBindPhoneDialog(this)
        unBindPhoneDialog.onCancelBtnClickListener = object : UnBindPhoneDialog.OnCancelBtnClickListener {
            // Calls finish() directly, which skips the bind check in onBackPressed.
            override fun onCancelClick() {
                finish()
            }
        }
        unBindPhoneDialog.show()
    }

}
